/*
 * Holds the views of the rentalandsalescenter_search layout, including a Baidu MapView, a
 * RecyclerView and a text input, plus a SearchViewModel in mSearchFragmentVM. The static inflate
 * and bind methods give this layout's id to ViewDataBinding and return the subclass it creates.
 * That subclass finds each view and passes it, cast, to the protected constructor, which keeps
 * them in public final fields.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.viewmodel.SearchViewModel;

/**
 * Abstract since the view model setter and the binding logic come from a subclass; each view field
 * is assigned once, in the constructor.
 */
public abstract class RentalandsalescenterSearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button determine;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final View line;

  /**
   * Map widget from the Baidu map SDK, exposed like the other views.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout searchInput;

  @Bindable
  protected SearchViewModel mSearchFragmentVM;

  /**
   * The layout root is not among these parameters; the subclass keeps it itself.
   */
  protected RentalandsalescenterSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, Button determine, ImageView indicator,
      EditText inputEdit, View line, MapView mapView, RecyclerView recycleView,
      LinearLayout search, ImageView searchImage, LinearLayout searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.determine = determine;
    this.indicator = indicator;
    this.inputEdit = inputEdit;
    this.line = line;
    this.mapView = mapView;
    this.recycleView = recycleView;
    this.search = search;
    this.searchImage = searchImage;
    this.searchInput = searchInput;
  }

  /**
   * The implementation decides whether storing a model also updates the views.
   */
  public abstract void setSearchFragmentVM(@Nullable SearchViewModel SearchFragmentVM);

  @Nullable
  public SearchViewModel getSearchFragmentVM() {
    return mSearchFragmentVM;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only lends layout
   * parameters, and a null root lends none.
   */
  @NonNull
  public static RentalandsalescenterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rentalandsalescenter_search and returns its binding as
    // this type.
    return ViewDataBinding.<RentalandsalescenterSearchBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_search, root, attachToRoot, component);
  }

  /**
   * Forwards to the overload that inflates without a parent, using the default
   * DataBindingComponent.
   */
  @NonNull
  public static RentalandsalescenterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RentalandsalescenterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<RentalandsalescenterSearchBinding>inflateInternal(inflater, R.layout.rentalandsalescenter_search, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout through the default component.
   */
  public static RentalandsalescenterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RentalandsalescenterSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from R.layout.rentalandsalescenter_search, because the layout
    // id decides which binding class is created.
    return (RentalandsalescenterSearchBinding)bind(component, view, R.layout.rentalandsalescenter_search);
  }
}
