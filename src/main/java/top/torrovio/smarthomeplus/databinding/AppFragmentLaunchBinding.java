/*
 * Typed data binding for the launch layout, exposing its ad image view, its round progress
 * countdown view and a launch view model variable. The layout-specific subclass supplies the
 * variable setter. Every static inflate and bind method ends in the data binding library, which
 * creates that subclass for the app_fragment_launch layout. The overloads without a component
 * argument pass the library's default component.
 */
package top.torrovio.smarthomeplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.RoundProgressBar;
import top.torrovio.smarthomeplus.R;
import top.torrovio.smarthomeplus.viewmodel.LaunchViewModel;

public abstract class AppFragmentLaunchBinding extends ViewDataBinding {
  /**
   * Both view fields are final and are set only in the constructor.
   */
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final RoundProgressBar countDown;

  /**
   * Marked Bindable so generated code can refer to this variable by id; the getter returns
   * whatever the subclass setter last stored, or null before any call.
   */
  @Bindable
  protected LaunchViewModel mLaunchViewModel;

  protected AppFragmentLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adImage, RoundProgressBar countDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.countDown = countDown;
  }

  public abstract void setLaunchViewModel(@Nullable LaunchViewModel launchViewModel);

  @Nullable
  public LaunchViewModel getLaunchViewModel() {
    return mLaunchViewModel;
  }

  @NonNull
  public static AppFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppFragmentLaunchBinding>inflateInternal(inflater, R.layout.app_fragment_launch, root, attachToRoot, component);
  }

  @NonNull
  public static AppFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppFragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is not attached to anything.
    return ViewDataBinding.<AppFragmentLaunchBinding>inflateInternal(inflater, R.layout.app_fragment_launch, null, false, component);
  }

  public static AppFragmentLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppFragmentLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library choosing the binding class from the launch layout id passed
    // here.
    return (AppFragmentLaunchBinding)bind(component, view, R.layout.app_fragment_launch);
  }
}
