/*
 * Declares the typed view handles and the PayViewModel slot for the feature_fragment_pay layout,
 * with static methods that inflate that layout or attach to a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component on to their deprecated
 * siblings, which call the library. The concrete subclass sets the seven final view fields once
 * through the protected constructor. It also implements setPayViewModel, which stores the model
 * and requests a rebind.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.R;
import top.torrovio.feature.pay.viewmodel.PayViewModel;

public abstract class FeatureFragmentPayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button featurePay;

  @NonNull
  public final TextView featurePayTip;

  @NonNull
  public final RecyclerView methodRecyclerView;

  @NonNull
  public final TextView propertypaymentPayBillTotalMoney;

  @NonNull
  public final TextView propertypaymentTranDigest;

  @NonNull
  public final View propertypaymentView5;

  /**
   * Null until setPayViewModel is called, and null again if null is passed. getPayViewModel
   * returns it unchanged.
   */
  @Bindable
  protected PayViewModel mPayViewModel;

  /**
   * View arguments are stored as given. _localFieldCount tells the base class how many observable
   * slots the subclass watches.
   */
  protected FeatureFragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Button featurePay, TextView featurePayTip,
      RecyclerView methodRecyclerView, TextView propertypaymentPayBillTotalMoney,
      TextView propertypaymentTranDigest, View propertypaymentView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.featurePay = featurePay;
    this.featurePayTip = featurePayTip;
    this.methodRecyclerView = methodRecyclerView;
    this.propertypaymentPayBillTotalMoney = propertypaymentPayBillTotalMoney;
    this.propertypaymentTranDigest = propertypaymentTranDigest;
    this.propertypaymentView5 = propertypaymentView5;
  }

  public abstract void setPayViewModel(@Nullable PayViewModel payViewModel);

  @Nullable
  public PayViewModel getPayViewModel() {
    return mPayViewModel;
  }

  @NonNull
  public static FeatureFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the view is not added
   * to it.
   */
  @NonNull
  @Deprecated
  public static FeatureFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureFragmentPayBinding>inflateInternal(inflater, R.layout.feature_fragment_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout's top view gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static FeatureFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureFragmentPayBinding>inflateInternal(inflater, R.layout.feature_fragment_pay, null, false, component);
  }

  public static FeatureFragmentPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the library lookup for feature_fragment_pay to this binding type.
   */
  @Deprecated
  public static FeatureFragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeatureFragmentPayBinding)bind(component, view, R.layout.feature_fragment_pay);
  }
}
