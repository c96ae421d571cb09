/*
 * Declares the order list binding: a PagerSlidingTabStrip, a RecyclerView and a SmartRefreshLayout
 * held in final fields, plus a bindable MineOrdersViewModel whose setter a subclass supplies.
 * Static inflate and bind overloads all resolve to the housekeeping_mine_order_list layout. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.MineOrdersViewModel;

public abstract class HousekeepingMineOrderListBinding extends ViewDataBinding {
  @NonNull
  public final PagerSlidingTabStrip pageTab;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Null until setOrderViewModel stores a model; getOrderViewModel returns whatever was last
   * stored.
   */
  @Bindable
  protected MineOrdersViewModel mOrderViewModel;

  protected HousekeepingMineOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PagerSlidingTabStrip pageTab, RecyclerView recycleView,
      SmartRefreshLayout smartLayout) {
    // The three views are set once here and never reassigned, so they stay the same objects for
    // the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageTab = pageTab;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setOrderViewModel(@Nullable MineOrdersViewModel orderViewModel);

  @Nullable
  public MineOrdersViewModel getOrderViewModel() {
    return mOrderViewModel;
  }

  @NonNull
  public static HousekeepingMineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; otherwise root, if given, only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingMineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousekeepingMineOrderListBinding>inflateInternal(inflater, R.layout.housekeeping_mine_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeepingMineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingMineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root to a container itself.
    return ViewDataBinding.<HousekeepingMineOrderListBinding>inflateInternal(inflater, R.layout.housekeeping_mine_order_list, null, false, component);
  }

  public static HousekeepingMineOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousekeepingMineOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from housekeeping_mine_order_list; the layout id selects which
    // binding the parent creates.
    return (HousekeepingMineOrderListBinding)bind(component, view, R.layout.housekeeping_mine_order_list);
  }
}
