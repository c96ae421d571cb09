/*
 * Base binding for the rentalandsalescenter_mine layout: it exposes the layout's RecyclerView and
 * SmartRefreshLayout as fields, keeps a MineViewModel in a @Bindable field, and leaves storing
 * that model to a subclass. Each inflate and bind overload ends in ViewDataBinding with this
 * layout id; the shorter overloads use DataBindingUtil's default component.
 */
package top.torrovio.rentalandsalescenter.databinding;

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

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.MineViewModel;

public abstract class RentalandsalescenterMineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected MineViewModel mMineFragmentVM;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the two views are the
   * ones the subclass found in the inflated layout.
   */
  protected RentalandsalescenterMineBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  /**
   * An implementation must store the model in mMineFragmentVM and request a rebind, or the layout
   * will not reflect the model.
   */
  public abstract void setMineFragmentVM(@Nullable MineViewModel MineFragmentVM);

  @Nullable
  public MineViewModel getMineFragmentVM() {
    return mMineFragmentVM;
  }

  /**
   * attachToRoot has its LayoutInflater meaning: when true, the inflated view is added to root.
   */
  @NonNull
  public static RentalandsalescenterMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, typed by the
    // generic argument.
    return ViewDataBinding.<RentalandsalescenterMineBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_mine, root, attachToRoot, component);
  }

  @NonNull
  public static RentalandsalescenterMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated with a null root and not attached; layout
    // parameters on the root element are then not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RentalandsalescenterMineBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_mine, null, false, component);
  }

  /**
   * For a view that is already inflated; it must be the root of rentalandsalescenter_mine, because
   * that layout id is what is passed on.
   */
  public static RentalandsalescenterMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentalandsalescenterMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to create; the cast matches it to this type.
    return (RentalandsalescenterMineBinding)bind(component, view, R.layout.rentalandsalescenter_mine);
  }
}
