/*
 * Exposes the setting_referrer layout as a typed binding. Its fields are a confirm SuperButton,
 * the root ConstraintLayout, two constraint Groups, the phone TextView with its delete ImageView,
 * an EditText and a second TextView, plus a bindable ReferrerViewModel slot. All inflate and bind
 * overloads route to ViewDataBinding.inflateInternal or the base bind with
 * R.layout.setting_referrer. The runtime builds the concrete subclass, which wires the view
 * model's text values into these views. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.ReferrerViewModel;

public abstract class SettingReferrerBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton btnConfirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group details;

  @NonNull
  public final Group input;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView phoneDelete;

  @NonNull
  public final EditText settingEdittext2;

  @NonNull
  public final TextView settingTextview2;

  /**
   * The subclass's text listeners read this field at each change, so replacing the view model
   * redirects later user edits to the new one.
   */
  @Bindable
  protected ReferrerViewModel mReferrerFragmentVM;

  protected SettingReferrerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton btnConfirm, ConstraintLayout container, Group details, Group input, TextView phone,
      ImageView phoneDelete, EditText settingEdittext2, TextView settingTextview2) {
    // Here _localFieldCount is how many LiveData fields the subclass observes; the base class
    // keeps one observer slot for each.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.details = details;
    this.input = input;
    this.phone = phone;
    this.phoneDelete = phoneDelete;
    this.settingEdittext2 = settingEdittext2;
    this.settingTextview2 = settingTextview2;
  }

  public abstract void setReferrerFragmentVM(@Nullable ReferrerViewModel referrerFragmentVM);

  @Nullable
  public ReferrerViewModel getReferrerFragmentVM() {
    return mReferrerFragmentVM;
  }

  @NonNull
  public static SettingReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the root take layout parameters from it even when attachToRoot is
    // false.
    return ViewDataBinding.<SettingReferrerBinding>inflateInternal(inflater, R.layout.setting_referrer, root, attachToRoot, component);
  }

  @NonNull
  public static SettingReferrerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingReferrerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingReferrerBinding>inflateInternal(inflater, R.layout.setting_referrer, null, false, component);
  }

  public static SettingReferrerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingReferrerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated setting_referrer layout.
    return (SettingReferrerBinding)bind(component, view, R.layout.setting_referrer);
  }
}
