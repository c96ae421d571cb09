/*
 * Gives typed access to the eight views of the praise_fragment layout and holds a PraiseViewModel
 * variable. The views are a sortable photo grid, a collapsing app bar, a commit button, a
 * word-limited suggestions field, a recording overlay, a voice animator and two plain views. Every
 * static inflate and bind method delegates to ViewDataBinding with the praise_fragment layout id.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent(). Views are fixed
 * when a subclass is constructed, and the view model is set later through the abstract setter.
 */
package top.torrovio.praise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.praise.R;
import top.torrovio.praise.viewmodel.PraiseViewModel;

public abstract class PraiseFragmentBinding extends ViewDataBinding {
  // views 视图变量
  @NonNull
  public final BGASortableNinePhotoLayout addPhotos;
  @NonNull
  public final CollapsingAppBar collapsingBar;
  @NonNull
  public final Button commit;
  /**
   * Typed only as View, like userInfo, so callers must cast to reach anything beyond the View API.
   */
  @NonNull
  public final View grayBand;
  @NonNull
  public final RecordingView recordMask;
  @NonNull
  public final WordLimitEditText suggestions;
  @NonNull
  public final View userInfo;
  @NonNull
  public final BetterViewAnimator voiceLayout;
  // variables 数据变量
  @Bindable
  protected PraiseViewModel mRcViewModel;

  /**
   * A subclass passes the eight views already found in the inflated layout. Each goes into a final
   * field, so the binding stays tied to that one view tree.
   */
  protected PraiseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGASortableNinePhotoLayout addPhotos, CollapsingAppBar collapsingBar, Button commit,
      View grayBand, RecordingView recordMask, WordLimitEditText suggestions, View userInfo,
      BetterViewAnimator voiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhotos = addPhotos;
    this.collapsingBar = collapsingBar;
    this.commit = commit;
    this.grayBand = grayBand;
    this.recordMask = recordMask;
    this.suggestions = suggestions;
    this.userInfo = userInfo;
    this.voiceLayout = voiceLayout;
  }

  /**
   * getRcViewModel reads the protected mRcViewModel, so an implementation must store the value
   * there for the getter to see it. Before that, the getter returns null.
   */
  public abstract void setRcViewModel(@Nullable PraiseViewModel rcViewModel);

  @Nullable
  public PraiseViewModel getRcViewModel() {
    return mRcViewModel;
  }

  @NonNull
  public static PraiseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, LayoutInflater uses root only for layout parameters and does not
    // add the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PraiseFragmentBinding>inflateInternal(inflater, R.layout.praise_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PraiseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root view to a container itself.
    return ViewDataBinding.<PraiseFragmentBinding>inflateInternal(inflater, R.layout.praise_fragment, null, false, component);
  }

  @NonNull
  public static PraiseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a praise_fragment layout, because the result is cast to the
    // binding made for that layout id.
    return (PraiseFragmentBinding)bind(component, view, R.layout.praise_fragment);
  }
}
