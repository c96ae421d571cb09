/*
 * Holds the views of the rentalandsalescenter_rental layout together with a RentalViewModel slot,
 * as a ViewDataBinding subclass. Callers get an instance from the static inflate or bind methods.
 * Those methods pass the layout id to ViewDataBinding and return the concrete subclass built for
 * it. That subclass finds the views and hands them to the protected constructor, which stores them
 * in the public final fields.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.RentalViewModel;
import top.torrovio.rentalandsalescenter.widget.BaseInfoComFooterView;
import top.torrovio.rentalandsalescenter.widget.BaseInfoFooterView;
import top.torrovio.rentalandsalescenter.widget.BaseInfoHeaderView;
import top.torrovio.rentalandsalescenter.widget.BaseInfoView;

/**
 * Abstract because a subclass supplies the view model setter and the binding work; each view field
 * is fixed once the constructor returns.
 */
public abstract class RentalandsalescenterRentalBinding extends ViewDataBinding {

  @NonNull
  public final BaseInfoView baseInfo;

  @NonNull
  public final BaseInfoComFooterView baseInfoComFooter;

  @NonNull
  public final BaseInfoFooterView baseInfoFooter;

  @NonNull
  public final BaseInfoHeaderView baseInfoHeader;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button del;

  /**
   * Root of the layout; the subclass takes it from slot 0 of its mapped views, not from an id
   * lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button publish;

  @NonNull
  public final TextView status;

  @NonNull
  public final View statusLine;

  @Bindable
  protected RentalViewModel mRentalViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; every view
   * argument must already be cast to its field's type.
   */
  protected RentalandsalescenterRentalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseInfoView baseInfo, BaseInfoComFooterView baseInfoComFooter,
      BaseInfoFooterView baseInfoFooter, BaseInfoHeaderView baseInfoHeader,
      LinearLayout bottomLayout, LinearLayout container, Button del,
      NestedScrollView nestedScrollView, Button publish, TextView status, View statusLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseInfo = baseInfo;
    this.baseInfoComFooter = baseInfoComFooter;
    this.baseInfoFooter = baseInfoFooter;
    this.baseInfoHeader = baseInfoHeader;
    this.bottomLayout = bottomLayout;
    this.container = container;
    this.del = del;
    this.nestedScrollView = nestedScrollView;
    this.publish = publish;
    this.status = status;
    this.statusLine = statusLine;
  }

  /**
   * The implementation decides whether storing a new model also refreshes any view.
   */
  public abstract void setRentalViewModel(@Nullable RentalViewModel rentalViewModel);

  @Nullable
  public RentalViewModel getRentalViewModel() {
    return mRentalViewModel;
  }

  /**
   * With attachToRoot true the new root view is added to root; otherwise root only supplies layout
   * parameters, and a null root supplies none.
   */
  @NonNull
  public static RentalandsalescenterRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rentalandsalescenter_rental and returns the binding
    // created for it, typed as this class.
    return ViewDataBinding.<RentalandsalescenterRentalBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_rental, root, attachToRoot, component);
  }

  /**
   * Delegates to the overload that inflates with no parent and the default DataBindingComponent.
   */
  @NonNull
  public static RentalandsalescenterRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<RentalandsalescenterRentalBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_rental, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static RentalandsalescenterRentalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentalandsalescenterRentalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.rentalandsalescenter_rental,
    // since that id picks which binding class is built.
    return (RentalandsalescenterRentalBinding)bind(component, view, R.layout.rentalandsalescenter_rental);
  }
}
