/*
 * Abstract binding for the propertypayment_fragment_bill_history_details layout, exposing its
 * RecyclerView, the SmartRefreshLayout and a bindable BillHistoryDetailsViewModel slot. Static
 * inflate and bind methods pass through ViewDataBinding with this layout id, so the framework
 * creates the concrete subclass that fills the views.
 */
package top.torrovio.propertypayment.databinding;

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

import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.viewmodel.BillHistoryDetailsViewModel;

public abstract class PropertypaymentFragmentBillHistoryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Read by getBillHistoryDetailsViewModel; it stays null until the subclass setter stores a
   * model.
   */
  @Bindable
  protected BillHistoryDetailsViewModel mBillHistoryDetailsViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
   * located and are stored unchecked.
   */
  protected PropertypaymentFragmentBillHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartLayout = smartLayout;
  }

  public abstract void setBillHistoryDetailsViewModel(
      @Nullable BillHistoryDetailsViewModel billHistoryDetailsViewModel);

  @Nullable
  public BillHistoryDetailsViewModel getBillHistoryDetailsViewModel() {
    return mBillHistoryDetailsViewModel;
  }

  @NonNull
  public static PropertypaymentFragmentBillHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root is only used for
    // layout parameters. The default component from DataBindingUtil is applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertypaymentFragmentBillHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the details layout and lets DataBindingUtil build the binding
    // registered for it.
    return ViewDataBinding.<PropertypaymentFragmentBillHistoryDetailsBinding>inflateInternal(inflater, R.layout.propertypayment_fragment_bill_history_details, root, attachToRoot, component);
  }

  @NonNull
  public static PropertypaymentFragmentBillHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertypaymentFragmentBillHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root and no attach give a detached tree without parent layout parameters.
    return ViewDataBinding.<PropertypaymentFragmentBillHistoryDetailsBinding>inflateInternal(inflater, R.layout.propertypayment_fragment_bill_history_details, null, false, component);
  }

  public static PropertypaymentFragmentBillHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertypaymentFragmentBillHistoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from propertypayment_fragment_bill_history_details,
    // since the lookup is keyed by that layout id.
    return (PropertypaymentFragmentBillHistoryDetailsBinding)bind(component, view, R.layout.propertypayment_fragment_bill_history_details);
  }
}
