/*
 * Binds the reportrepair_evaluation_page2 layout. It exposes a confirm button, a list, a title
 * text, a name text, a ViewStar and a suggestion editor as final fields. It holds a
 * RepairEvaluationViewModel under the variable name evaluationPage2VM, set through an abstract
 * setter. Overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), and the rest call inflateInternal or bind with this
 * layout id.
 */
package top.torrovio.reportrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.CanScrollContentEditText;
import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.viewmodel.RepairEvaluationViewModel;

public abstract class ReportrepairEvaluationPage2Binding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final RecyclerView evaluationRecycle;

  @NonNull
  public final TextView evaluationTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewStar starView;

  @NonNull
  public final CanScrollContentEditText suggestions;

  /**
   * Written by the subclass setter; getEvaluationPage2VM returns null until one is set.
   */
  @Bindable
  protected RepairEvaluationViewModel mEvaluationPage2VM;

  /**
   * Views are assigned by position in alphabetical field order, so a subclass must pass them in
   * exactly this order.
   */
  protected ReportrepairEvaluationPage2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirm, RecyclerView evaluationRecycle,
      TextView evaluationTitle, TextView name, ViewStar starView,
      CanScrollContentEditText suggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.evaluationRecycle = evaluationRecycle;
    this.evaluationTitle = evaluationTitle;
    this.name = name;
    this.starView = starView;
    this.suggestions = suggestions;
  }

  public abstract void setEvaluationPage2VM(@Nullable RepairEvaluationViewModel evaluationPage2VM);

  @Nullable
  public RepairEvaluationViewModel getEvaluationPage2VM() {
    return mEvaluationPage2VM;
  }

  @NonNull
  public static ReportrepairEvaluationPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new view to root, while false only uses
    // root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairEvaluationPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportrepairEvaluationPage2Binding>inflateInternal(inflater, R.layout.reportrepair_evaluation_page2, root, attachToRoot, component);
  }

  @NonNull
  public static ReportrepairEvaluationPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairEvaluationPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view without parent layout params.
    return ViewDataBinding.<ReportrepairEvaluationPage2Binding>inflateInternal(inflater, R.layout.reportrepair_evaluation_page2, null, false, component);
  }

  @NonNull
  public static ReportrepairEvaluationPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairEvaluationPage2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from reportrepair_evaluation_page2, because
    // bind is keyed by that layout id.
    return (ReportrepairEvaluationPage2Binding)bind(component, view, R.layout.reportrepair_evaluation_page2);
  }
}
