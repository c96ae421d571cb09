/*
 * Declares typed handles for the eight views of the feature_fragment_pay_result layout, four of
 * them buttons, plus a PayResultViewModel slot. Static methods inflate that layout or attach to an
 * existing view. Overloads without a component supply DataBindingUtil's default component and
 * forward to their deprecated siblings, which make the library calls. A concrete subclass fills
 * the final view fields through the protected constructor and implements setPayResultViewModel.
 */
package top.torrovio.feature.databinding;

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

import top.torrovio.feature.R;
import top.torrovio.feature.pay.viewmodel.PayResultViewModel;

public abstract class FeatureFragmentPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button propertypaymentBackHome;

  @NonNull
  public final Button propertypaymentCheckPay;

  @NonNull
  public final Button propertypaymentPayAgain;

  @NonNull
  public final Button propertypaymentPayBack;

  @NonNull
  public final ImageView propertypaymentPayStatusImg;

  @NonNull
  public final TextView propertypaymentPayTip;

  @NonNull
  public final TextView propertypaymentPayTitle;

  /**
   * Stays null until setPayResultViewModel is called. getPayResultViewModel returns whatever was
   * last stored, including null.
   */
  @Bindable
  protected PayResultViewModel mPayResultViewModel;

  /**
   * The view arguments are stored once and, being final, never change. _localFieldCount is passed
   * to the base class unchanged.
   */
  protected FeatureFragmentPayResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, Button propertypaymentBackHome,
      Button propertypaymentCheckPay, Button propertypaymentPayAgain, Button propertypaymentPayBack,
      ImageView propertypaymentPayStatusImg, TextView propertypaymentPayTip,
      TextView propertypaymentPayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.propertypaymentBackHome = propertypaymentBackHome;
    this.propertypaymentCheckPay = propertypaymentCheckPay;
    this.propertypaymentPayAgain = propertypaymentPayAgain;
    this.propertypaymentPayBack = propertypaymentPayBack;
    this.propertypaymentPayStatusImg = propertypaymentPayStatusImg;
    this.propertypaymentPayTip = propertypaymentPayTip;
    this.propertypaymentPayTitle = propertypaymentPayTitle;
  }

  public abstract void setPayResultViewModel(@Nullable PayResultViewModel payResultViewModel);

  @Nullable
  public PayResultViewModel getPayResultViewModel() {
    return mPayResultViewModel;
  }

  /**
   * Convenience form that supplies the default binding component. With attachToRoot false, root
   * only lends layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static FeatureFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureFragmentPayResultBinding>inflateInternal(inflater, R.layout.feature_fragment_pay_result, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's top view gets no parent-based layout parameters and
   * is not attached anywhere.
   */
  @NonNull
  public static FeatureFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureFragmentPayResultBinding>inflateInternal(inflater, R.layout.feature_fragment_pay_result, null, false, component);
  }

  public static FeatureFragmentPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view inflated from feature_fragment_pay_result and casts the result
   * to this type.
   */
  @Deprecated
  public static FeatureFragmentPayResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeatureFragmentPayResultBinding)bind(component, view, R.layout.feature_fragment_pay_result);
  }
}
