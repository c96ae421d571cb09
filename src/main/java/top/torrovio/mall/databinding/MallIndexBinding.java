/*
 * Typed binding for the mall_index layout. It exposes the menu list, the service list and the
 * SmartRefreshLayout that wraps it, and holds an IndexViewModel variable. Its static inflate and
 * bind helpers hand R.layout.mall_index to ViewDataBinding, and MallIndexBindingImpl does the
 * concrete work.
 */
package top.torrovio.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.IndexViewModel;

public abstract class MallIndexBinding extends ViewDataBinding {
  /**
   * The three views come in already looked up by the subclass, in the order menu list, service
   * list, refresh layout, and are only stored.
   */
  protected MallIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             RecyclerView menuList, RecyclerView serviceList,
                             SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.serviceList = serviceList;
    this.smartLayout = smartLayout;
  }

  @NonNull public final RecyclerView menuList;

  @NonNull public final RecyclerView serviceList;

  @NonNull public final SmartRefreshLayout smartLayout;

  /**
   * Written by the subclass setter, and reachable by its BR id through setVariable.
   */
  @Bindable
  protected IndexViewModel mIndexFragmentVM;

  @Nullable
  public IndexViewModel getIndexFragmentVM() {
    return mIndexFragmentVM;
  }

  public abstract void setIndexFragmentVM(@Nullable IndexViewModel indexFragmentVM);

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true, the inflated tree joins
   * root.
   */
  @NonNull
  public static MallIndexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallIndexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties the binding to R.layout.mall_index, which must contain the three ids the subclass maps.
    return ViewDataBinding.<MallIndexBinding>inflateInternal(inflater, R.layout.mall_index, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller places the returned root view itself.
   */
  @NonNull
  public static MallIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallIndexBinding>inflateInternal(inflater, R.layout.mall_index, null, false, component);
  }

  /**
   * The view must come from mall_index, because the result is cast to this binding type.
   */
  public static MallIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallIndexBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallIndexBinding)bind(component, view, R.layout.mall_index);
  }
}
