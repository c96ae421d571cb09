/*
 * Holds typed references to the views of the shop order details layout and to the
 * ShopOrderDetailsViewModule bound to it. Static factories inflate integral_shop_order_details or
 * wrap a view already inflated from it. Each factory ends in a ViewDataBinding call keyed by that
 * layout, which yields a concrete subclass. That subclass fills the fields through the protected
 * constructor and implements setShopOrderDetailsViewModule.
 */
package top.torrovio.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.integral.R;
import top.torrovio.integral.viewmodel.ShopOrderDetailsViewModule;

/**
 * The twelve view fields are final and annotated non-null, so a subclass must supply a view for
 * each when it constructs this object.
 */
public abstract class IntegralShopOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FixStatusBarToolbar fixStatusBarToolbar;

  @NonNull
  public final TextView integralAddr;

  @NonNull
  public final CardView integralCardview;

  @NonNull
  public final ImageView integralImage;

  @NonNull
  public final TextView integralTextview11;

  @NonNull
  public final TextView integralTextview12;

  @NonNull
  public final TextView integralTextview13;

  @NonNull
  public final TextView integralTextview15;

  @NonNull
  public final TextView integralTextview16;

  @NonNull
  public final TextView integralTextview17;

  @NonNull
  public final View integralView4;

  @NonNull
  public final View integralView5;

  @Bindable
  protected ShopOrderDetailsViewModule mShopOrderDetailsViewModule;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The views are stored
   * by position, so callers must pass them in this parameter order.
   */
  protected IntegralShopOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FixStatusBarToolbar fixStatusBarToolbar, TextView integralAddr,
      CardView integralCardview, ImageView integralImage, TextView integralTextview11,
      TextView integralTextview12, TextView integralTextview13, TextView integralTextview15,
      TextView integralTextview16, TextView integralTextview17, View integralView4,
      View integralView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixStatusBarToolbar = fixStatusBarToolbar;
    this.integralAddr = integralAddr;
    this.integralCardview = integralCardview;
    this.integralImage = integralImage;
    this.integralTextview11 = integralTextview11;
    this.integralTextview12 = integralTextview12;
    this.integralTextview13 = integralTextview13;
    this.integralTextview15 = integralTextview15;
    this.integralTextview16 = integralTextview16;
    this.integralTextview17 = integralTextview17;
    this.integralView4 = integralView4;
    this.integralView5 = integralView5;
  }

  /**
   * Implementations decide how a new model reaches the views; the getter only returns the stored
   * field.
   */
  public abstract void setShopOrderDetailsViewModule(
      @Nullable ShopOrderDetailsViewModule shopOrderDetailsViewModule);

  @Nullable
  public ShopOrderDetailsViewModule getShopOrderDetailsViewModule() {
    return mShopOrderDetailsViewModule;
  }

  /**
   * Inflates against root; with attachToRoot false the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static IntegralShopOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Deprecated overload that takes an explicit binding component and passes it on unchanged.
   */
  @NonNull
  @Deprecated
  public static IntegralShopOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralShopOrderDetailsBinding>inflateInternal(inflater, R.layout.integral_shop_order_details, root, attachToRoot, component);
  }
  /**
   * Inflates with a null parent and no attachment, so no container's layout parameters apply.
   */
  @NonNull
  public static IntegralShopOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static IntegralShopOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
    return ViewDataBinding.<IntegralShopOrderDetailsBinding>inflateInternal(inflater, R.layout.integral_shop_order_details, null, false, component);
  }
  /**
   * Binds an existing view instead of inflating one. The view must come from
   * integral_shop_order_details for the layout lookup to match.
   */
  @NonNull
  public static IntegralShopOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Deprecated overload that forwards the given component, the view and the layout id to
   * ViewDataBinding.bind.
   */
  @NonNull
  @Deprecated
  public static IntegralShopOrderDetailsBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
    return ViewDataBinding.<IntegralShopOrderDetailsBinding>bind(component, view, R.layout.integral_shop_order_details);
  }
}
