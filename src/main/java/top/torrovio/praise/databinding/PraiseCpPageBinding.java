/*
 * Gives typed access to the praise_cp_page layout's title TextView and its CardGridRecycleView,
 * and holds the PraiseComplaintViewModel variable for that layout. Every static inflate and bind
 * method delegates to ViewDataBinding with the praise_cp_page id. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), while those marked deprecated take the
 * component directly. Views are fixed at construction, and the view model arrives later through
 * the abstract setter.
 */
package top.torrovio.praise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.CardGridRecycleView;
import top.torrovio.praise.R;
import top.torrovio.praise.viewmodel.PraiseComplaintViewModel;

public abstract class PraiseCpPageBinding extends ViewDataBinding {
  // views 视图变量
  @NonNull
  public final CardGridRecycleView cardRecycleView;
  @NonNull
  public final TextView titleTips;
  // variables 数据变量
  @Bindable
  protected PraiseComplaintViewModel mCpViewModel;

  /**
   * Subclasses supply the views already located in the inflated layout. The fields are final and
   * cannot be swapped for another tree.
   */
  protected PraiseCpPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardGridRecycleView cardRecycleView, TextView titleTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRecycleView = cardRecycleView;
    this.titleTips = titleTips;
  }

  /**
   * getCpViewModel reads mCpViewModel, so an implementation must write the value into that field.
   */
  public abstract void setCpViewModel(@Nullable PraiseComplaintViewModel cpViewModel);

  @Nullable
  public PraiseComplaintViewModel getCpViewModel() {
    return mCpViewModel;
  }

  @NonNull
  public static PraiseCpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseCpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PraiseCpPageBinding>inflateInternal(inflater, R.layout.praise_cp_page, root, attachToRoot, component);
  }

  @NonNull
  public static PraiseCpPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseCpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PraiseCpPageBinding>inflateInternal(inflater, R.layout.praise_cp_page, null, false, component);
  }

  @NonNull
  public static PraiseCpPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseCpPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a praise_cp_page layout, because the result is cast to the
    // binding made for that layout id.
    return (PraiseCpPageBinding)bind(component, view, R.layout.praise_cp_page);
  }
}
