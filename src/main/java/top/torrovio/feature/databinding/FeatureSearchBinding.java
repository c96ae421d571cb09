/*
 * Gives typed access to the feature_search layout: a cancel TextView, a LinearLayout container, a
 * RecyclerView and a search EditText. The bindable search model is typed as the general
 * BaseViewModel, so any subclass of it can be stored. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.feature_search, and each bind overload ends in the
 * inherited ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;

public abstract class FeatureSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final EditText searchEdit;

  /**
   * Declared as BaseViewModel, so code that needs a specific model type must cast the value from
   * getSearchFragmentVM. It is null until a model is set.
   */
  @Bindable
  protected BaseViewModel mSearchFragmentVM;

  protected FeatureSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      LinearLayout container,
      RecyclerView recycleView,
      EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
    this.recycleView = recycleView;
    this.searchEdit = searchEdit;
  }

  /**
   * Implementations store the model; null clears it.
   */
  public abstract void setSearchFragmentVM(@Nullable BaseViewModel searchFragmentVM);

  @Nullable
  public BaseViewModel getSearchFragmentVM() {
    return mSearchFragmentVM;
  }

  @NonNull
  public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; otherwise the inflated view is added to
    // root.
    return ViewDataBinding.<FeatureSearchBinding>inflateInternal(inflater, R.layout.feature_search, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root keeps no layout params from its XML until the caller
    // attaches it.
    return ViewDataBinding.<FeatureSearchBinding>inflateInternal(inflater, R.layout.feature_search, null, false, component);
  }

  public static FeatureSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeatureSearchBinding)bind(component, view, R.layout.feature_search);
  }
}
