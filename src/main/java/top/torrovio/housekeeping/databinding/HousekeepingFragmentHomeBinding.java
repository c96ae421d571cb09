/*
 * Holds typed references to the views of the housekeeping_fragment_home layout and to the
 * HomeViewModule variable declared for it. A concrete subclass supplies the views through the
 * protected constructor and implements setHomeViewModule. The static inflate and bind factories
 * create instances for R.layout.housekeeping_fragment_home. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants that call
 * into ViewDataBinding.
 */
package top.torrovio.housekeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.HomeViewModule;

public abstract class HousekeepingFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotService;

  @NonNull
  public final RecyclerView hotserviceRecyclerView;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final ImageView topCardImage;

  /**
   * Returned unchanged by getHomeViewModule; it stays null until the subclass setter stores a
   * value.
   */
  @Bindable
  protected HomeViewModule mHomeViewModule;

  /**
   * Receives views already looked up in the inflated hierarchy; the local field count sizes the
   * base class's tracking of observable fields.
   */
  protected HousekeepingFragmentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hotService, RecyclerView hotserviceRecyclerView,
      TextView houseName, CardView topCard, ImageView topCardImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotService = hotService;
    this.hotserviceRecyclerView = hotserviceRecyclerView;
    this.houseName = houseName;
    this.topCard = topCard;
    this.topCardImage = topCardImage;
  }

  /**
   * Implemented by the concrete binding, which owns what happens when a new view model is stored.
   */
  public abstract void setHomeViewModule(@Nullable HomeViewModule homeViewModule);

  @Nullable
  public HomeViewModule getHomeViewModule() {
    return mHomeViewModule;
  }

  @NonNull
  public static HousekeepingFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousekeepingFragmentHomeBinding>inflateInternal(inflater, R.layout.housekeeping_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeepingFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<HousekeepingFragmentHomeBinding>inflateInternal(inflater, R.layout.housekeeping_fragment_home, null, false, component);
  }

  @NonNull
  public static HousekeepingFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a housekeeping_fragment_home layout for the cast to
    // hold.
    return (HousekeepingFragmentHomeBinding)bind(component, view, R.layout.housekeeping_fragment_home);
  }
}
