/*
 * Declares the card grid and title handles plus the bindable RRSelectorPageViewModel for the
 * selector page layout. The inflate and bind factories all resolve to
 * R.layout.reportrepair_r_r_selector_page. The overloads without a component argument use
 * DataBindingUtil's default component. A concrete subclass supplies the two views through the
 * protected constructor and implements setRRSelectorPageVM.
 */
package top.torrovio.reportrepair.databinding;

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
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.viewmodel.RRSelectorPageViewModel;

public abstract class ReportrepairRRSelectorPageBinding extends ViewDataBinding {
  /**
   * Both view fields are final and non-null, set once by the constructor.
   */
  @NonNull
  public final CardGridRecycleView cardRecycleView;

  @NonNull
  public final TextView titleTips;

  /**
   * Backing field for the bindable variable. The subclass setter writes it, and
   * getRRSelectorPageVM returns null until a model is set.
   */
  @Bindable
  protected RRSelectorPageViewModel mRRSelectorPageVM;

  protected ReportrepairRRSelectorPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardGridRecycleView cardRecycleView, TextView titleTips) {
    // The local field count is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRecycleView = cardRecycleView;
    this.titleTips = titleTips;
  }

  public abstract void setRRSelectorPageVM(@Nullable RRSelectorPageViewModel RRSelectorPageVM);

  @Nullable
  public RRSelectorPageViewModel getRRSelectorPageVM() {
    return mRRSelectorPageVM;
  }

  @NonNull
  public static ReportrepairRRSelectorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairRRSelectorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportrepairRRSelectorPageBinding>inflateInternal(inflater, R.layout.reportrepair_r_r_selector_page, root, attachToRoot, component);
  }

  @NonNull
  public static ReportrepairRRSelectorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairRRSelectorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attaches the inflated view to nothing.
    return ViewDataBinding.<ReportrepairRRSelectorPageBinding>inflateInternal(inflater, R.layout.reportrepair_r_r_selector_page, null, false, component);
  }

  public static ReportrepairRRSelectorPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportrepairRRSelectorPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to decide which binding to create for the view.
    return (ReportrepairRRSelectorPageBinding)bind(component, view, R.layout.reportrepair_r_r_selector_page);
  }
}
