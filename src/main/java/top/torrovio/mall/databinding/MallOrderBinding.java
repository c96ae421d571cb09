/*
 * Binds the mall_order layout to a tab strip, a list inside a pull-to-refresh container, and an
 * order view model. Callers create it through one of the inflate overloads or wrap an already
 * inflated view with bind. Each path ends in the data binding library, which picks the concrete
 * subclass for this layout. The view model sits in a bindable field that the getter reads, while
 * writing it is left to the subclass's setter.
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

import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.OrderViewModel;

public abstract class MallOrderBinding extends ViewDataBinding {
  protected MallOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             PagerSlidingTabStrip pagerSlidingTabStrip, RecyclerView recycleView,
                             SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerSlidingTabStrip = pagerSlidingTabStrip;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  @NonNull public final PagerSlidingTabStrip pagerSlidingTabStrip;

  @NonNull public final RecyclerView recycleView;

  @NonNull public final SmartRefreshLayout smartLayout;

  @Bindable
  protected OrderViewModel mOrderFragmentVM;

  @Nullable
  public OrderViewModel getOrderFragmentVM() {
    return mOrderFragmentVM;
  }

  /**
   * Implemented by the concrete binding for this layout; getOrderFragmentVM only reflects what
   * that setter has stored, and null clears it.
   */
  public abstract void setOrderFragmentVM(@Nullable OrderViewModel orderFragmentVM);

  @NonNull
  public static MallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<MallOrderBinding>inflateInternal(inflater, R.layout.mall_order, root, attachToRoot, component);
  }

  @NonNull
  public static MallOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached and without layout parameters from a
    // container.
    return ViewDataBinding.<MallOrderBinding>inflateInternal(inflater, R.layout.mall_order, null, false, component);
  }

  public static MallOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, which is what
    // makes this cast hold.
    return (MallOrderBinding)bind(component, view, R.layout.mall_order);
  }
}
