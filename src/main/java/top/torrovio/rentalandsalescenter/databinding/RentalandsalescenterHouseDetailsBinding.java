/*
 * Holds the views of the rentalandsalescenter_house_details layout as typed final fields, plus one
 * bindable HouseDetailsViewModel variable. The fields include a ConvenientBanner, a
 * TextureMapView, two RecyclerViews, a ConstraintLayout Group, a NestedScrollView, and numbered
 * TextViews and plain Views. As with the other bindings, inflate or bind creates the concrete
 * subclass through ViewDataBinding. That subclass passes the located views to the protected
 * constructor in parameter order. A protected field holds the view model; the subclass setter
 * writes it and the getter reads it.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.TextureMapView;
import com.bigkoo.convenientbanner.ConvenientBanner;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.HouseDetailsViewModel;

/**
 * Abstract so a subclass provides the view model setter; the public surface is the fields and the
 * static factories.
 */
public abstract class RentalandsalescenterHouseDetailsBinding extends ViewDataBinding {
  /**
   * Declared as a raw ConvenientBanner, so callers set up its pages and holder types themselves.
   */
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView details;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references. Changing one
   * referenced view alone can be overridden when the group's visibility is applied.
   */
  @NonNull
  public final Group houseSupport;

  /**
   * Only the map view reference is held here; this class does not drive the map's lifecycle.
   */
  @NonNull
  public final TextureMapView map;

  /**
   * Typed NestedScrollView, unlike the plain View fields, so scroll methods are available on it.
   */
  @NonNull
  public final NestedScrollView rentalandsalescenterNestedscrollview;

  /**
   * The numeric suffixes come from layout ids, and the constructor orders them as strings. That is
   * why 10 to 13 come before 4 to 9 in its parameter list.
   */
  @NonNull
  public final TextView rentalandsalescenterTextview10;

  @NonNull
  public final TextView rentalandsalescenterTextview11;

  @NonNull
  public final TextView rentalandsalescenterTextview12;

  @NonNull
  public final TextView rentalandsalescenterTextview13;

  @NonNull
  public final TextView rentalandsalescenterTextview4;

  @NonNull
  public final TextView rentalandsalescenterTextview5;

  @NonNull
  public final TextView rentalandsalescenterTextview6;

  @NonNull
  public final TextView rentalandsalescenterTextview7;

  @NonNull
  public final TextView rentalandsalescenterTextview8;

  @NonNull
  public final TextView rentalandsalescenterTextview9;

  @NonNull
  public final View rentalandsalescenterView10;

  @NonNull
  public final View rentalandsalescenterView11;

  @NonNull
  public final View rentalandsalescenterView12;

  @NonNull
  public final View rentalandsalescenterView13;

  @NonNull
  public final View rentalandsalescenterView14;

  /**
   * support is a TextView, while supportDivider is a plain View and supportRecyclerview a
   * RecyclerView; each is a distinct view.
   */
  @NonNull
  public final TextView support;

  @NonNull
  public final View supportDivider;

  @NonNull
  public final RecyclerView supportRecyclerview;

  /**
   * Null until the subclass setter assigns a view model.
   */
  @Bindable
  protected HouseDetailsViewModel mHouseDetailsViewModel;

  protected RentalandsalescenterHouseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConvenientBanner banner, LinearLayout call, ConstraintLayout container,
      RecyclerView details, Group houseSupport, TextureMapView map,
      NestedScrollView rentalandsalescenterNestedscrollview, TextView rentalandsalescenterTextview10,
      TextView rentalandsalescenterTextview11, TextView rentalandsalescenterTextview12,
      TextView rentalandsalescenterTextview13, TextView rentalandsalescenterTextview4,
      TextView rentalandsalescenterTextview5, TextView rentalandsalescenterTextview6,
      TextView rentalandsalescenterTextview7, TextView rentalandsalescenterTextview8,
      TextView rentalandsalescenterTextview9, View rentalandsalescenterView10,
      View rentalandsalescenterView11, View rentalandsalescenterView12,
      View rentalandsalescenterView13, View rentalandsalescenterView14, TextView support,
      View supportDivider, RecyclerView supportRecyclerview) {
    // Each of the 25 views is copied in parameter order. Many share the type TextView or View, so
    // passing them in a different order would compile but attach the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.call = call;
    this.container = container;
    this.details = details;
    this.houseSupport = houseSupport;
    this.map = map;
    this.rentalandsalescenterNestedscrollview = rentalandsalescenterNestedscrollview;
    this.rentalandsalescenterTextview10 = rentalandsalescenterTextview10;
    this.rentalandsalescenterTextview11 = rentalandsalescenterTextview11;
    this.rentalandsalescenterTextview12 = rentalandsalescenterTextview12;
    this.rentalandsalescenterTextview13 = rentalandsalescenterTextview13;
    this.rentalandsalescenterTextview4 = rentalandsalescenterTextview4;
    this.rentalandsalescenterTextview5 = rentalandsalescenterTextview5;
    this.rentalandsalescenterTextview6 = rentalandsalescenterTextview6;
    this.rentalandsalescenterTextview7 = rentalandsalescenterTextview7;
    this.rentalandsalescenterTextview8 = rentalandsalescenterTextview8;
    this.rentalandsalescenterTextview9 = rentalandsalescenterTextview9;
    this.rentalandsalescenterView10 = rentalandsalescenterView10;
    this.rentalandsalescenterView11 = rentalandsalescenterView11;
    this.rentalandsalescenterView12 = rentalandsalescenterView12;
    this.rentalandsalescenterView13 = rentalandsalescenterView13;
    this.rentalandsalescenterView14 = rentalandsalescenterView14;
    this.support = support;
    this.supportDivider = supportDivider;
    this.supportRecyclerview = supportRecyclerview;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the view model also
   * triggers a rebind.
   */
  public abstract void setHouseDetailsViewModel(@Nullable HouseDetailsViewModel houseDetailsViewModel);

  @Nullable
  public HouseDetailsViewModel getHouseDetailsViewModel() {
    return mHouseDetailsViewModel;
  }

  @NonNull
  public static RentalandsalescenterHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, matching the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rentalandsalescenter_house_details under root and attaches only when
    // attachToRoot is true.
    return ViewDataBinding.<RentalandsalescenterHouseDetailsBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_house_details, root, attachToRoot, component);
  }

  @NonNull
  public static RentalandsalescenterHouseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<RentalandsalescenterHouseDetailsBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_house_details, null, false, component);
  }

  public static RentalandsalescenterHouseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentalandsalescenterHouseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the layout id maps to this
    // binding type.
    return (RentalandsalescenterHouseDetailsBinding)bind(component, view, R.layout.rentalandsalescenter_house_details);
  }
}
