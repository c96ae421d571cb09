/*
 * Declares the title section binding: two text views, status and title, plus a bindable view model
 * slot that subclasses fill through setHdVM. Every static inflate and bind helper resolves to the
 * propertyinspection_history_detail_title layout, either by inflating it or by wrapping a view
 * already inflated from it. The shorter overloads delegate to the longer ones with the default
 * binding component.
 */
package top.torrovio.propertyinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel;

public abstract class PropertyinspectionHistoryDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setHdVM, which also raises the dirty flag. getHdVM just returns
   * whatever is stored, null before any set.
   */
  @Bindable
  protected PropertyHistoryDetailPageViewModel mHdVM;

  /**
   * Views arrive already found and cast by the subclass from its slot array; this constructor only
   * stores them.
   */
  protected PropertyinspectionHistoryDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.title = title;
  }

  public abstract void setHdVM(@Nullable PropertyHistoryDetailPageViewModel hdVM);

  @Nullable
  public PropertyHistoryDetailPageViewModel getHdVM() {
    return mHdVM;
  }

  /**
   * When attachToRoot is true the inflated views are added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static PropertyinspectionHistoryDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; inflateInternal inflates this layout and returns its binding.
    return ViewDataBinding.<PropertyinspectionHistoryDetailTitleBinding>inflateInternal(inflater, R.layout.propertyinspection_history_detail_title, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyinspectionHistoryDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<PropertyinspectionHistoryDetailTitleBinding>inflateInternal(inflater, R.layout.propertyinspection_history_detail_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than creating new views.
   */
  public static PropertyinspectionHistoryDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionHistoryDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (PropertyinspectionHistoryDetailTitleBinding)bind(component, view, R.layout.propertyinspection_history_detail_title);
  }
}
