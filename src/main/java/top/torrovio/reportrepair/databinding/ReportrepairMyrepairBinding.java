/*
 * Declares the list and refresh-layout handles plus the bindable MyReportRepairViewModel for the
 * "my repairs" layout. Static factories create the binding either by inflating
 * R.layout.reportrepair_myrepair or by binding an existing view. The overloads without a component
 * argument use DataBindingUtil's default component and delegate to the deprecated overloads. A
 * concrete subclass passes in the two views and implements setMyRepairViewModel.
 */
package top.torrovio.reportrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.viewmodel.MyReportRepairViewModel;

public abstract class ReportrepairMyrepairBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Backing field for the bindable variable. It is written only through the subclass setter and
   * stays null until a model is set.
   */
  @Bindable
  protected MyReportRepairViewModel mMyRepairViewModel;

  protected ReportrepairMyrepairBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView,
      SmartRefreshLayout smartLayout) {
    // The local field count tells the base class how many observable fields to watch; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setMyRepairViewModel(@Nullable MyReportRepairViewModel myRepairViewModel);

  @Nullable
  public MyReportRepairViewModel getMyRepairViewModel() {
    return mMyRepairViewModel;
  }

  @NonNull
  public static ReportrepairMyrepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairMyrepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportrepairMyrepairBinding>inflateInternal(inflater, R.layout.reportrepair_myrepair, root, attachToRoot, component);
  }

  @NonNull
  public static ReportrepairMyrepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairMyrepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached.
    return ViewDataBinding.<ReportrepairMyrepairBinding>inflateInternal(inflater, R.layout.reportrepair_myrepair, null, false, component);
  }

  public static ReportrepairMyrepairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportrepairMyrepairBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view.
    return (ReportrepairMyrepairBinding)bind(component, view, R.layout.reportrepair_myrepair);
  }
}
