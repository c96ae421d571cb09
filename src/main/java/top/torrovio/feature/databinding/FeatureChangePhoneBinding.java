/*
 * Exposes the views of the feature_change_phone layout as final fields and holds the
 * ChangePhoneViewModel variable. A concrete subclass decides how that variable is applied, through
 * the abstract setter. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and substitutes DataBindingUtil's
 * default component when the caller gives none.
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
import top.torrovio.feature.login.viewmodel.ChangePhoneViewModel;
import top.torrovio.foundation.widget.NestedScrollView;

public abstract class FeatureChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText featureCode;

  @NonNull
  public final Button featureConfirm;

  @NonNull
  public final TextView featurePhone;

  @NonNull
  public final TextView featureSendCode;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Written only by subclasses through setChangePhoneFragmentVM; the getter returns null until a
   * model is set.
   */
  @Bindable
  protected ChangePhoneViewModel mChangePhoneFragmentVM;

  protected FeatureChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText featureCode,
      Button featureConfirm,
      TextView featurePhone,
      TextView featureSendCode,
      NestedScrollView nestedScrollView) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.featureCode = featureCode;
    this.featureConfirm = featureConfirm;
    this.featurePhone = featurePhone;
    this.featureSendCode = featureSendCode;
    this.nestedScrollView = nestedScrollView;
  }

  public abstract void setChangePhoneFragmentVM(@Nullable ChangePhoneViewModel changePhoneFragmentVM);

  @Nullable
  public ChangePhoneViewModel getChangePhoneFragmentVM() {
    return mChangePhoneFragmentVM;
  }

  @NonNull
  public static FeatureChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is returned unattached and root only supplies its layout
    // parameters.
    return ViewDataBinding.<FeatureChangePhoneBinding>inflateInternal(inflater, R.layout.feature_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root gets no parent-derived layout parameters and is not
    // attached.
    return ViewDataBinding.<FeatureChangePhoneBinding>inflateInternal(inflater, R.layout.feature_change_phone, null, false, component);
  }

  public static FeatureChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // feature_change_phone.
    return (FeatureChangePhoneBinding)bind(component, view, R.layout.feature_change_phone);
  }
}
