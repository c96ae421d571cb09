/*
 * Gives typed access to the feature_new_phone layout: a PhoneEditText, a code EditText, a
 * send-code TextView, a confirm Button and a NestedScrollView. That NestedScrollView is the type
 * imported from top.torrovio.foundation.widget, not the androidx one. The binding also carries one
 * bindable ChangeNewPhoneViewModel. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.feature_new_phone, and the bind overloads reach the inherited ViewDataBinding.bind
 * with that same id. Forms without a component argument use DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.ChangeNewPhoneViewModel;
import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.foundation.widget.PhoneEditText;

public abstract class FeatureNewPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText featureCode;

  @NonNull
  public final Button featureConfirm;

  @NonNull
  public final PhoneEditText featurePhone;

  @NonNull
  public final TextView featureSendCode;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The field name says changePhone while its type is ChangeNewPhoneViewModel. It is null until
   * setChangePhoneFragmentVM stores a model.
   */
  @Bindable
  protected ChangeNewPhoneViewModel mChangePhoneFragmentVM;

  protected FeatureNewPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText featureCode,
      Button featureConfirm,
      PhoneEditText featurePhone,
      TextView featureSendCode,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureCode = featureCode;
    this.featureConfirm = featureConfirm;
    this.featurePhone = featurePhone;
    this.featureSendCode = featureSendCode;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Subclasses store the given model; null is accepted.
   */
  public abstract void setChangePhoneFragmentVM(@Nullable ChangeNewPhoneViewModel changePhoneFragmentVM);

  @Nullable
  public ChangeNewPhoneViewModel getChangePhoneFragmentVM() {
    return mChangePhoneFragmentVM;
  }

  @NonNull
  public static FeatureNewPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root to a parent; root then only
    // shapes its layout params.
    return ViewDataBinding.<FeatureNewPhoneBinding>inflateInternal(inflater, R.layout.feature_new_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are left unapplied by the inflater.
    return ViewDataBinding.<FeatureNewPhoneBinding>inflateInternal(inflater, R.layout.feature_new_phone, null, false, component);
  }

  public static FeatureNewPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureNewPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeatureNewPhoneBinding)bind(component, view, R.layout.feature_new_phone);
  }
}
