/*
 * Declares the binding for the pay-detail layout: it exposes the layout's views as final fields,
 * which a subclass fills once through the constructor. It also holds a bindable PayDetailViewModel
 * slot whose setter that subclass supplies. The static inflate and bind methods create or attach
 * the binding for R.layout.housekeeping_pay_detail, falling back to DataBindingUtil's default
 * component when none is given.
 */
package top.torrovio.housekeeping.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.foundation.widget.PhoneEditText;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.PayDetailViewModel;
import top.torrovio.weblib.TBSWebView;

public abstract class HousekeepingPayDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottom;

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
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final SuperTextView houseInfo;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView payDetailDes;

  @NonNull
  public final View payDetailDone;

  @NonNull
  public final ImageView payDetailIcon;

  @NonNull
  public final TextView payDetailPre;

  @NonNull
  public final TextView payDetailPrice;

  @NonNull
  public final TextView payDetailRead1;

  @NonNull
  public final TextView payDetailRead2;

  @NonNull
  public final TBSWebView payDetailRules;

  @NonNull
  public final CardView payDetailSelectDate;

  @NonNull
  public final TextView payDetailSelectTime;

  @NonNull
  public final TextView payDetailSubtitle;

  @NonNull
  public final TextView payDetailSubtitle1;

  @NonNull
  public final TextView payDetailTitle;

  @NonNull
  public final CardView payDetails;

  @NonNull
  public final CardView payUserInfo;

  @NonNull
  public final ImageView phoneDelete;

  /**
   * Holds the view model last passed to the subclass setter; it is null before then.
   */
  @Bindable
  protected PayDetailViewModel mPayDetailVM;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The view
   * arguments are stored as given, with no checks.
   */
  protected HousekeepingPayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottom, ImageView concatDelete, EditText concatName,
      PhoneEditText concatPhone, TextView concatPhoneText, TextView concatText, View divider1,
      View divider2, SuperTextView houseInfo, TextView next, TextView payDetailDes,
      View payDetailDone, ImageView payDetailIcon, TextView payDetailPre, TextView payDetailPrice,
      TextView payDetailRead1, TextView payDetailRead2, TBSWebView payDetailRules,
      CardView payDetailSelectDate, TextView payDetailSelectTime, TextView payDetailSubtitle,
      TextView payDetailSubtitle1, TextView payDetailTitle, CardView payDetails,
      CardView payUserInfo, ImageView phoneDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.concatDelete = concatDelete;
    this.concatName = concatName;
    this.concatPhone = concatPhone;
    this.concatPhoneText = concatPhoneText;
    this.concatText = concatText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.houseInfo = houseInfo;
    this.next = next;
    this.payDetailDes = payDetailDes;
    this.payDetailDone = payDetailDone;
    this.payDetailIcon = payDetailIcon;
    this.payDetailPre = payDetailPre;
    this.payDetailPrice = payDetailPrice;
    this.payDetailRead1 = payDetailRead1;
    this.payDetailRead2 = payDetailRead2;
    this.payDetailRules = payDetailRules;
    this.payDetailSelectDate = payDetailSelectDate;
    this.payDetailSelectTime = payDetailSelectTime;
    this.payDetailSubtitle = payDetailSubtitle;
    this.payDetailSubtitle1 = payDetailSubtitle1;
    this.payDetailTitle = payDetailTitle;
    this.payDetails = payDetails;
    this.payUserInfo = payUserInfo;
    this.phoneDelete = phoneDelete;
  }

  /**
   * The subclass decides whether storing a model also marks views dirty and schedules a rebind.
   */
  public abstract void setPayDetailVM(@Nullable PayDetailViewModel PayDetailVM);

  /**
   * Returns the stored model, which may be null.
   */
  @Nullable
  public PayDetailViewModel getPayDetailVM() {
    return mPayDetailVM;
  }

  @NonNull
  public static HousekeepingPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view even when attachToRoot is
    // false.
    return ViewDataBinding.<HousekeepingPayDetailBinding>inflateInternal(inflater, R.layout.housekeeping_pay_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeepingPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from a parent.
    return ViewDataBinding.<HousekeepingPayDetailBinding>inflateInternal(inflater, R.layout.housekeeping_pay_detail, null, false, component);
  }

  public static HousekeepingPayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousekeepingPayDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (HousekeepingPayDetailBinding)bind(component, view, R.layout.housekeeping_pay_detail);
  }
}
