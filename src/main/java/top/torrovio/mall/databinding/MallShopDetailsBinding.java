/*
 * Declares the views and the view-model variable for the mall_shop_details layout, and provides
 * static ways to create a binding for it. The views are fixed at construction through final
 * fields. Subclasses supply setShopDetailsFragmentVM to react when the variable changes. inflate
 * builds the layout from scratch, while bind attaches to a view already inflated from that layout.
 */
package top.torrovio.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.bigkoo.convenientbanner.ConvenientBanner;

import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.ShopDetailsViewModel;
import top.torrovio.mall.widget.ShoppingCarImageView;
import top.torrovio.weblib.TBSWebView;

public abstract class MallShopDetailsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TBSWebView content;

  @NonNull
  public final FixStatusBarToolbar fixStatusBarToolbar;

  @NonNull
  public final SuperButton mallAddShoppingCar;

  @NonNull
  public final ConvenientBanner mallBanner;

  @NonNull
  public final SuperButton mallBuy;

  @NonNull
  public final ConstraintLayout mallLinearlayout;

  @NonNull
  public final NestedScrollView mallNestedscrollview2;

  @NonNull
  public final EditText mallSpecification;

  @NonNull
  public final TextView mallTextview;

  @NonNull
  public final TextView mallTextview2;

  @NonNull
  public final TextView mallTextview3;

  @NonNull
  public final TextView mallTextview4;

  @NonNull
  public final TextView mallTextview5;

  @NonNull
  public final View mallView;

  @NonNull
  public final View mallView11;

  @NonNull
  public final View mallView2;

  @NonNull
  public final TextView noStock;

  @NonNull
  public final ShoppingCarImageView shoppingCar;

  /**
   * Holds the view-model variable. It is read through getShopDetailsFragmentVM, assigned by the
   * subclass setter, and is null until one is set.
   */
  @Bindable
  protected ShopDetailsViewModel mShopDetailsFragmentVM;

  protected MallShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TBSWebView content, FixStatusBarToolbar fixStatusBarToolbar, SuperButton mallAddShoppingCar,
      ConvenientBanner mallBanner, SuperButton mallBuy, ConstraintLayout mallLinearlayout,
      NestedScrollView mallNestedscrollview2, EditText mallSpecification, TextView mallTextview,
      TextView mallTextview2, TextView mallTextview3, TextView mallTextview4, TextView mallTextview5,
      View mallView, View mallView11, View mallView2, TextView noStock,
      ShoppingCarImageView shoppingCar) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks, and
    // each view below is stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.fixStatusBarToolbar = fixStatusBarToolbar;
    this.mallAddShoppingCar = mallAddShoppingCar;
    this.mallBanner = mallBanner;
    this.mallBuy = mallBuy;
    this.mallLinearlayout = mallLinearlayout;
    this.mallNestedscrollview2 = mallNestedscrollview2;
    this.mallSpecification = mallSpecification;
    this.mallTextview = mallTextview;
    this.mallTextview2 = mallTextview2;
    this.mallTextview3 = mallTextview3;
    this.mallTextview4 = mallTextview4;
    this.mallTextview5 = mallTextview5;
    this.mallView = mallView;
    this.mallView11 = mallView11;
    this.mallView2 = mallView2;
    this.noStock = noStock;
    this.shoppingCar = shoppingCar;
  }

  public abstract void setShopDetailsFragmentVM(@Nullable ShopDetailsViewModel shopDetailsFragmentVM);

  @Nullable
  public ShopDetailsViewModel getShopDetailsFragmentVM() {
    return mShopDetailsFragmentVM;
  }

  @NonNull
  public static MallShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mall_shop_details with root as parent. attachToRoot decides whether the
    // result is added to root, as with LayoutInflater.
    return ViewDataBinding.<MallShopDetailsBinding>inflateInternal(inflater, R.layout.mall_shop_details, root, attachToRoot, component);
  }

  @NonNull
  public static MallShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is never attached and no parent layout params
    // apply.
    return ViewDataBinding.<MallShopDetailsBinding>inflateInternal(inflater, R.layout.mall_shop_details, null, false, component);
  }

  public static MallShopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding class for this layout and returns it cast. view must be the
    // root of an inflated mall_shop_details.
    return (MallShopDetailsBinding)bind(component, view, R.layout.mall_shop_details);
  }
}
