/*
 * Gives typed access to the fleamarket_home layout. The add image and the recycler view are
 * exposed as final fields, and the home view model is held in a bindable field. The static inflate
 * and bind methods all pass R.layout.fleamarket_home to ViewDataBinding, and a concrete subclass
 * supplies the setter.
 */
package top.torrovio.fleamarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.fleamarket.R;
import top.torrovio.fleamarket.viewmodel.HomeViewModel;

public abstract class FleamarketHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Only the subclass setter writes this field. getHomeFragmentVM reads it back and returns null
   * until a model has been set.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  /**
   * The local field count tells the base class how many observable fields it watches. The views
   * arrive already resolved from the layout, so this constructor only stores them.
   */
  protected FleamarketHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.recycleView = recycleView;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static FleamarketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil. That component is null unless
    // one was installed there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FleamarketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root at once. With it false, root
    // only supplies layout params.
    return ViewDataBinding.<FleamarketHomeBinding>inflateInternal(inflater, R.layout.fleamarket_home, root, attachToRoot, component);
  }

  @NonNull
  public static FleamarketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FleamarketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachment is off, so the returned root starts detached. The caller
    // must add getRoot() to a container itself.
    return ViewDataBinding.<FleamarketHomeBinding>inflateInternal(inflater, R.layout.fleamarket_home, null, false, component);
  }

  public static FleamarketHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FleamarketHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fleamarket_home layout. The base bind is typed as
    // ViewDataBinding, which is why the result is cast here.
    return (FleamarketHomeBinding)bind(component, view, R.layout.fleamarket_home);
  }
}
