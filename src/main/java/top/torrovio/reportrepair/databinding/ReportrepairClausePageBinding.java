/*
 * Binds the reportrepair_clause_page layout. It exposes the web view and commit button as final
 * fields and holds a ClausePageViewModel variable set through an abstract setter. Every factory
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.allen.library.SuperButton;

import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.viewmodel.ClausePageViewModel;
import top.torrovio.weblib.TBSWebView;

public abstract class ReportrepairClausePageBinding extends ViewDataBinding {
  @NonNull
  public final TBSWebView clause;

  @NonNull
  public final SuperButton featureCommit;

  /**
   * Written by the subclass setter; getClausePageVM returns null until one is set.
   */
  @Bindable
  protected ClausePageViewModel mClausePageVM;

  /**
   * The subclass passes the views it found in the inflated layout; these fields are assigned once
   * here and never change.
   */
  protected ReportrepairClausePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TBSWebView clause, SuperButton featureCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clause = clause;
    this.featureCommit = featureCommit;
  }

  public abstract void setClausePageVM(@Nullable ClausePageViewModel clausePageVM);

  @Nullable
  public ClausePageViewModel getClausePageVM() {
    return mClausePageVM;
  }

  @NonNull
  public static ReportrepairClausePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairClausePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportrepairClausePageBinding>inflateInternal(inflater, R.layout.reportrepair_clause_page, root, attachToRoot, component);
  }

  @NonNull
  public static ReportrepairClausePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairClausePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view with no parent layout params.
    return ViewDataBinding.<ReportrepairClausePageBinding>inflateInternal(inflater, R.layout.reportrepair_clause_page, null, false, component);
  }

  @NonNull
  public static ReportrepairClausePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairClausePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from reportrepair_clause_page, because bind is keyed by that
    // layout id.
    return (ReportrepairClausePageBinding)bind(component, view, R.layout.reportrepair_clause_page);
  }
}
