/*
 * Abstract binding for the shopping-car layout. It holds eight views from that layout as final
 * public fields, plus a bindable ShoppingCarViewModel. Its static inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or bind with R.layout.mall_shopping_car, and the library
 * returns the matching subclass instance for that layout. Subclasses must implement
 * setShoppingCarFragmentVM.
 */
package top.torrovio.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.ShoppingCarViewModel;

public abstract class MallShoppingCarBinding extends ViewDataBinding {
  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its observer slots, and the view
   * arguments are stored without checks. The subclass casts them from its mapped binding array.
   */
  protected MallShoppingCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView allCheckImage, Group bottom, LinearLayout mallAllCheck,
                                   SuperButton mallBuy, View mallView8, RecyclerView recycleView,
                                   SmartRefreshLayout smartLayout, TextView totalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCheckImage = allCheckImage;
    this.bottom = bottom;
    this.mallAllCheck = mallAllCheck;
    this.mallBuy = mallBuy;
    this.mallView8 = mallView8;
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
    this.totalMoney = totalMoney;
  }

  @NonNull public final ImageView allCheckImage;

  @NonNull public final Group bottom;

  @NonNull public final LinearLayout mallAllCheck;

  @NonNull public final SuperButton mallBuy;

  @NonNull public final View mallView8;

  @NonNull public final RecyclerView recycleView;

  @NonNull public final SmartRefreshLayout smartLayout;

  @NonNull public final TextView totalMoney;

  @Bindable
  protected ShoppingCarViewModel mShoppingCarFragmentVM;

  @Nullable
  public ShoppingCarViewModel getShoppingCarFragmentVM() {
    return mShoppingCarFragmentVM;
  }

  /**
   * Each subclass decides what storing a new view model does to the views.
   */
  public abstract void setShoppingCarFragmentVM(@Nullable ShoppingCarViewModel shoppingCarFragmentVM);

  @NonNull
  public static MallShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root. When attachToRoot is false, root is used only for layout
    // parameters.
    return ViewDataBinding.<MallShoppingCarBinding>inflateInternal(inflater, R.layout.mall_shopping_car, root, attachToRoot, component);
  }

  @NonNull
  public static MallShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller must add binding.getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<MallShoppingCarBinding>inflateInternal(inflater, R.layout.mall_shopping_car, null, false, component);
  }

  public static MallShoppingCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallShoppingCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from mall_shopping_car, because the library picks
    // the binding class by that layout id.
    return (MallShoppingCarBinding)bind(component, view, R.layout.mall_shopping_car);
  }
}
