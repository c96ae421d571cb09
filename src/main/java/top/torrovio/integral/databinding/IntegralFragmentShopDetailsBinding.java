/*
 * Holds typed references to the views of the shop details layout and to the ShopDetailsViewModule
 * bound to it. It also offers static factories that inflate that layout or wrap a view already
 * inflated from it. Every factory ends in a ViewDataBinding call keyed by
 * R.layout.integral_fragment_shop_details, so the returned object is a concrete subclass.
 * IntegralFragmentShopDetailsBindingImpl in this document is such a subclass: it fills these
 * fields and pushes view model values into four of the text views.
 */
package top.torrovio.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.bigkoo.convenientbanner.ConvenientBanner;

import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.integral.R;
import top.torrovio.integral.viewmodel.ShopDetailsViewModule;
import top.torrovio.weblib.TBSWebView;

/**
 * Fields are final and set once in the constructor, so each reference stays tied to the view found
 * at construction. They are annotated non-null, so a subclass must pass a view for every one.
 */
public abstract class IntegralFragmentShopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final TBSWebView content;

  @NonNull
  public final ConstraintLayout cover;

  @NonNull
  public final FixStatusBarToolbar fixStatusBarToolbar;

  @NonNull
  public final TextView integralContent;

  @NonNull
  public final TextView integralCoverContent;

  @NonNull
  public final TextView integralCoverSpecifications;

  @NonNull
  public final TextView integralName;

  @NonNull
  public final SuperButton integralRedeemNow;

  @NonNull
  public final TextView integralScore;

  @NonNull
  public final ConvenientBanner integralShopDetailsBanner;

  @NonNull
  public final TextView integralSpecifications;

  @NonNull
  public final TextView integralTextview10;

  @NonNull
  public final TextView integralTextview2;

  @NonNull
  public final View integralView17;

  @NonNull
  public final View integralView18;

  @NonNull
  public final View integralView3;

  @NonNull
  public final View integralView7;

  @NonNull
  public final View integralView8;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TBSWebView specifications;

  @NonNull
  public final ImageView toTop;

  @Bindable
  protected ShopDetailsViewModule mShopDetailsModule;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass in this
   * document passes 4, one per LiveData it watches. The view arguments are stored by position, so
   * the caller's argument order must match this parameter order.
   */
  protected IntegralFragmentShopDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group bottomGroup, TBSWebView content, ConstraintLayout cover,
      FixStatusBarToolbar fixStatusBarToolbar, TextView integralContent,
      TextView integralCoverContent, TextView integralCoverSpecifications, TextView integralName,
      SuperButton integralRedeemNow, TextView integralScore,
      ConvenientBanner integralShopDetailsBanner, TextView integralSpecifications,
      TextView integralTextview10, TextView integralTextview2, View integralView17,
      View integralView18, View integralView3, View integralView7, View integralView8,
      NestedScrollView nestedScrollView, TextView score, TBSWebView specifications,
      ImageView toTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.content = content;
    this.cover = cover;
    this.fixStatusBarToolbar = fixStatusBarToolbar;
    this.integralContent = integralContent;
    this.integralCoverContent = integralCoverContent;
    this.integralCoverSpecifications = integralCoverSpecifications;
    this.integralName = integralName;
    this.integralRedeemNow = integralRedeemNow;
    this.integralScore = integralScore;
    this.integralShopDetailsBanner = integralShopDetailsBanner;
    this.integralSpecifications = integralSpecifications;
    this.integralTextview10 = integralTextview10;
    this.integralTextview2 = integralTextview2;
    this.integralView17 = integralView17;
    this.integralView18 = integralView18;
    this.integralView3 = integralView3;
    this.integralView7 = integralView7;
    this.integralView8 = integralView8;
    this.nestedScrollView = nestedScrollView;
    this.score = score;
    this.specifications = specifications;
    this.toTop = toTop;
  }

  /**
   * An implementation stores the model, marks it dirty and schedules a rebind. The views change on
   * the next executeBindings pass, not inside this call.
   */
  public abstract void setShopDetailsModule(@Nullable ShopDetailsViewModule shopDetailsModule);

  @Nullable
  public ShopDetailsViewModule getShopDetailsModule() {
    return mShopDetailsModule;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static IntegralFragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Deprecated overload that takes an explicit binding component and passes it to inflateInternal
   * unchanged.
   */
  @NonNull
  @Deprecated
  public static IntegralFragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralFragmentShopDetailsBinding>inflateInternal(inflater, R.layout.integral_fragment_shop_details, root, attachToRoot, component);
  }
  /**
   * Inflates with a null parent and no attachment, so layout parameters are not resolved against
   * any container.
   */
  @NonNull
  public static IntegralFragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static IntegralFragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
    return ViewDataBinding.<IntegralFragmentShopDetailsBinding>inflateInternal(inflater, R.layout.integral_fragment_shop_details, null, false, component);
  }
  /**
   * Wraps a view already inflated from integral_fragment_shop_details instead of inflating a new
   * one.
   */
  @NonNull
  public static IntegralFragmentShopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static IntegralFragmentShopDetailsBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
    return ViewDataBinding.<IntegralFragmentShopDetailsBinding>bind(component, view, R.layout.integral_fragment_shop_details);
  }
}
