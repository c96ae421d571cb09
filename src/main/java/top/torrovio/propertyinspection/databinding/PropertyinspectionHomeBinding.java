/*
 * Declares the home screen binding: two LinearLayouts, history and inspection, plus a bindable
 * HomeViewModel slot that subclasses fill through setHomeFragmentVM. Instances come from inflating
 * the propertyinspection_home layout or from bind on an existing view. The short overloads pass
 * the default binding component to the long ones.
 */
package top.torrovio.propertyinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.HomeViewModel;

public abstract class PropertyinspectionHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout inspection;

  /**
   * Null until a subclass sets it. getHomeFragmentVM returns it as it is.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  /**
   * Views arrive already found by the subclass; this constructor only stores them in field order,
   * history before inspection.
   */
  protected PropertyinspectionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout history, LinearLayout inspection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.history = history;
    this.inspection = inspection;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel HomeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static PropertyinspectionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated views are added to it.
    return ViewDataBinding.<PropertyinspectionHomeBinding>inflateInternal(inflater, R.layout.propertyinspection_home, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyinspectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<PropertyinspectionHomeBinding>inflateInternal(inflater, R.layout.propertyinspection_home, null, false, component);
  }

  /**
   * Wraps an already inflated home view instead of creating one.
   */
  public static PropertyinspectionHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PropertyinspectionHomeBinding)bind(component, view, R.layout.propertyinspection_home);
  }
}
