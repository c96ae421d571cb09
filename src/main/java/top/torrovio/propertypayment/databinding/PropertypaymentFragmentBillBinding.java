/*
 * Abstract binding for the propertypayment_fragment_bill layout, holding final references to its
 * views and a bindable BillViewModel slot. Every static inflate and bind method passes through
 * ViewDataBinding with that layout id, and the data binding framework builds the concrete subclass
 * that fills the view fields. Callers get an instance from inflate or bind, then set the view
 * model through the subclass setter.
 */
package top.torrovio.propertypayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.viewmodel.BillViewModel;

public abstract class PropertypaymentFragmentBillBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout billBottom;

  @NonNull
  public final ImageView billBottomAll;

  @NonNull
  public final TextView billBottomMoney;

  @NonNull
  public final Button billBottomPay;

  @NonNull
  public final TextView billBottomTip;

  @NonNull
  public final View billContentLine;

  @NonNull
  public final RecyclerView billRecyclerView;

  @NonNull
  public final CollapsingAppBar collapsingAppBar;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView propertypaymentNickname;

  @NonNull
  public final TextView propertypaymentTextview3;

  @NonNull
  public final View propertypaymentView;

  @NonNull
  public final View propertypaymentView2;

  @NonNull
  public final View propertypaymentView3;

  @NonNull
  public final View userInfo;

  /**
   * Read by getBillViewModel and written by the subclass setter; it stays null until a model is
   * set.
   */
  @Bindable
  protected BillViewModel mBillViewModel;

  /**
   * Takes views the subclass has already looked up in the inflated tree and stores each in its
   * final field without checks; _localFieldCount tells ViewDataBinding how many observable fields
   * the subclass watches.
   */
  protected PropertypaymentFragmentBillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout billBottom, ImageView billBottomAll,
      TextView billBottomMoney, Button billBottomPay, TextView billBottomTip, View billContentLine,
      RecyclerView billRecyclerView, CollapsingAppBar collapsingAppBar, ConstraintLayout header,
      NestedScrollView nestedScrollView, TextView propertypaymentNickname,
      TextView propertypaymentTextview3, View propertypaymentView, View propertypaymentView2,
      View propertypaymentView3, View userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billBottom = billBottom;
    this.billBottomAll = billBottomAll;
    this.billBottomMoney = billBottomMoney;
    this.billBottomPay = billBottomPay;
    this.billBottomTip = billBottomTip;
    this.billContentLine = billContentLine;
    this.billRecyclerView = billRecyclerView;
    this.collapsingAppBar = collapsingAppBar;
    this.header = header;
    this.nestedScrollView = nestedScrollView;
    this.propertypaymentNickname = propertypaymentNickname;
    this.propertypaymentTextview3 = propertypaymentTextview3;
    this.propertypaymentView = propertypaymentView;
    this.propertypaymentView2 = propertypaymentView2;
    this.propertypaymentView3 = propertypaymentView3;
    this.userInfo = userInfo;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model triggers any rebinding.
   */
  public abstract void setBillViewModel(@Nullable BillViewModel billViewModel);

  @Nullable
  public BillViewModel getBillViewModel() {
    return mBillViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters. The default component from DataBindingUtil is used.
   */
  @NonNull
  public static PropertypaymentFragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertypaymentFragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the bill layout and lets DataBindingUtil build the binding
    // registered for it.
    return ViewDataBinding.<PropertypaymentFragmentBillBinding>inflateInternal(inflater, R.layout.propertypayment_fragment_bill, root, attachToRoot, component);
  }

  @NonNull
  public static PropertypaymentFragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertypaymentFragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag give a detached tree without parent layout parameters.
    return ViewDataBinding.<PropertypaymentFragmentBillBinding>inflateInternal(inflater, R.layout.propertypayment_fragment_bill, null, false, component);
  }

  /**
   * Binds a view already inflated from the bill layout instead of inflating a new one.
   */
  public static PropertypaymentFragmentBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertypaymentFragmentBillBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from propertypayment_fragment_bill, since the lookup
    // is keyed by that layout id.
    return (PropertypaymentFragmentBillBinding)bind(component, view, R.layout.propertypayment_fragment_bill);
  }
}
