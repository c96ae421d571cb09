/*
 * Abstract binding for the propertypayment_fragment_bill_history layout, exposing its text view
 * and RecyclerView plus a bindable BillHistoryViewModel slot. Its static inflate and bind methods
 * route through ViewDataBinding with this layout id, and the framework constructs the concrete
 * subclass that supplies the views.
 */
package top.torrovio.propertypayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.viewmodel.BillHistoryViewModel;

public abstract class PropertypaymentFragmentBillHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView propertypaymentTextview2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Returned by getBillHistoryViewModel; it stays null until the subclass setter stores a model.
   */
  @Bindable
  protected BillHistoryViewModel mBillHistoryViewModel;

  /**
   * Stores views already found by the subclass; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected PropertypaymentFragmentBillHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView propertypaymentTextview2, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertypaymentTextview2 = propertypaymentTextview2;
    this.recyclerView = recyclerView;
  }

  public abstract void setBillHistoryViewModel(@Nullable BillHistoryViewModel billHistoryViewModel);

  @Nullable
  public BillHistoryViewModel getBillHistoryViewModel() {
    return mBillHistoryViewModel;
  }

  @NonNull
  public static PropertypaymentFragmentBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only lends its layout
    // parameters. The DataBindingUtil default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertypaymentFragmentBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the history layout and lets DataBindingUtil create its registered
    // binding.
    return ViewDataBinding.<PropertypaymentFragmentBillHistoryBinding>inflateInternal(inflater, R.layout.propertypayment_fragment_bill_history, root, attachToRoot, component);
  }

  @NonNull
  public static PropertypaymentFragmentBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertypaymentFragmentBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach yield a detached tree with no parent layout parameters.
    return ViewDataBinding.<PropertypaymentFragmentBillHistoryBinding>inflateInternal(inflater, R.layout.propertypayment_fragment_bill_history, null, false, component);
  }

  public static PropertypaymentFragmentBillHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertypaymentFragmentBillHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from propertypayment_fragment_bill_history,
    // because the binding lookup is keyed by that id.
    return (PropertypaymentFragmentBillHistoryBinding)bind(component, view, R.layout.propertypayment_fragment_bill_history);
  }
}
