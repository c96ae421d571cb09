/*
 * Binds the reportrepair_evaluation layout, exposing its views as final fields and an
 * EvaluationViewModel variable set through an abstract setter. The good, general and bad
 * FrameLayouts form a three-way choice, each with matching icon and text fields, and the concrete
 * subclass swaps their backgrounds from the view model. Alongside them sit a list, a suggestion
 * editor and a commit button. All factory overloads resolve to inflateInternal or bind with this
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package top.torrovio.reportrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.CanScrollContentEditText;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.viewmodel.EvaluationViewModel;

public abstract class ReportrepairEvaluationBinding extends ViewDataBinding {
  /**
   * One of the three option tiles. Its background switches between the light and gray drawables
   * depending on whether evaluation.currentPos equals 2.
   */
  @NonNull
  public final FrameLayout bad;

  @NonNull
  public final ImageView badIcon;

  @NonNull
  public final TextView badRecycleItem;

  /**
   * The concrete subclass takes this view from slot 0, which is the layout root.
   */
  @NonNull
  public final top.torrovio.foundation.widget.CollapsingAppBar collapsingBar;

  @NonNull
  public final Button commit;

  @NonNull
  public final RecyclerView evaluationRecycle;

  @NonNull
  public final FrameLayout general;

  @NonNull
  public final ImageView generalIcon;

  @NonNull
  public final TextView generalRecycleItem;

  @NonNull
  public final FrameLayout good;

  @NonNull
  public final ImageView goodIcon;

  @NonNull
  public final TextView goodRecycleItem;

  @NonNull
  public final CanScrollContentEditText suggestions;

  @NonNull
  public final TextView title;

  /**
   * Setting this through setEvaluation also marks the binding dirty and schedules a rebind.
   */
  @Bindable
  protected EvaluationViewModel mEvaluation;

  /**
   * Parameters follow the fields' alphabetical order. A subclass must pass its mapped slots in
   * exactly this order, since each one is assigned by position.
   */
  protected ReportrepairEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bad, ImageView badIcon, TextView badRecycleItem,
      CollapsingAppBar collapsingBar, Button commit, RecyclerView evaluationRecycle,
      FrameLayout general, ImageView generalIcon, TextView generalRecycleItem, FrameLayout good,
      ImageView goodIcon, TextView goodRecycleItem, CanScrollContentEditText suggestions,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bad = bad;
    this.badIcon = badIcon;
    this.badRecycleItem = badRecycleItem;
    this.collapsingBar = collapsingBar;
    this.commit = commit;
    this.evaluationRecycle = evaluationRecycle;
    this.general = general;
    this.generalIcon = generalIcon;
    this.generalRecycleItem = generalRecycleItem;
    this.good = good;
    this.goodIcon = goodIcon;
    this.goodRecycleItem = goodRecycleItem;
    this.suggestions = suggestions;
    this.title = title;
  }

  public abstract void setEvaluation(@Nullable EvaluationViewModel evaluation);

  @Nullable
  public EvaluationViewModel getEvaluation() {
    return mEvaluation;
  }

  @NonNull
  public static ReportrepairEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<ReportrepairEvaluationBinding>inflateInternal(inflater, R.layout.reportrepair_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static ReportrepairEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a parentless view, for callers that attach it themselves.
    return ViewDataBinding.<ReportrepairEvaluationBinding>inflateInternal(inflater, R.layout.reportrepair_evaluation, null, false, component);
  }

  @NonNull
  public static ReportrepairEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportrepairEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding against this layout id, so the view must have come from
    // reportrepair_evaluation.
    return (ReportrepairEvaluationBinding)bind(component, view, R.layout.reportrepair_evaluation);
  }
}
