/*
 * Declares the binding for the order-track layout: it holds the layout's TimeLineView and a
 * bindable OrderTrackViewModel slot whose setter a subclass supplies. Static factories either
 * inflate the layout or attach to a view already inflated from it. Every factory ends in the base
 * class's inflateInternal or bind with R.layout.housekeeping_order_track, using the default
 * binding component unless one is passed.
 */
package top.torrovio.housekeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.TimeLineView;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.OrderTrackViewModel;

public abstract class HousekeepingOrderTrackBinding extends ViewDataBinding {
  @NonNull
  public final TimeLineView timeRecycle;

  /**
   * Read through getOrderTrackPageVM. It stays null until a subclass setter stores a value.
   */
  @Bindable
  protected OrderTrackViewModel mOrderTrackPageVM;

  protected HousekeepingOrderTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimeLineView timeRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeRecycle = timeRecycle;
  }

  public abstract void setOrderTrackPageVM(@Nullable OrderTrackViewModel OrderTrackPageVM);

  @Nullable
  public OrderTrackViewModel getOrderTrackPageVM() {
    return mOrderTrackPageVM;
  }

  @NonNull
  public static HousekeepingOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the inflated view takes its layout parameters from root even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousekeepingOrderTrackBinding>inflateInternal(inflater, R.layout.housekeeping_order_track, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeepingOrderTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from a parent.
    return ViewDataBinding.<HousekeepingOrderTrackBinding>inflateInternal(inflater, R.layout.housekeeping_order_track, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout without inflating it again.
   */
  public static HousekeepingOrderTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousekeepingOrderTrackBinding bind(@NonNull View view, @Nullable Object component) {
    return (HousekeepingOrderTrackBinding)bind(component, view, R.layout.housekeeping_order_track);
  }
}
