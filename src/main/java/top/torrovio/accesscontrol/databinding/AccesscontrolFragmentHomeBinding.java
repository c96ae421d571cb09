/*
 * Typed binding for the home fragment layout that exposes the door RecyclerView and holds an
 * optional HomeViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the accesscontrol_fragment_home layout id. A
 * subclass supplies setHomeViewModel, so callers inflate first, then set the model, and read it
 * back with getHomeViewModel, which is null until a model is set.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.HomeViewModel;

public abstract class AccesscontrolFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accesscontrolDoorRecyclerView;

  @Bindable
  protected HomeViewModel mHomeViewModel;

  /**
   * The subclass passes the RecyclerView already located and cast; _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected AccesscontrolFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accesscontrolDoorRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolDoorRecyclerView = accesscontrolDoorRecyclerView;
  }

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  @NonNull
  public static AccesscontrolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall through to the deprecated ones with DataBindingUtil's
    // default component, so all inflation shares one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccesscontrolFragmentHomeBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<AccesscontrolFragmentHomeBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_home, null, false, component);
  }

  @NonNull
  public static AccesscontrolFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from accesscontrol_fragment_home; the cast assumes the view
    // comes from that layout.
    return (AccesscontrolFragmentHomeBinding)bind(component, view, R.layout.accesscontrol_fragment_home);
  }
}
