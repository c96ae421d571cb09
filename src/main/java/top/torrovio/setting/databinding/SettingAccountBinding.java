/*
 * Gives typed access to the R.layout.setting_account layout: the change-phone and password
 * SuperTextViews as final fields and one bindable AccountViewModel variable. Every static inflate
 * and bind overload ends in ViewDataBinding, which builds the concrete binding for this layout,
 * and the setter for the view model is implemented by the subclass.
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.AccountViewModel;

public abstract class SettingAccountBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView settingChangePhone;

  @NonNull
  public final SuperTextView settingPassword;

  /**
   * Set through setAccountFragmentVM and null until then.
   */
  @Bindable
  protected AccountViewModel mAccountFragmentVM;

  protected SettingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView settingChangePhone, SuperTextView settingPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingChangePhone = settingChangePhone;
    this.settingPassword = settingPassword;
  }

  public abstract void setAccountFragmentVM(@Nullable AccountViewModel accountFragmentVM);

  @Nullable
  public AccountViewModel getAccountFragmentVM() {
    return mAccountFragmentVM;
  }

  @NonNull
  public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent; with attachToRoot true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingAccountBinding>inflateInternal(inflater, R.layout.setting_account, root, attachToRoot, component);
  }

  @NonNull
  public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching here, so the caller adds binding.getRoot() to a view hierarchy.
    return ViewDataBinding.<SettingAccountBinding>inflateInternal(inflater, R.layout.setting_account, null, false, component);
  }

  public static SettingAccountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from setting_account rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.setting_account, which is why the cast to this type holds.
    return (SettingAccountBinding)bind(component, view, R.layout.setting_account);
  }
}
