/*
 * Base binding for the rentalandsalescenter_publish layout: it exposes the rental and sales
 * LinearLayouts, keeps a PublishViewModel in a @Bindable field, and leaves its setter to a
 * subclass. Each inflate and bind overload resolves to ViewDataBinding with that layout id, and
 * the shorter ones supply DataBindingUtil's default component.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.PublishViewModel;

public abstract class RentalandsalescenterPublishBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rental;

  @NonNull
  public final LinearLayout sales;

  @Bindable
  protected PublishViewModel mPublishViewModel;

  /**
   * The subclass passes its observable slot count and the two layouts it found by id after
   * inflation.
   */
  protected RentalandsalescenterPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rental, LinearLayout sales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rental = rental;
    this.sales = sales;
  }

  /**
   * An implementation must store the model in mPublishViewModel and request a rebind so the layout
   * updates.
   */
  public abstract void setPublishViewModel(@Nullable PublishViewModel publishViewModel);

  @Nullable
  public PublishViewModel getPublishViewModel() {
    return mPublishViewModel;
  }

  /**
   * Uses the default component and attaches the inflated view to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static RentalandsalescenterPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates rentalandsalescenter_publish and returns the binding created for
    // it.
    return ViewDataBinding.<RentalandsalescenterPublishBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_publish, root, attachToRoot, component);
  }

  @NonNull
  public static RentalandsalescenterPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RentalandsalescenterPublishBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_publish, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from rentalandsalescenter_publish, using the default
   * component.
   */
  public static RentalandsalescenterPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentalandsalescenterPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that is created, and the cast returns it as this type.
    return (RentalandsalescenterPublishBinding)bind(component, view, R.layout.rentalandsalescenter_publish);
  }
}
