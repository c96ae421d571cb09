/*
 * Holds the views of the rentalandsalescenter_home layout as typed final fields, plus one bindable
 * HomeViewModel variable. An inflate overload creates the layout, or bind wraps a view that
 * already exists. Either way ViewDataBinding builds the concrete subclass and passes the located
 * views to the protected constructor. The subclass setter writes the view model field, and
 * getHomeViewModel reads it.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.SelectView;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.HomeViewModel;

/**
 * Abstract so the concrete subclass supplies the setter and the binding pass.
 */
public abstract class RentalandsalescenterHomeBinding extends ViewDataBinding {
  @NonNull
  public final SelectView accesscontrolSelectview;

  @NonNull
  public final LinearLayout mine;

  @NonNull
  public final LinearLayout publish;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout rental;

  /**
   * rentalandsalescenterView and rentalandsalescenterView2 are typed only as View, so callers get
   * no widget-specific methods on them.
   */
  @NonNull
  public final View rentalandsalescenterView;

  @NonNull
  public final View rentalandsalescenterView2;

  @NonNull
  public final LinearLayout sales;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Null until setHomeViewModel runs in the subclass.
   */
  @Bindable
  protected HomeViewModel mHomeViewModel;

  protected RentalandsalescenterHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectView accesscontrolSelectview, LinearLayout mine,
      LinearLayout publish, RecyclerView recycleView, LinearLayout rental,
      View rentalandsalescenterView, View rentalandsalescenterView2, LinearLayout sales,
      SmartRefreshLayout smartLayout) {
    // Fields are copied in parameter order. mine, publish, rental and sales are all LinearLayout,
    // so swapping two of them would compile and attach the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolSelectview = accesscontrolSelectview;
    this.mine = mine;
    this.publish = publish;
    this.recycleView = recycleView;
    this.rental = rental;
    this.rentalandsalescenterView = rentalandsalescenterView;
    this.rentalandsalescenterView2 = rentalandsalescenterView2;
    this.sales = sales;
    this.smartLayout = smartLayout;
  }

  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  @Nullable
  public HomeViewModel getHomeViewModel() {
    return mHomeViewModel;
  }

  @NonNull
  public static RentalandsalescenterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so the result matches the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rentalandsalescenter_home under root and attaches only when attachToRoot
    // is true.
    return ViewDataBinding.<RentalandsalescenterHomeBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_home, root, attachToRoot, component);
  }

  @NonNull
  public static RentalandsalescenterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root view in a hierarchy.
    return ViewDataBinding.<RentalandsalescenterHomeBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_home, null, false, component);
  }

  public static RentalandsalescenterHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentalandsalescenterHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the layout id maps to this
    // binding type.
    return (RentalandsalescenterHomeBinding)bind(component, view, R.layout.rentalandsalescenter_home);
  }
}
