/*
 * Exposes the setting_person_info layout as a typed binding: an avatar ImageView, a name TextView
 * and three SuperTextView rows as final fields, plus a bindable PersonInfoViewModel slot. The
 * inflate overloads resolve through ViewDataBinding.inflateInternal and the bind overloads through
 * the base bind, both keyed by R.layout.setting_person_info. The runtime then instantiates the
 * concrete subclass that supplies the views. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

public abstract class SettingPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingAvatar;

  @NonNull
  public final TextView settingAvatarName;

  @NonNull
  public final SuperTextView settingChangeName;

  @NonNull
  public final SuperTextView settingRealName;

  @NonNull
  public final SuperTextView settingSexChoose;

  /**
   * Holds whatever view model was last passed to setPersonInfoFragmentVM. It is null before that
   * and readable through getPersonInfoFragmentVM.
   */
  @Bindable
  protected PersonInfoViewModel mPersonInfoFragmentVM;

  protected SettingPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingAvatar, TextView settingAvatarName, SuperTextView settingChangeName,
      SuperTextView settingRealName, SuperTextView settingSexChoose) {
    // The subclass passes views in this parameter order, which differs from their slot order in
    // its layout map, so each argument must land in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingAvatar = settingAvatar;
    this.settingAvatarName = settingAvatarName;
    this.settingChangeName = settingChangeName;
    this.settingRealName = settingRealName;
    this.settingSexChoose = settingSexChoose;
  }

  public abstract void setPersonInfoFragmentVM(
      @Nullable PersonInfoViewModel personInfoFragmentVM);

  @Nullable
  public PersonInfoViewModel getPersonInfoFragmentVM() {
    return mPersonInfoFragmentVM;
  }

  @NonNull
  public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingPersonInfoBinding>inflateInternal(inflater, R.layout.setting_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<SettingPersonInfoBinding>inflateInternal(inflater, R.layout.setting_person_info, null, false, component);
  }

  public static SettingPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a setting_person_info inflation so that the returned binding is
    // of this type.
    return (SettingPersonInfoBinding)bind(component, view, R.layout.setting_person_info);
  }
}
