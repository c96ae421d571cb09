/*
 * Data-binding base class for the storedvalue_home layout. It holds that layout's tab strip,
 * recycler view and refresh layout and a bindable HomeViewModel. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with the storedvalue_home id, and the library
 * maps that id to StoredvalueHomeBindingImpl. The short overloads fill in
 * DataBindingUtil.getDefaultComponent(), while the overloads taking a component are deprecated.
 */
package top.torrovio.storedvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.viewmodel.HomeViewModel;

public abstract class StoredvalueHomeBinding extends ViewDataBinding {
  /**
   * The tab strip, recycler view and refresh layout are set once by the constructor and stay
   * non-null.
   */
  @NonNull
  public final PagerSlidingTabStrip pageTab;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Written by the subclass setter; the getter returns the last value set, or null.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  /**
   * The views come in already found by the subclass, so this constructor only stores them.
   */
  protected StoredvalueHomeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, PagerSlidingTabStrip pageTab, RecyclerView recycleView,
      SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageTab = pageTab;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  /**
   * With attachToRoot false, root only lends layout parameters; with true, the view is also added
   * to it.
   */
  @NonNull
  public static StoredvalueHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoredvalueHomeBinding>inflateInternal(inflater, R.layout.storedvalue_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static StoredvalueHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoredvalueHomeBinding>inflateInternal(inflater, R.layout.storedvalue_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated storedvalue_home layout, since the binding is looked
   * up by that layout id.
   */
  @NonNull
  public static StoredvalueHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoredvalueHomeBinding)bind(component, view, R.layout.storedvalue_home);
  }
}
