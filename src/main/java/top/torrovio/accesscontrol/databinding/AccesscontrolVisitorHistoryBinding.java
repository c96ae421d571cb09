/*
 * Typed binding for the visitor history layout that exposes a RecyclerView and a
 * SmartRefreshLayout and holds a VisitorHistoryViewModel under the variable name
 * VisitorHistoryFragmentVM. Every inflate and bind overload loads or wraps
 * accesscontrol_visitor_history through ViewDataBinding, using DataBindingUtil's default component
 * where none is passed. A subclass provides setVisitorHistoryFragmentVM, and the getter returns
 * the stored model or null.
 */
package top.torrovio.accesscontrol.databinding;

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

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.VisitorHistoryViewModel;

public abstract class AccesscontrolVisitorHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView accesscontrolRecyclerView;

  @NonNull
  public final SmartRefreshLayout accesscontrolSmartRefreshLayout;

  @Bindable
  protected VisitorHistoryViewModel mVisitorHistoryFragmentVM;

  /**
   * The views are positional, list first and refresh layout second, and arrive already cast by the
   * subclass.
   */
  protected AccesscontrolVisitorHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView accesscontrolRecyclerView, SmartRefreshLayout accesscontrolSmartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolRecyclerView = accesscontrolRecyclerView;
    this.accesscontrolSmartRefreshLayout = accesscontrolSmartRefreshLayout;
  }

  /**
   * Only declared here; whether setting the model schedules a rebind is up to the subclass.
   */
  public abstract void setVisitorHistoryFragmentVM(@Nullable VisitorHistoryViewModel visitorHistoryFragmentVM);

  @Nullable
  public VisitorHistoryViewModel getVisitorHistoryFragmentVM() {
    return mVisitorHistoryFragmentVM;
  }

  @NonNull
  public static AccesscontrolVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view takes the parent's layout params but
    // is not attached.
    return ViewDataBinding.<AccesscontrolVisitorHistoryBinding>inflateInternal(inflater, R.layout.accesscontrol_visitor_history, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolVisitorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params and no attachment; the caller places getRoot() itself.
    return ViewDataBinding.<AccesscontrolVisitorHistoryBinding>inflateInternal(inflater, R.layout.accesscontrol_visitor_history, null, false, component);
  }

  @NonNull
  public static AccesscontrolVisitorHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolVisitorHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from accesscontrol_visitor_history; the cast assumes the view
    // comes from that layout.
    return (AccesscontrolVisitorHistoryBinding)bind(component, view, R.layout.accesscontrol_visitor_history);
  }
}
