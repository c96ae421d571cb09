/*
 * Exposes the nickname-editing layout R.layout.setting_change_nickname: a delete icon, an edit
 * field, a save button and a label as final fields, plus two bindable variables, a nickname string
 * and a ChangeNicknameViewModel. All static inflate and bind overloads reach ViewDataBinding,
 * which returns the concrete binding for this layout, and the setters for both variables are left
 * to the subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

public abstract class SettingChangeNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingDel;

  @NonNull
  public final EditText settingEdittext;

  @NonNull
  public final SuperButton settingSave;

  @NonNull
  public final TextView settingTextview;

  /**
   * Filled by setNickname and null until a caller sets it.
   */
  @Bindable
  protected String mNickname;

  /**
   * The binding reads this model's name and showType LiveData to fill the edit field and configure
   * it and the label.
   */
  @Bindable
  protected ChangeNicknameViewModel mChangeNicknameFragmentVM;

  protected SettingChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingDel, EditText settingEdittext, SuperButton settingSave,
      TextView settingTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingDel = settingDel;
    this.settingEdittext = settingEdittext;
    this.settingSave = settingSave;
    this.settingTextview = settingTextview;
  }

  /**
   * The subclass only stores this value.
   */
  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public String getNickname() {
    return mNickname;
  }

  public abstract void setChangeNicknameFragmentVM(
      @Nullable ChangeNicknameViewModel changeNicknameFragmentVM);

  @Nullable
  public ChangeNicknameViewModel getChangeNicknameFragmentVM() {
    return mChangeNicknameFragmentVM;
  }

  @NonNull
  public static SettingChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingChangeNicknameBinding>inflateInternal(inflater, R.layout.setting_change_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static SettingChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached with no parent, so the caller places binding.getRoot().
    return ViewDataBinding.<SettingChangeNicknameBinding>inflateInternal(inflater, R.layout.setting_change_nickname, null, false, component);
  }

  public static SettingChangeNicknameBinding bind(@NonNull View view) {
    // Binds to a view already inflated from setting_change_nickname.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingChangeNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.setting_change_nickname.
    return (SettingChangeNicknameBinding)bind(component, view, R.layout.setting_change_nickname);
  }
}
