/*
 * Exposes the views of the mall_order_details layout as typed final fields and holds the
 * order-details view model that the layout's expressions read. The inflate overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to their component-taking
 * versions, which inflate R.layout.mall_order_details through ViewDataBinding.inflateInternal.
 * bind wraps a view that was already inflated from that layout. A concrete subclass supplies the
 * setter and the work of copying view-model values into the views.
 */
package top.torrovio.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.OrderDetailsViewModel;

public abstract class MallOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView mallCardview;

  @NonNull
  public final ImageView mallImageview7;

  @NonNull
  public final NestedScrollView mallNestedscrollview3;

  @NonNull
  public final TextView mallTextview8;

  @NonNull
  public final TextView mallTextview9;

  @NonNull
  public final View mallView10;

  @NonNull
  public final View mallView13;

  @NonNull
  public final View mallView14;

  @NonNull
  public final View mallView9;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pay;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView total;

  /**
   * Read by the getter and written by the subclass's setter; it stays null until a view model is
   * set, and the subclass then shows empty texts and treats the remark as empty.
   */
  @Bindable
  protected OrderDetailsViewModel mOrderDetailsFragmentVM;

  /**
   * Stores each view handed in by the subclass in its final field; _localFieldCount tells
   * ViewDataBinding how many observable fields this binding can track, so it must cover every slot
   * id the subclass registers.
   */
  protected MallOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addr, TextView cancel, TextView code, TextView confirm, ConstraintLayout container,
      TextView date, ImageView image, CardView mallCardview, ImageView mallImageview7,
      NestedScrollView mallNestedscrollview3, TextView mallTextview8, TextView mallTextview9,
      View mallView10, View mallView13, View mallView14, View mallView9, TextView name,
      TextView pay, RecyclerView recycleView, TextView refund, TextView remark, TextView statusName,
      TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addr = addr;
    this.cancel = cancel;
    this.code = code;
    this.confirm = confirm;
    this.container = container;
    this.date = date;
    this.image = image;
    this.mallCardview = mallCardview;
    this.mallImageview7 = mallImageview7;
    this.mallNestedscrollview3 = mallNestedscrollview3;
    this.mallTextview8 = mallTextview8;
    this.mallTextview9 = mallTextview9;
    this.mallView10 = mallView10;
    this.mallView13 = mallView13;
    this.mallView14 = mallView14;
    this.mallView9 = mallView9;
    this.name = name;
    this.pay = pay;
    this.recycleView = recycleView;
    this.refund = refund;
    this.remark = remark;
    this.statusName = statusName;
    this.total = total;
  }

  /**
   * The subclass stores the value in mOrderDetailsFragmentVM and schedules a rebind; the
   * annotation allows null.
   */
  public abstract void setOrderDetailsFragmentVM(@Nullable OrderDetailsViewModel orderDetailsFragmentVM);

  @Nullable
  public OrderDetailsViewModel getOrderDetailsFragmentVM() {
    return mOrderDetailsFragmentVM;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters and the
   * new view is not added to it.
   */
  @NonNull
  public static MallOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallOrderDetailsBinding>inflateInternal(inflater, R.layout.mall_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static MallOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attachToRoot false, so the root view comes back detached and without parent
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static MallOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallOrderDetailsBinding>inflateInternal(inflater, R.layout.mall_order_details, null, false, component);
  }

  /**
   * The view must be the root of a mall_order_details inflation, since the lookup goes by that
   * layout id and the result is cast to this type.
   */
  public static MallOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallOrderDetailsBinding)bind(component, view, R.layout.mall_order_details);
  }
}
