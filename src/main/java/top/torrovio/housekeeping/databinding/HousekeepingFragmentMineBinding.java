/*
 * Holds typed references to the views of the housekeeping_fragment_mine layout and to the view
 * model stored in mMineViewModule. The layout is built from an app bar inside a coordinator
 * layout, a header card with images and text, a navigation bar field named orderType, and a
 * RecyclerView. A concrete subclass supplies every view through the protected constructor and
 * implements setMineViewModule. Callers obtain instances only through the static inflate and bind
 * factories, which resolve R.layout.housekeeping_fragment_mine. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 */
package top.torrovio.housekeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import top.torrovio.foundation.widget.BottomNavigation;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.MineViewModel;

public abstract class HousekeepingFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView housekeepingIcon;

  @NonNull
  public final TextView housekeepingName;

  @NonNull
  public final RecyclerView mineRecycleView;

  @NonNull
  public final TextView orderAll;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final BottomNavigation orderType;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView topHeader;

  @NonNull
  public final ImageView topImage;

  /**
   * Declared with type MineViewModel despite the field and accessor name; getMineViewModule
   * returns it as stored, so it is null until set.
   */
  @Bindable
  protected MineViewModel mMineViewModule;

  /**
   * Takes twelve views in a fixed order that must line up with how the subclass resolves them from
   * the inflated hierarchy; passing them in a different order would assign views to the wrong
   * fields or fail the casts.
   */
  protected HousekeepingFragmentMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
      View divider1, ImageView housekeepingIcon, TextView housekeepingName,
      RecyclerView mineRecycleView, TextView orderAll, TextView orderText,
      BottomNavigation orderType, FrameLayout rootView, CardView topHeader, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.divider1 = divider1;
    this.housekeepingIcon = housekeepingIcon;
    this.housekeepingName = housekeepingName;
    this.mineRecycleView = mineRecycleView;
    this.orderAll = orderAll;
    this.orderText = orderText;
    this.orderType = orderType;
    this.rootView = rootView;
    this.topHeader = topHeader;
    this.topImage = topImage;
  }

  /**
   * The concrete binding decides what storing the view model does.
   */
  public abstract void setMineViewModule(@Nullable MineViewModel mineViewModule);

  @Nullable
  public MineViewModel getMineViewModule() {
    return mMineViewModule;
  }

  @NonNull
  public static HousekeepingFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousekeepingFragmentMineBinding>inflateInternal(inflater, R.layout.housekeeping_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeepingFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<HousekeepingFragmentMineBinding>inflateInternal(inflater, R.layout.housekeeping_fragment_mine, null, false, component);
  }

  @NonNull
  public static HousekeepingFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingFragmentMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated housekeeping_fragment_mine layout, because the
    // binding found for it is cast to this type.
    return (HousekeepingFragmentMineBinding)bind(component, view, R.layout.housekeeping_fragment_mine);
  }
}
