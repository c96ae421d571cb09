/*
 * Declares the part page binding: a single RecyclerView and a bindable PropertyPartPageViewModel
 * slot that subclasses fill through setPropertyPartPageVM. The inflate overloads create the
 * propertyinspection_part_page layout, and bind wraps an existing view of it. Each short overload
 * forwards to a long one with the default binding component.
 */
package top.torrovio.propertyinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.PropertyPartPageViewModel;

public abstract class PropertyinspectionPartPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Null until set. getPropertyPartPageVM returns it unchanged.
   */
  @Bindable
  protected PropertyPartPageViewModel mPropertyPartPageVM;

  /**
   * _localFieldCount tells the superclass how many observables the subclass will track. The
   * RecyclerView is stored exactly as the subclass found it.
   */
  protected PropertyinspectionPartPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setPropertyPartPageVM(@Nullable PropertyPartPageViewModel PropertyPartPageVM);

  @Nullable
  public PropertyPartPageViewModel getPropertyPartPageVM() {
    return mPropertyPartPageVM;
  }

  @NonNull
  public static PropertyinspectionPartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionPartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; inflateInternal inflates the part page layout and returns its
    // binding.
    return ViewDataBinding.<PropertyinspectionPartPageBinding>inflateInternal(inflater, R.layout.propertyinspection_part_page, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyinspectionPartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionPartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionPartPageBinding>inflateInternal(inflater, R.layout.propertyinspection_part_page, null, false, component);
  }

  /**
   * Wraps an existing view of this layout without inflating.
   */
  public static PropertyinspectionPartPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionPartPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PropertyinspectionPartPageBinding)bind(component, view, R.layout.propertyinspection_part_page);
  }
}
