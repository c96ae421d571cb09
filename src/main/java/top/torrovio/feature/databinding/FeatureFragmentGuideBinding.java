/*
 * Gives typed access to the feature_fragment_guide layout: a login button, a text view for guest
 * login, a first-frame image and a FullScreenVideoView, plus one bindable GuideViewModule. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.feature_fragment_guide,
 * and each bind overload ends in the inherited ViewDataBinding.bind with that same layout id. The
 * overloads taking no component fill it in from DataBindingUtil.getDefaultComponent(). The views
 * are final and assigned once in the constructor, so subclasses must pass them in already looked
 * up.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.GuideViewModule;
import top.torrovio.feature.login.widget.FullScreenVideoView;

public abstract class FeatureFragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button featureLogin;

  @NonNull
  public final TextView featureLoginGuest;

  @NonNull
  public final ImageView firstFrame;

  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * Holds the model stored by setGuideViewModule; it is null until one is set, and the getter
   * returns it as stored.
   */
  @Bindable
  protected GuideViewModule mGuideViewModule;

  protected FeatureFragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button featureLogin,
      TextView featureLoginGuest,
      ImageView firstFrame,
      FullScreenVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureLogin = featureLogin;
    this.featureLoginGuest = featureLoginGuest;
    this.firstFrame = firstFrame;
    this.videoView = videoView;
  }

  /**
   * The implementing subclass stores the module; callers may pass null to clear it.
   */
  public abstract void setGuideViewModule(@Nullable GuideViewModule guideViewModule);

  @Nullable
  public GuideViewModule getGuideViewModule() {
    return mGuideViewModule;
  }

  @NonNull
  public static FeatureFragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params
    // for it.
    return ViewDataBinding.<FeatureFragmentGuideBinding>inflateInternal(inflater, R.layout.feature_fragment_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root view's XML layout params unresolved until the
    // caller adds it to a container.
    return ViewDataBinding.<FeatureFragmentGuideBinding>inflateInternal(inflater, R.layout.feature_fragment_guide, null, false, component);
  }

  public static FeatureFragmentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureFragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeatureFragmentGuideBinding)bind(component, view, R.layout.feature_fragment_guide);
  }
}
