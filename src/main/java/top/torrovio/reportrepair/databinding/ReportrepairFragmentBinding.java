/*
 * Declares the view handles and the bindable ReportRepairViewModel for the report-repair fragment
 * layout, along with static factories that inflate or bind that layout. Each inflate overload
 * without a component argument supplies DataBindingUtil's default component. Every inflate path
 * ends in ViewDataBinding.inflateInternal with R.layout.reportrepair_fragment, and both bind
 * overloads pass that same layout id to the library's bind. A concrete subclass supplies the views
 * through the protected constructor and implements setRcViewModel.
 */
package top.torrovio.reportrepair.databinding;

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

import top.torrovio.foundation.widget.CanScrollContentEditText;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;
import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.ReportRepairViewModel;

public abstract class ReportrepairFragmentBinding extends ViewDataBinding {
  /**
   * Each public view field is final and marked non-null, so it is fixed once the constructor runs.
   */
  @NonNull
  public final BGASortableNinePhotoLayout addPhotos;

  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final Button commit;

  @NonNull
  public final View grayBand;

  @NonNull
  public final RecordingView recordMask;

  @NonNull
  public final CanScrollContentEditText suggestions;

  @NonNull
  public final View userInfo;

  @NonNull
  public final BetterViewAnimator voiceLayout;

  /**
   * Backing field for the bindable variable. The subclass's setRcViewModel writes it, and
   * getRcViewModel returns null until that setter has stored a model.
   */
  @Bindable
  protected ReportRepairViewModel mRcViewModel;

  protected ReportrepairFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGASortableNinePhotoLayout addPhotos, CollapsingAppBar collapsingBar, Button commit,
      View grayBand, RecordingView recordMask, CanScrollContentEditText suggestions, View userInfo,
      BetterViewAnimator voiceLayout) {
    // The local field count tells the base class how many observable fields to track. The subclass
    // passes 0.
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
   * The concrete subclass implements this by storing the value in mRcViewModel.
   */
  public abstract void setRcViewModel(@Nullable ReportRepairViewModel rcViewModel);

  @Nullable
  public ReportRepairViewModel getRcViewModel() {
    return mRcViewModel;
  }

  @NonNull
  public static ReportrepairFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportrepairFragmentBinding>inflateInternal(inflater, R.layout.reportrepair_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReportrepairFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached to nothing.
    return ViewDataBinding.<ReportrepairFragmentBinding>inflateInternal(inflater, R.layout.reportrepair_fragment, null, false, component);
  }

  public static ReportrepairFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportrepairFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (ReportrepairFragmentBinding)bind(component, view, R.layout.reportrepair_fragment);
  }
}
