/*
 * Typed binding for the mall_home layout. It exposes the fragment container and bottom navigation
 * as fields and holds a HomeViewModel variable. Its static inflate and bind helpers hand the
 * mall_home layout id to ViewDataBinding, and MallHomeBindingImpl supplies the concrete binding
 * behaviour.
 */
package top.torrovio.mall.databinding;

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
import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.HomeViewModel;

public abstract class MallHomeBinding extends ViewDataBinding {
  /**
   * The views arrive already looked up by the subclass, and this constructor only stores them in
   * the final fields.
   */
  protected MallHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            BottomNavigation bottomNavigation, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull public final BottomNavigation bottomNavigation;

  @NonNull public final FrameLayout fragmentContainer;

  /**
   * Written by the subclass setter, and reachable by its BR id through setVariable.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true, the inflated tree is added
   * to root.
   */
  @NonNull
  public static MallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is tied to R.layout.mall_home here, so a different layout would not produce this
    // type.
    return ViewDataBinding.<MallHomeBinding>inflateInternal(inflater, R.layout.mall_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root view itself.
   */
  @NonNull
  public static MallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallHomeBinding>inflateInternal(inflater, R.layout.mall_home, null, false, component);
  }

  /**
   * The view must already come from mall_home, because the result is cast to this binding type.
   */
  public static MallHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallHomeBinding)bind(component, view, R.layout.mall_home);
  }
}
