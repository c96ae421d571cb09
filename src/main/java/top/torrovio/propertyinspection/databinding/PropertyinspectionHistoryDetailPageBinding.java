/*
 * Binds the property inspection history detail layout: a title section and a content section that
 * are bindings of their own, a scroll view, a timeline, an action row and a divider, plus a
 * bindable view model. The constructor links the two nested bindings to this one so they rebind
 * together with it. Callers get an instance by inflating the layout, with or without a parent, or
 * by wrapping an already inflated view with bind. The data binding library chooses the concrete
 * subclass, and the view model is read through the getter and set through the subclass's setter.
 */
package top.torrovio.propertyinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.TimeLineView;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel;

public abstract class PropertyinspectionHistoryDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * Included layouts come with their own binding type rather than a plain View, so their inner
   * views are reached through layoutContent and titleLayout.
   */
  @NonNull
  public final PropertyinspectionHistoryContentBinding layoutContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final TimeLineView timeLineRecycle;

  @NonNull
  public final PropertyinspectionHistoryDetailTitleBinding titleLayout;

  @Bindable
  protected PropertyHistoryDetailPageViewModel mPropertyHistoryDetailPageVM;

  protected PropertyinspectionHistoryDetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, PropertyinspectionHistoryContentBinding layoutContent, NestedScrollView nestedScrollView, LinearLayout operateLayout, TimeLineView timeLineRecycle, PropertyinspectionHistoryDetailTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layoutContent = layoutContent;
    // Registers the content binding as a child of this one. Without this link its pending updates
    // would not run along with this binding's.
    setContainedBinding(this.layoutContent);
    this.nestedScrollView = nestedScrollView;
    this.operateLayout = operateLayout;
    this.timeLineRecycle = timeLineRecycle;
    this.titleLayout = titleLayout;
    // Makes the same link for the title section; both links exist before any view model can be
    // set.
    setContainedBinding(this.titleLayout);
  }

  /**
   * Implemented by the concrete binding; getPropertyHistoryDetailPageVM only reflects what that
   * setter has stored, and null clears it.
   */
  public abstract void setPropertyHistoryDetailPageVM(@Nullable PropertyHistoryDetailPageViewModel PropertyHistoryDetailPageVM);

  @Nullable
  public PropertyHistoryDetailPageViewModel getPropertyHistoryDetailPageVM() {
    return mPropertyHistoryDetailPageVM;
  }

  @NonNull
  public static PropertyinspectionHistoryDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, false uses root only for layout
    // parameters, and a null root skips both.
    return ViewDataBinding.<PropertyinspectionHistoryDetailPageBinding>inflateInternal(inflater, R.layout.propertyinspection_history_detail_page, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyinspectionHistoryDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached and without layout parameters from a
    // container.
    return ViewDataBinding.<PropertyinspectionHistoryDetailPageBinding>inflateInternal(inflater, R.layout.propertyinspection_history_detail_page, null, false, component);
  }

  public static PropertyinspectionHistoryDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionHistoryDetailPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, which is what
    // makes this cast hold.
    return (PropertyinspectionHistoryDetailPageBinding)bind(component, view, R.layout.propertyinspection_history_detail_page);
  }
}
