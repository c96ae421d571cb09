/*
 * Declares typed handles for the views of the neighbor_publish_moment layout and the static
 * methods that inflate or bind it. The constructor fills each public view field once. The view
 * model sits in a protected field that a subclass sets through setPublishMomentFragmentVM. Every
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the same layout
 * id, and uses the default binding component unless a caller passes one.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridChooseImage;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.SpecificationFlowLayout;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.PublishMomentViewModel;

/**
 * Subclasses must implement setPublishMomentFragmentVM so that it stores the model in
 * mPublishMomentFragmentVM and schedules a rebind; the getter here only reads that field back.
 */
public abstract class NeighborPublishMomentBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final View fleamarketView;

  @NonNull
  public final View fleamarketView3;

  @NonNull
  public final TextView neighborAddr;

  @NonNull
  public final WordLimitEditText neighborContent;

  @NonNull
  public final SpecificationFlowLayout neighborTopic;

  @NonNull
  public final TextView neighborTopicTitle;

  @NonNull
  public final NineGridChooseImage publishChooseImage;

  @NonNull
  public final FrameLayout publishWrapper;

  @Bindable
  protected PublishMomentViewModel mPublishMomentFragmentVM;

  protected NeighborPublishMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingAppBar collapsingBar, View fleamarketView, View fleamarketView3,
      TextView neighborAddr, WordLimitEditText neighborContent, SpecificationFlowLayout neighborTopic,
      TextView neighborTopicTitle, NineGridChooseImage publishChooseImage,
      FrameLayout publishWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingBar = collapsingBar;
    this.fleamarketView = fleamarketView;
    this.fleamarketView3 = fleamarketView3;
    this.neighborAddr = neighborAddr;
    this.neighborContent = neighborContent;
    this.neighborTopic = neighborTopic;
    this.neighborTopicTitle = neighborTopicTitle;
    this.publishChooseImage = publishChooseImage;
    this.publishWrapper = publishWrapper;
  }

  public abstract void setPublishMomentFragmentVM(@Nullable PublishMomentViewModel publishMomentFragmentVM);

  @Nullable
  public PublishMomentViewModel getPublishMomentFragmentVM() {
    return mPublishMomentFragmentVM;
  }

  @NonNull
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params, but the inflated tree is not
    // added to it.
    return ViewDataBinding.<NeighborPublishMomentBinding>inflateInternal(inflater, R.layout.neighbor_publish_moment, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborPublishMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container until someone adds it.
    return ViewDataBinding.<NeighborPublishMomentBinding>inflateInternal(inflater, R.layout.neighbor_publish_moment, null, false, component);
  }

  /**
   * The view must be the root of an already inflated neighbor_publish_moment layout, because
   * binding checks the view's tag against that layout id.
   */
  public static NeighborPublishMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborPublishMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id passed is this binding's own layout.
    return (NeighborPublishMomentBinding)bind(component, view, R.layout.neighbor_publish_moment);
  }
}
