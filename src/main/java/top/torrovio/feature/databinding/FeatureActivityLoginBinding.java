/*
 * Gives typed access to the login layout's views and its two bindable variables, a LoginViewModule
 * and a LoginMode. The view references are fixed once in the constructor and exposed as public
 * final fields. The variable setters are abstract, so a concrete subclass decides how new values
 * reach the views. Every static inflate and bind overload resolves to the base class's
 * inflateInternal or bind with the feature_activity_login layout id, and the overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.LoginViewModule;
import top.torrovio.feature.login.viewmodel.LoginViewModule.LoginMode;
import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.foundation.widget.PhoneEditText;

/**
 * Holds direct references to the login screen's views so callers never call findViewById; the
 * subclass fills the views from the view model.
 */
public abstract class FeatureActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button featureLogin;

  @NonNull
  public final PhoneEditText featureLoginPhone;

  @NonNull
  public final EditText featurePwd;

  @NonNull
  public final TextInputLayout featureTextinputlayout;

  @NonNull
  public final TextInputLayout featureTextinputlayout2;

  @NonNull
  public final TextView featureTextview;

  @NonNull
  public final TextView featureTextview2;

  @NonNull
  public final View featureView;

  @NonNull
  public final View featureView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final ImageView pwdDelete;

  @NonNull
  public final ImageView userDelete;

  /**
   * Backing field for the loginMode variable; getLoginMode returns it and only a subclass setter
   * writes it.
   */
  @Bindable
  protected LoginMode mLoginMode;

  /**
   * Backing field for the login view model, which the subclass reads when it binds views and when
   * it writes typed text back.
   */
  @Bindable
  protected LoginViewModule mLogin;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; each view
   * argument is stored unchanged in its public field.
   */
  protected FeatureActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button featureLogin, PhoneEditText featureLoginPhone, EditText featurePwd,
      TextInputLayout featureTextinputlayout, TextInputLayout featureTextinputlayout2,
      TextView featureTextview, TextView featureTextview2, View featureView, View featureView2,
      NestedScrollView nestedScrollView, TextView protocol, ImageView pwdDelete,
      ImageView userDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureLogin = featureLogin;
    this.featureLoginPhone = featureLoginPhone;
    this.featurePwd = featurePwd;
    this.featureTextinputlayout = featureTextinputlayout;
    this.featureTextinputlayout2 = featureTextinputlayout2;
    this.featureTextview = featureTextview;
    this.featureTextview2 = featureTextview2;
    this.featureView = featureView;
    this.featureView2 = featureView2;
    this.nestedScrollView = nestedScrollView;
    this.protocol = protocol;
    this.pwdDelete = pwdDelete;
    this.userDelete = userDelete;
  }

  public abstract void setLoginMode(@Nullable LoginMode loginMode);

  @Nullable
  public LoginMode getLoginMode() {
    return mLoginMode;
  }

  public abstract void setLogin(@Nullable LoginViewModule login);

  @Nullable
  public LoginViewModule getLogin() {
    return mLogin;
  }

  @NonNull
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates feature_activity_login and returns the binding class built for that layout.
    return ViewDataBinding.<FeatureActivityLoginBinding>inflateInternal(inflater, R.layout.feature_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root view stands alone and gets no parent
    // layout params.
    return ViewDataBinding.<FeatureActivityLoginBinding>inflateInternal(inflater, R.layout.feature_activity_login, null, false, component);
  }

  public static FeatureActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from feature_activity_login.
    return (FeatureActivityLoginBinding)bind(component, view, R.layout.feature_activity_login);
  }
}
