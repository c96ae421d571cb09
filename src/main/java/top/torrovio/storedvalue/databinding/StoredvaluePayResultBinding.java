/*
 * Data-binding base class for the storedvalue_pay_result layout. It exposes the back and refresh
 * buttons, the status image, and the title and tip texts, plus a bindable PayResultViewModel. Each
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * storedvalue_pay_result id, and the library turns that id into StoredvaluePayResultBindingImpl.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * component-taking ones are deprecated.
 */
package top.torrovio.storedvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.viewmodel.PayResultViewModel;

public abstract class StoredvaluePayResultBinding extends ViewDataBinding {
  /**
   * All five views are set once by the constructor and stay non-null for the binding's life.
   */
  @NonNull
  public final Button payBack;

  @NonNull
  public final Button payRefresh;

  @NonNull
  public final ImageView propertypaymentPayStatusImg;

  @NonNull
  public final TextView propertypaymentPayTip;

  @NonNull
  public final TextView propertypaymentPayTitle;

  /**
   * Written by the subclass setter; the getter returns the last value stored, or null.
   */
  @Bindable
  protected PayResultViewModel mPayResultFragmentVM;

  /**
   * The parameter order here fixes which slot the subclass must pass for each view.
   */
  protected StoredvaluePayResultBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button payBack, Button payRefresh, ImageView propertypaymentPayStatusImg,
      TextView propertypaymentPayTip, TextView propertypaymentPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payBack = payBack;
    this.payRefresh = payRefresh;
    this.propertypaymentPayStatusImg = propertypaymentPayStatusImg;
    this.propertypaymentPayTip = propertypaymentPayTip;
    this.propertypaymentPayTitle = propertypaymentPayTitle;
  }

  public abstract void setPayResultFragmentVM(@Nullable PayResultViewModel payResultFragmentVM);

  @Nullable
  public PayResultViewModel getPayResultFragmentVM() {
    return mPayResultFragmentVM;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true, the inflated view is
   * also added to it.
   */
  @NonNull
  public static StoredvaluePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvaluePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoredvaluePayResultBinding>inflateInternal(inflater, R.layout.storedvalue_pay_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters.
   */
  @NonNull
  public static StoredvaluePayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvaluePayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoredvaluePayResultBinding>inflateInternal(inflater, R.layout.storedvalue_pay_result, null, false, component);
  }

  /**
   * The view must be the root of an inflated storedvalue_pay_result layout, since the lookup uses
   * that layout id.
   */
  @NonNull
  public static StoredvaluePayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvaluePayResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoredvaluePayResultBinding)bind(component, view, R.layout.storedvalue_pay_result);
  }
}
