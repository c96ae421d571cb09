/*
 * Holds the views of the rentalandsalescenter_center layout as typed final fields, plus one
 * bindable HouseCenterViewModel variable. Callers get an instance in one of two ways: they inflate
 * the layout through an inflate overload, or they wrap a view that is already inflated with bind.
 * Both routes end in ViewDataBinding, which builds the concrete subclass and hands each located
 * view to the protected constructor. The subclass setter stores the view model, and
 * getHouseCenterViewModel reads it back.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.HouseCenterViewModel;
import top.torrovio.rentalandsalescenter.widget.RentalandsalescenterHouseConditionView;

/**
 * Abstract because the concrete subclass supplies the variable setter and the binding pass;
 * callers depend only on the fields and static factories here.
 */
public abstract class RentalandsalescenterCenterBinding extends ViewDataBinding {
  /**
   * area, price, type and filter share the type RentalandsalescenterHouseConditionView but are
   * separate views, each filled from its own slot of the subclass's bindings array.
   */
  @NonNull
  public final RentalandsalescenterHouseConditionView area;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final View downView;

  @NonNull
  public final RentalandsalescenterHouseConditionView filter;

  @NonNull
  public final ImageView fixToolbarBackImg;

  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final RentalandsalescenterHouseConditionView price;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RentalandsalescenterHouseConditionView type;

  /**
   * Stays null until setHouseCenterViewModel runs in the subclass.
   */
  @Bindable
  protected HouseCenterViewModel mHouseCenterViewModel;

  protected RentalandsalescenterCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RentalandsalescenterHouseConditionView area, LinearLayout back,
      View downView, RentalandsalescenterHouseConditionView filter, ImageView fixToolbarBackImg,
      EditText inputSearchText, RentalandsalescenterHouseConditionView price,
      RecyclerView recycleView, SmartRefreshLayout smartLayout,
      RentalandsalescenterHouseConditionView type) {
    // The base constructor must run before the fields are set. The assignments copy references in
    // parameter order, so swapping two arguments of the same type, such as area and price, would
    // attach the wrong view without any error.
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.back = back;
    this.downView = downView;
    this.filter = filter;
    this.fixToolbarBackImg = fixToolbarBackImg;
    this.inputSearchText = inputSearchText;
    this.price = price;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
    this.type = type;
  }

  public abstract void setHouseCenterViewModel(@Nullable HouseCenterViewModel houseCenterViewModel);

  @Nullable
  public HouseCenterViewModel getHouseCenterViewModel() {
    return mHouseCenterViewModel;
  }

  @NonNull
  public static RentalandsalescenterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so this overload behaves like the
    // deprecated one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rentalandsalescenter_center under root, attaching only
    // when attachToRoot is true, and returns the binding for the new view tree.
    return ViewDataBinding.<RentalandsalescenterCenterBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_center, root, attachToRoot, component);
  }

  @NonNull
  public static RentalandsalescenterCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<RentalandsalescenterCenterBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_center, null, false, component);
  }

  public static RentalandsalescenterCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentalandsalescenterCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the layout id resolves to
    // this binding type.
    return (RentalandsalescenterCenterBinding)bind(component, view, R.layout.rentalandsalescenter_center);
  }
}
