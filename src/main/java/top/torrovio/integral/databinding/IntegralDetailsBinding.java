/*
 * Abstract binding for the integral_details layout. It holds typed references to the header text,
 * list, tab strip, refresh layout and two further views, plus the IntegralDetailsViewModule
 * variable the layout reads. The static inflate overloads inflate that layout and return its
 * binding, and bind attaches one to a view already inflated from it. Overloads without a component
 * pass DataBindingUtil's default component on. The subclass supplies the setter and the work of
 * copying view-model values into views.
 */
package top.torrovio.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.integral.R;
import top.torrovio.integral.viewmodel.IntegralDetailsViewModule;

public abstract class IntegralDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerName;

  @NonNull
  public final RecyclerView integralRecyclerView;

  @NonNull
  public final TextView integralTextview7;

  @NonNull
  public final View integralView6;

  @NonNull
  public final PagerSlidingTabStrip pagerSlidingTabStrip;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Current view model, written by the subclass setter, which also marks the binding dirty and
   * asks for a rebind.
   */
  @Bindable
  protected IntegralDetailsViewModule mIntegralDetailsViewModule;

  /**
   * The views arrive already located by the subclass. _localFieldCount, the number of observable
   * fields the binding tracks, goes straight to ViewDataBinding.
   */
  protected IntegralDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerName, RecyclerView integralRecyclerView, TextView integralTextview7,
      View integralView6, PagerSlidingTabStrip pagerSlidingTabStrip,
      SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerName = headerName;
    this.integralRecyclerView = integralRecyclerView;
    this.integralTextview7 = integralTextview7;
    this.integralView6 = integralView6;
    this.pagerSlidingTabStrip = pagerSlidingTabStrip;
    this.smartLayout = smartLayout;
  }

  public abstract void setIntegralDetailsViewModule(@Nullable IntegralDetailsViewModule integralDetailsViewModule);

  @Nullable
  public IntegralDetailsViewModule getIntegralDetailsViewModule() {
    return mIntegralDetailsViewModule;
  }

  @NonNull
  public static IntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.integral_details and adds it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<IntegralDetailsBinding>inflateInternal(inflater, R.layout.integral_details, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is inflated detached from any parent.
    return ViewDataBinding.<IntegralDetailsBinding>inflateInternal(inflater, R.layout.integral_details, null, false, component);
  }

  public static IntegralDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout to this type.
    return (IntegralDetailsBinding)bind(component, view, R.layout.integral_details);
  }
}
