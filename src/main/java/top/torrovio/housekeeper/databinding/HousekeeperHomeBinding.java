/*
 * Typed access to the housekeeper home layout: the header image, the header RecyclerView, the page
 * indicator and the root FrameLayout, plus a bindable view-model slot. Every static inflate and
 * bind factory goes through ViewDataBinding with R.layout.housekeeper_home, so the concrete
 * subclass for that layout does the view lookup. Callers inflate or bind once, then set the view
 * model with setHousekeeperHomeVM.
 */
package top.torrovio.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.gridlayoutmanager.PageIndicatorView;
import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.viewmodel.HousekeeperHomeViewModel;

public abstract class HousekeeperHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView headerRecycle;

  @NonNull
  public final PageIndicatorView indicator;

  /**
   * Unlike the other views, this one is the layout's root itself, taken from slot 0 of the
   * concrete class's bindings array.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set only through the abstract setter and null until then.
   */
  @Bindable
  protected HousekeeperHomeViewModel mHousekeeperHomeVM;

  /**
   * The view order here must match the casts in the concrete constructor, and rootView comes last.
   */
  protected HousekeeperHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, RecyclerView headerRecycle, PageIndicatorView indicator,
      FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.headerRecycle = headerRecycle;
    this.indicator = indicator;
    this.rootView = rootView;
  }

  public abstract void setHousekeeperHomeVM(@Nullable HousekeeperHomeViewModel housekeeperHomeVM);

  @Nullable
  public HousekeeperHomeViewModel getHousekeeperHomeVM() {
    return mHousekeeperHomeVM;
  }

  @NonNull
  public static HousekeeperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeeperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the view is also added to it.
    return ViewDataBinding.<HousekeeperHomeBinding>inflateInternal(inflater, R.layout.housekeeper_home, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeeperHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeeperHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached view with no parent layout params.
    return ViewDataBinding.<HousekeeperHomeBinding>inflateInternal(inflater, R.layout.housekeeper_home, null, false, component);
  }

  public static HousekeeperHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousekeeperHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to come from the home layout for the cast to hold.
    return (HousekeeperHomeBinding)bind(component, view, R.layout.housekeeper_home);
  }
}
