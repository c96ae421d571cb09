/*
 * Abstract binding for the my-activity detail page layout: it exposes the layout's id-bearing
 * views, TextViews, divider Views and a NestedScrollView, and holds the bound
 * MyActivityDetailPageViewModel. Static inflate and bind methods all resolve to
 * R.layout.activity_my_activity_detail_page through ViewDataBinding, whose returned subclass fills
 * the fields and implements setMyActivityDetailPageVM. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.MyActivityDetailPageViewModel;

public abstract class ActivityMyActivityDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView baby;

  @NonNull
  public final TextView babyValue;

  @NonNull
  public final TextView community;

  @NonNull
  public final View communityDivider;

  @NonNull
  public final TextView communityValue;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView enrollDate;

  @NonNull
  public final View enrollDateDivider;

  @NonNull
  public final TextView enrollDateValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameValue;

  /**
   * This is the androidx.core NestedScrollView, unlike the foundation NestedScrollView used by the
   * message reply details binding.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView people;

  @NonNull
  public final TextView peopleValue;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView remarkValue;

  @NonNull
  public final TextView status;

  @Bindable
  protected MyActivityDetailPageViewModel mMyActivityDetailPageVM;

  /**
   * Parameters arrive in field declaration order and each is stored unchanged; _localFieldCount
   * reserves the base class's observable slots.
   */
  protected ActivityMyActivityDetailPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baby, TextView babyValue, TextView community,
      View communityDivider, TextView communityValue, View divider, View divider1,
      TextView enrollDate, View enrollDateDivider, TextView enrollDateValue, TextView name,
      TextView nameValue, NestedScrollView nestedScrollView, TextView people, TextView peopleValue,
      TextView phone, TextView phoneValue, TextView remark, TextView remarkValue, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baby = baby;
    this.babyValue = babyValue;
    this.community = community;
    this.communityDivider = communityDivider;
    this.communityValue = communityValue;
    this.divider = divider;
    this.divider1 = divider1;
    this.enrollDate = enrollDate;
    this.enrollDateDivider = enrollDateDivider;
    this.enrollDateValue = enrollDateValue;
    this.name = name;
    this.nameValue = nameValue;
    this.nestedScrollView = nestedScrollView;
    this.people = people;
    this.peopleValue = peopleValue;
    this.phone = phone;
    this.phoneValue = phoneValue;
    this.remark = remark;
    this.remarkValue = remarkValue;
    this.status = status;
  }

  /**
   * May return null before a view model has been set.
   */
  public MyActivityDetailPageViewModel getMyActivityDetailPageVM() {
    return mMyActivityDetailPageVM;
  }

  /**
   * The concrete subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setMyActivityDetailPageVM(
      @Nullable MyActivityDetailPageViewModel myActivityDetailPageVM);

  /**
   * attachToRoot decides whether the inflated root is added to root; uses the default binding
   * component.
   */
  @NonNull
  public static ActivityMyActivityDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; inflateInternal's generic return supplies the
   * cast.
   */
  @NonNull
  @Deprecated
  public static ActivityMyActivityDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_activity_detail_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ActivityMyActivityDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyActivityDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_activity_detail_page, null, false, component);
  }

  /**
   * Wraps an already inflated view, expected to be the root of this layout, instead of inflating a
   * new one.
   */
  public static ActivityMyActivityDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning the binding class registered for
   * R.layout.activity_my_activity_detail_page.
   */
  @Deprecated
  public static ActivityMyActivityDetailPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyActivityDetailPageBinding)bind(component, view, R.layout.activity_my_activity_detail_page);
  }
}
