/*
 * Declares the service fragment binding: two RecyclerView fields fixed at construction, a bindable
 * ServiceViewModel whose setter a subclass supplies, and static inflate and bind entry points.
 * Each overload ends in inflateInternal or the parent's bind call with the
 * housekeeping_fragment_service layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.housekeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.ServiceViewModel;

public abstract class HousekeepingFragmentServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RecyclerView serviceList;

  /**
   * Null until setServiceFragmentVM stores a model; the getter returns it unchanged.
   */
  @Bindable
  protected ServiceViewModel mServiceFragmentVM;

  protected HousekeepingFragmentServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView menuList, RecyclerView serviceList) {
    // _localFieldCount is the number of observable fields the parent tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.serviceList = serviceList;
  }

  public abstract void setServiceFragmentVM(@Nullable ServiceViewModel ServiceFragmentVM);

  @Nullable
  public ServiceViewModel getServiceFragmentVM() {
    return mServiceFragmentVM;
  }

  @NonNull
  public static HousekeepingFragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousekeepingFragmentServiceBinding>inflateInternal(inflater, R.layout.housekeeping_fragment_service, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeepingFragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no container layout parameters are applied.
    return ViewDataBinding.<HousekeepingFragmentServiceBinding>inflateInternal(inflater, R.layout.housekeeping_fragment_service, null, false, component);
  }

  public static HousekeepingFragmentServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousekeepingFragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from housekeeping_fragment_service; the layout id tells the
    // parent which binding to create.
    return (HousekeepingFragmentServiceBinding)bind(component, view, R.layout.housekeeping_fragment_service);
  }
}
