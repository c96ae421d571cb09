/*
 * Wraps the message main-module layout, exposing its tab strip and view pager as final fields and
 * holding a view model for it. The static inflate methods build a new view tree from
 * R.layout.message_fragment_main_module, and bind attaches to an existing one. Both return the
 * concrete subclass, whose setter fills the view model field that the getter reads.
 */
package top.torrovio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CustomViewPager;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.message.R;
import top.torrovio.message.viewmodel.MainModuleViewModel;

public abstract class MessageFragmentMainModuleBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  /**
   * Stays null until the subclass setter assigns it; it is protected so that setter can write it.
   */
  @Bindable
  protected MainModuleViewModel mMainModuleViewModel;

  protected MessageFragmentMainModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager pager, PagerSlidingTabStrip tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
  }

  public abstract void setMainModuleViewModel(@Nullable MainModuleViewModel mainModuleViewModel);

  @Nullable
  public MainModuleViewModel getMainModuleViewModel() {
    return mMainModuleViewModel;
  }

  @NonNull
  public static MessageFragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so callers need
    // not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentMainModuleBinding>inflateInternal(inflater, R.layout.message_fragment_main_module, root, attachToRoot, component);
  }

  @NonNull
  public static MessageFragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, as the overload below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentMainModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentMainModuleBinding>inflateInternal(inflater, R.layout.message_fragment_main_module, null, false, component);
  }

  public static MessageFragmentMainModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentMainModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from this layout, since this layout's id is passed; the
    // result is cast to this type.
    return (MessageFragmentMainModuleBinding)bind(component, view, R.layout.message_fragment_main_module);
  }
}
