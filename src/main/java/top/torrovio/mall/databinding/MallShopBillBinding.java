/*
 * Exposes the views of the mall_shop_bill layout as typed final fields, among them the concatName
 * and concatPhone inputs with their delete icons, the mallBuy button and a RecyclerView, and holds
 * the ShopBillViewModel that the layout's expressions read. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on, and all inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.mall_shop_bill. bind wraps a view already inflated
 * from that layout. A concrete subclass supplies setShopBillFragmentVM and the binding work.
 */
package top.torrovio.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import top.torrovio.foundation.widget.PhoneEditText;
import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.ShopBillViewModel;

public abstract class MallShopBillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView concatDelete;

  @NonNull
  public final EditText concatName;

  @NonNull
  public final PhoneEditText concatPhone;

  @NonNull
  public final TextView concatPhoneText;

  @NonNull
  public final TextView concatText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final SuperTextView houseInfo;

  @NonNull
  public final SuperButton mallBuy;

  @NonNull
  public final NestedScrollView mallNestedscrollview;

  @NonNull
  public final TextView mallPayTip;

  @NonNull
  public final View mallView7;

  @NonNull
  public final CardView payUserInfo;

  @NonNull
  public final ImageView phoneDelete;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Null until a subclass's setter stores a view model; the getter returns it as is.
   */
  @Bindable
  protected ShopBillViewModel mShopBillFragmentVM;

  /**
   * The subclass passes every view and the number of observable fields it tracks; each view is
   * kept in a final field so callers reach it without a lookup by id.
   */
  protected MallShopBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView concatDelete, EditText concatName, PhoneEditText concatPhone,
      TextView concatPhoneText, TextView concatText, ConstraintLayout container, View divider1,
      View divider2, SuperTextView houseInfo, SuperButton mallBuy,
      NestedScrollView mallNestedscrollview, TextView mallPayTip, View mallView7,
      CardView payUserInfo, ImageView phoneDelete, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concatDelete = concatDelete;
    this.concatName = concatName;
    this.concatPhone = concatPhone;
    this.concatPhoneText = concatPhoneText;
    this.concatText = concatText;
    this.container = container;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.houseInfo = houseInfo;
    this.mallBuy = mallBuy;
    this.mallNestedscrollview = mallNestedscrollview;
    this.mallPayTip = mallPayTip;
    this.mallView7 = mallView7;
    this.payUserInfo = payUserInfo;
    this.phoneDelete = phoneDelete;
    this.recycleView = recycleView;
  }

  /**
   * Subclasses implement this to take the view model; the annotation allows null.
   */
  public abstract void setShopBillFragmentVM(@Nullable ShopBillViewModel shopBillFragmentVM);

  @Nullable
  public ShopBillViewModel getShopBillFragmentVM() {
    return mShopBillFragmentVM;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters and the
   * new view is not added to it.
   */
  @NonNull
  public static MallShopBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallShopBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallShopBillBinding>inflateInternal(inflater, R.layout.mall_shop_bill, root, attachToRoot, component);
  }

  @NonNull
  public static MallShopBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attachToRoot false, so the root view is returned detached.
   */
  @NonNull
  @Deprecated
  public static MallShopBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallShopBillBinding>inflateInternal(inflater, R.layout.mall_shop_bill, null, false, component);
  }

  /**
   * The view must be the root of a mall_shop_bill inflation, since the lookup uses that layout id
   * and the result is cast to this type.
   */
  public static MallShopBillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallShopBillBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallShopBillBinding)bind(component, view, R.layout.mall_shop_bill);
  }
}
