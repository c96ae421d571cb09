/*
 * Holds typed references to the views of the housekeeping_fragment_main layout, a bottom
 * navigation bar, a divider and a container frame, plus the MainViewModule variable. The concrete
 * subclass passes the views in through the protected constructor and implements setMainViewModule.
 * Static inflate and bind factories produce instances for R.layout.housekeeping_fragment_main.
 * Each overload without a component uses DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.housekeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.BottomNavigation;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.MainViewModule;

public abstract class HousekeepingFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigation bottomNavigation;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Bindable variable storage; getMainViewModule returns it directly, so it is null until set.
   */
  @Bindable
  protected MainViewModule mMainViewModule;

  /**
   * The three views must be resolved from the inflated layout before this runs; the local field
   * count is forwarded to the base class.
   */
  protected HousekeepingFragmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigation bottomNavigation, View divider,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The subclass decides how storing the view model is handled.
   */
  public abstract void setMainViewModule(@Nullable MainViewModule mainViewModule);

  @Nullable
  public MainViewModule getMainViewModule() {
    return mMainViewModule;
  }

  @NonNull
  public static HousekeepingFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousekeepingFragmentMainBinding>inflateInternal(inflater, R.layout.housekeeping_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeepingFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<HousekeepingFragmentMainBinding>inflateInternal(inflater, R.layout.housekeeping_fragment_main, null, false, component);
  }

  @NonNull
  public static HousekeepingFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of a housekeeping_fragment_main layout, since the
    // result is cast to this type.
    return (HousekeepingFragmentMainBinding)bind(component, view, R.layout.housekeeping_fragment_main);
  }
}
