/*
 * Declares the history list page binding: a RecyclerView and a SmartRefreshLayout, plus a bindable
 * slot for a PropertyHistoryPageViewModel. Subclasses store the view model through
 * setPropertyHistoryPageVM, and the getter reads it back. Instances come from the inflate
 * overloads for the propertyinspection_history_page layout or from bind on an already inflated
 * view. The shorter overloads supply the default binding component.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.PropertyHistoryPageViewModel;

public abstract class PropertyinspectionHistoryPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Written only through the subclass's setPropertyHistoryPageVM. It is null until one is set.
   */
  @Bindable
  protected PropertyHistoryPageViewModel mPropertyHistoryPageVM;

  /**
   * Parameters follow field order, recycleView before smartLayout, whatever their slot numbers
   * are.
   */
  protected PropertyinspectionHistoryPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setPropertyHistoryPageVM(@Nullable PropertyHistoryPageViewModel PropertyHistoryPageVM);

  @Nullable
  public PropertyHistoryPageViewModel getPropertyHistoryPageVM() {
    return mPropertyHistoryPageVM;
  }

  @NonNull
  public static PropertyinspectionHistoryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the page root is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; inflateInternal inflates the page layout and returns its
    // binding.
    return ViewDataBinding.<PropertyinspectionHistoryPageBinding>inflateInternal(inflater, R.layout.propertyinspection_history_page, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyinspectionHistoryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.<PropertyinspectionHistoryPageBinding>inflateInternal(inflater, R.layout.propertyinspection_history_page, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static PropertyinspectionHistoryPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionHistoryPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (PropertyinspectionHistoryPageBinding)bind(component, view, R.layout.propertyinspection_history_page);
  }
}
