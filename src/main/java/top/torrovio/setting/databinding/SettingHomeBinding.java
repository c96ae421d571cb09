/*
 * Exposes the setting_home layout as a typed binding, with six SuperTextView rows as final fields
 * and one bindable HomeViewModel slot. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the base bind, both keyed by
 * R.layout.setting_home. The data binding runtime then picks the concrete subclass, which looks up
 * the views and fills the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the component forms given that
 * default.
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
import top.torrovio.setting.viewmodel.HomeViewModel;

public abstract class SettingHomeBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView changeServer;

  @NonNull
  public final SuperTextView settingAbout;

  @NonNull
  public final SuperTextView settingAccount;

  @NonNull
  public final SuperTextView settingLogout;

  @NonNull
  public final SuperTextView settingPersonCache;

  @NonNull
  public final SuperTextView settingPersonInfo;

  /**
   * Backing field for the layout variable. Only the subclass setter writes it, and it stays null
   * until setHomeFragmentVM or setVariable is called.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  protected SettingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView changeServer, SuperTextView settingAbout, SuperTextView settingAccount,
      SuperTextView settingLogout, SuperTextView settingPersonCache,
      SuperTextView settingPersonInfo) {
    // The views arrive already resolved from the layout, and _localFieldCount tells the base class
    // how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeServer = changeServer;
    this.settingAbout = settingAbout;
    this.settingAccount = settingAccount;
    this.settingLogout = settingLogout;
    this.settingPersonCache = settingPersonCache;
    this.settingPersonInfo = settingPersonInfo;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingHomeBinding>inflateInternal(inflater, R.layout.setting_home, root, attachToRoot, component);
  }

  @NonNull
  public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingHomeBinding>inflateInternal(inflater, R.layout.setting_home, null, false, component);
  }

  public static SettingHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated setting_home layout so that the binding found for
    // it is of this type.
    return (SettingHomeBinding)bind(component, view, R.layout.setting_home);
  }
}
