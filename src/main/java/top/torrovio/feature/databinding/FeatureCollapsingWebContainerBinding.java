/*
 * Gives typed access to the feature_collapsing_web_container layout: a progress bar, a FrameLayout
 * meant to hold web content, and one bindable CollapsingWebViewModel. The inflate overloads chain
 * down to ViewDataBinding.inflateInternal with R.layout.feature_collapsing_web_container, and the
 * bind overloads end in the inherited ViewDataBinding.bind. Both return a subclass whose
 * constructor has already found the views. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.R;
import top.torrovio.feature.webcontainer.collapsing.CollapsingWebViewModel;

public abstract class FeatureCollapsingWebContainerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar featureProgressbar;

  @NonNull
  public final FrameLayout webViewContainer;

  @Bindable
  protected CollapsingWebViewModel mCWVM;

  protected FeatureCollapsingWebContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar featureProgressbar,
      FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureProgressbar = featureProgressbar;
    this.webViewContainer = webViewContainer;
  }

  /**
   * The subclass decides what storing the model triggers; null is allowed by the annotation.
   */
  public abstract void setCWVM(@Nullable CollapsingWebViewModel cWVM);

  @Nullable
  public CollapsingWebViewModel getCWVM() {
    return mCWVM;
  }

  @NonNull
  public static FeatureCollapsingWebContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureCollapsingWebContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflater uses root only to build the layout params of the new
    // view, and the caller must add the view itself.
    return ViewDataBinding.<FeatureCollapsingWebContainerBinding>inflateInternal(inflater, R.layout.feature_collapsing_web_container, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureCollapsingWebContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureCollapsingWebContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout params declared in XML on the root view are not applied by
    // the inflater.
    return ViewDataBinding.<FeatureCollapsingWebContainerBinding>inflateInternal(inflater, R.layout.feature_collapsing_web_container, null, false, component);
  }

  public static FeatureCollapsingWebContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureCollapsingWebContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeatureCollapsingWebContainerBinding)bind(component, view, R.layout.feature_collapsing_web_container);
  }
}
