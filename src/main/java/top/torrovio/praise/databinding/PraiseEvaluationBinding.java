/*
 * Gives typed access to the seven views of the praise_evaluation layout and holds its
 * EvaluationViewModel variable. The views are a title, a star rating with a name label, a list, an
 * editable suggestions field and a confirm button, plus the root container. Every static inflate
 * and bind method ends in ViewDataBinding with the praise_evaluation layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Views are fixed at construction,
 * and the view model is supplied later through the abstract setter.
 */
package top.torrovio.praise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.praise.R;

public abstract class PraiseEvaluationBinding extends ViewDataBinding {
  // views 视图变量
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout collapsingBar;
  @NonNull
  public final android.widget.Button confirm;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView evaluationRecycle;
  @NonNull
  public final android.widget.TextView evaluationTitle;
  @NonNull
  public final android.widget.TextView name;
  @NonNull
  public final top.torrovio.foundation.widget.ViewStar starView;
  @NonNull
  public final top.torrovio.foundation.widget.CanScrollContentEditText suggestions;
  // variables 数据变量
  @Bindable
  protected top.torrovio.praise.viewmodel.EvaluationViewModel mEvaluation;

  /**
   * Subclasses pass all seven views already found in the inflated tree. Each is kept in a final
   * field, so the binding cannot be pointed at another tree.
   */
  protected PraiseEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout collapsingBar,
      android.widget.Button confirm,
      androidx.recyclerview.widget.RecyclerView evaluationRecycle,
      android.widget.TextView evaluationTitle, android.widget.TextView name,
      top.torrovio.foundation.widget.ViewStar starView,
      top.torrovio.foundation.widget.CanScrollContentEditText suggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingBar = collapsingBar;
    this.confirm = confirm;
    this.evaluationRecycle = evaluationRecycle;
    this.evaluationTitle = evaluationTitle;
    this.name = name;
    this.starView = starView;
    this.suggestions = suggestions;
  }

  /**
   * getEvaluation returns mEvaluation, so an implementation must store the value in that field for
   * the getter to see it.
   */
  public abstract void setEvaluation(@Nullable top.torrovio.praise.viewmodel.EvaluationViewModel evaluation);

  @Nullable
  public top.torrovio.praise.viewmodel.EvaluationViewModel getEvaluation() {
    return mEvaluation;
  }

  @NonNull
  public static PraiseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater rules, with attachToRoot false the root only provides layout parameters
    // and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PraiseEvaluationBinding>inflateInternal(inflater, R.layout.praise_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static PraiseEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PraiseEvaluationBinding>inflateInternal(inflater, R.layout.praise_evaluation, null, false, component);
  }

  @NonNull
  public static PraiseEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a praise_evaluation layout, because the result is cast to the
    // binding for that layout id.
    return (PraiseEvaluationBinding)bind(component, view, R.layout.praise_evaluation);
  }
}
