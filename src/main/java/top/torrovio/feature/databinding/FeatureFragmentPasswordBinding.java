/*
 * Declares the typed view handles and the view-model slot for the feature_fragment_password
 * layout, with static methods that either inflate that layout or attach to a view that is already
 * inflated. Each inflate or bind overload without a component argument forwards to its sibling,
 * passing DataBindingUtil's default component, so the deprecated overloads make the actual library
 * calls. The concrete subclass sets the final view fields once in its constructor and implements
 * the abstract setter, which stores the view model and schedules a rebind.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.PasswordViewModule;
import top.torrovio.foundation.widget.NestedScrollView;

public abstract class FeatureFragmentPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button featurePasswordConfirm;

  @NonNull
  public final TextInputLayout featureTextinputlayout;

  @NonNull
  public final TextInputLayout featureTextinputlayout2;

  @NonNull
  public final View featureView;

  @NonNull
  public final View featureView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the view model that the bindings read. It is written only through setPasswordViewModule,
   * which the subclass implements, and may be null until one is set.
   */
  @Bindable
  protected PasswordViewModule mPasswordViewModule;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * stored as given and, being final, is never reassigned.
   */
  protected FeatureFragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button featurePasswordConfirm, TextInputLayout featureTextinputlayout,
      TextInputLayout featureTextinputlayout2, View featureView, View featureView2,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featurePasswordConfirm = featurePasswordConfirm;
    this.featureTextinputlayout = featureTextinputlayout;
    this.featureTextinputlayout2 = featureTextinputlayout2;
    this.featureView = featureView;
    this.featureView2 = featureView2;
    this.nestedScrollView = nestedScrollView;
  }

  public abstract void setPasswordViewModule(@Nullable PasswordViewModule passwordViewModule);

  @Nullable
  public PasswordViewModule getPasswordViewModule() {
    return mPasswordViewModule;
  }

  @NonNull
  public static FeatureFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters. With true, the inflated tree is
   * added to root.
   */
  @NonNull
  @Deprecated
  public static FeatureFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureFragmentPasswordBinding>inflateInternal(inflater, R.layout.feature_fragment_password, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureFragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureFragmentPasswordBinding>inflateInternal(inflater, R.layout.feature_fragment_password, null, false, component);
  }

  public static FeatureFragmentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for a view inflated from feature_fragment_password and casts the
   * library's result to this type.
   */
  @Deprecated
  public static FeatureFragmentPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeatureFragmentPasswordBinding)bind(component, view, R.layout.feature_fragment_password);
  }
}
