/*
 * Gives typed access to the R.layout.setting_about_us layout: its two views as final fields and
 * one bindable AboutUsViewModel variable. The static inflate and bind methods all end in
 * ViewDataBinding, which builds the concrete binding for that layout, and setting the view model
 * is left to the subclass.
 */
package top.torrovio.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.AboutUsViewModel;

public abstract class SettingAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingImageview;

  @NonNull
  public final SuperTextView settingVersion;

  /**
   * Holds the model passed to setAboutUsFragmentVM and stays null until a caller sets it.
   */
  @Bindable
  protected AboutUsViewModel mAboutUsFragmentVM;

  protected SettingAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingImageview, SuperTextView settingVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingImageview = settingImageview;
    this.settingVersion = settingVersion;
  }

  public abstract void setAboutUsFragmentVM(@Nullable AboutUsViewModel aboutUsFragmentVM);

  @Nullable
  public AboutUsViewModel getAboutUsFragmentVM() {
    return mAboutUsFragmentVM;
  }

  @NonNull
  public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; with attachToRoot true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingAboutUsBinding>inflateInternal(inflater, R.layout.setting_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot()
    // itself.
    return ViewDataBinding.<SettingAboutUsBinding>inflateInternal(inflater, R.layout.setting_about_us, null, false, component);
  }

  public static SettingAboutUsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from setting_about_us instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.setting_about_us.
    return (SettingAboutUsBinding)bind(component, view, R.layout.setting_about_us);
  }
}
