/*
 * Declares the order detail binding: forty-three views of the housekeeping_order_detail layout
 * held in final non-null fields, plus a bindable OrderDetailViewModel whose setter a subclass
 * supplies. The protected constructor receives every view and assigns each one to its field once,
 * so a subclass must map the layout and pass the views in the listed order. Static inflate and
 * bind overloads all resolve to the same layout id. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.housekeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.widget.TimeLineView;
import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.OrderDetailViewModel;

public abstract class HousekeepingOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * A Space widget, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView evaluationContent;

  @NonNull
  public final CardView evaluationLayout;

  /**
   * No adapter is set here; its items come from whatever adapter the caller attaches.
   */
  @NonNull
  public final RecyclerView evaluationRecycle;

  @NonNull
  public final View indicator;

  @NonNull
  public final View indicator1;

  @NonNull
  public final TextView myEvaluation;

  /**
   * The only LinearLayout field; the other containers are CardView, ConstraintLayout and the
   * Group.
   */
  @NonNull
  public final LinearLayout operateLayout;

  @NonNull
  public final TextView orderCash;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderCodeValue;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group orderCrashGroup;

  @NonNull
  public final TextView orderDeposit;

  @NonNull
  public final TextView orderDepositAll;

  @NonNull
  public final TextView orderDepositAllPrice;

  @NonNull
  public final TextView orderDepositPrice;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderStatus;

  /**
   * The only ImageView among the fields.
   */
  @NonNull
  public final ImageView orderStatusIcon;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTimeValue;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView servicePeople;

  @NonNull
  public final TextView servicePeopleValue;

  @NonNull
  public final TextView servicePlace;

  @NonNull
  public final TextView servicePlaceArea;

  @NonNull
  public final TextView servicePlaceAreaValue;

  @NonNull
  public final TextView servicePlaceValue;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView serviceTimeValue;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView serviceTypeValue;

  @NonNull
  public final ViewStar starView;

  /**
   * Typed as TimeLineView, not RecyclerView, so RecyclerView calls are not available on it.
   */
  @NonNull
  public final TimeLineView timeRecycle;

  @NonNull
  public final CardView track;

  /**
   * Null until setDetailViewModel stores a model; getDetailViewModel returns the stored reference
   * as is.
   */
  @Bindable
  protected OrderDetailViewModel mDetailViewModel;

  /**
   * Parameters follow the fields' alphabetical order. Most are TextView, so swapping two of them
   * compiles without error but wires the wrong view. For example, orderCode and orderCodeValue sit
   * side by side with the same type.
   */
  protected HousekeepingOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, ConstraintLayout bottomLayout, Space bottomSpace,
      CardView contentCard, View divider, View divider2, View divider3,
      TextView evaluationContent, CardView evaluationLayout, RecyclerView evaluationRecycle,
      View indicator, View indicator1, TextView myEvaluation, LinearLayout operateLayout,
      TextView orderCash, TextView orderCode, TextView orderCodeValue, Group orderCrashGroup,
      TextView orderDeposit, TextView orderDepositAll, TextView orderDepositAllPrice,
      TextView orderDepositPrice, TextView orderInfo, TextView orderPrice, TextView orderStatus,
      ImageView orderStatusIcon, TextView orderTime, TextView orderTimeValue, TextView refund,
      TextView score, TextView servicePeople, TextView servicePeopleValue, TextView servicePlace,
      TextView servicePlaceArea, TextView servicePlaceAreaValue, TextView servicePlaceValue,
      TextView serviceTime, TextView serviceTimeValue, TextView serviceType,
      TextView serviceTypeValue, ViewStar starView, TimeLineView timeRecycle, CardView track) {
    // _localFieldCount tells the parent how many observable fields to track; the view parameters
    // are stored after the parent is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomLayout = bottomLayout;
    this.bottomSpace = bottomSpace;
    this.contentCard = contentCard;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.evaluationContent = evaluationContent;
    this.evaluationLayout = evaluationLayout;
    this.evaluationRecycle = evaluationRecycle;
    this.indicator = indicator;
    this.indicator1 = indicator1;
    this.myEvaluation = myEvaluation;
    this.operateLayout = operateLayout;
    this.orderCash = orderCash;
    this.orderCode = orderCode;
    this.orderCodeValue = orderCodeValue;
    this.orderCrashGroup = orderCrashGroup;
    this.orderDeposit = orderDeposit;
    this.orderDepositAll = orderDepositAll;
    this.orderDepositAllPrice = orderDepositAllPrice;
    this.orderDepositPrice = orderDepositPrice;
    this.orderInfo = orderInfo;
    this.orderPrice = orderPrice;
    this.orderStatus = orderStatus;
    this.orderStatusIcon = orderStatusIcon;
    this.orderTime = orderTime;
    this.orderTimeValue = orderTimeValue;
    this.refund = refund;
    this.score = score;
    this.servicePeople = servicePeople;
    this.servicePeopleValue = servicePeopleValue;
    this.servicePlace = servicePlace;
    this.servicePlaceArea = servicePlaceArea;
    this.servicePlaceAreaValue = servicePlaceAreaValue;
    this.servicePlaceValue = servicePlaceValue;
    this.serviceTime = serviceTime;
    this.serviceTimeValue = serviceTimeValue;
    this.serviceType = serviceType;
    this.serviceTypeValue = serviceTypeValue;
    this.starView = starView;
    this.timeRecycle = timeRecycle;
    this.track = track;
  }

  /**
   * Abstract here; the subclass's implementation decides what storing the model does.
   */
  public abstract void setDetailViewModel(@Nullable OrderDetailViewModel detailViewModel);

  @Nullable
  public OrderDetailViewModel getDetailViewModel() {
    return mDetailViewModel;
  }

  @NonNull
  public static HousekeepingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the order detail layout and returns the binding attached to its
    // root.
    return ViewDataBinding.<HousekeepingOrderDetailBinding>inflateInternal(inflater, R.layout.housekeeping_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeepingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a container itself, and no
    // container layout parameters are applied.
    return ViewDataBinding.<HousekeepingOrderDetailBinding>inflateInternal(inflater, R.layout.housekeeping_order_detail, null, false, component);
  }

  public static HousekeepingOrderDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousekeepingOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from housekeeping_order_detail; the layout id selects which binding the
    // parent creates, and the result is cast to this type.
    return (HousekeepingOrderDetailBinding)bind(component, view, R.layout.housekeeping_order_detail);
  }
}
