/*
 * Gives typed access to the feature_myhouses layout: a CollapsingAppBar, a RecyclerView for houses
 * and an androidx NestedScrollView, plus a bindable MyHousesViewModel. The four inflate overloads
 * pair up: each two-argument-or-fewer form supplies DataBindingUtil.getDefaultComponent() to its
 * component-taking form, which calls ViewDataBinding.inflateInternal with
 * R.layout.feature_myhouses. bind(View) likewise delegates to bind(View, Object), which casts the
 * result of the inherited ViewDataBinding.bind.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.feature.R;
import top.torrovio.feature.houses.MyHousesViewModel;
import top.torrovio.foundation.widget.CollapsingAppBar;

public abstract class FeatureMyhousesBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final RecyclerView houseRecycle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Null until setMyHouseViewModel stores a model; getMyHouseViewModel returns the stored
   * reference.
   */
  @Bindable
  protected MyHousesViewModel mMyHouseViewModel;

  protected FeatureMyhousesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingAppBar collapsingBar,
      RecyclerView houseRecycle,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingBar = collapsingBar;
    this.houseRecycle = houseRecycle;
    this.nestedScrollView = nestedScrollView;
  }

  public abstract void setMyHouseViewModel(@Nullable MyHousesViewModel myHouseViewModel);

  @Nullable
  public MyHousesViewModel getMyHouseViewModel() {
    return mMyHouseViewModel;
  }

  @NonNull
  public static FeatureMyhousesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureMyhousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root supplies only
    // layout params.
    return ViewDataBinding.<FeatureMyhousesBinding>inflateInternal(inflater, R.layout.feature_myhouses, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureMyhousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureMyhousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached view whose XML layout
    // params the inflater has not applied.
    return ViewDataBinding.<FeatureMyhousesBinding>inflateInternal(inflater, R.layout.feature_myhouses, null, false, component);
  }

  public static FeatureMyhousesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureMyhousesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeatureMyhousesBinding)bind(component, view, R.layout.feature_myhouses);
  }
}
