/*
 * Holds typed references to the views of the housekeeping_evaluation layout and to the
 * EvaluationViewModel variable bound to it. A concrete subclass passes the view references in
 * through the protected constructor and implements setEvaluationPageVM. Callers get an instance
 * through the static inflate and bind factories. Each of these ends in a ViewDataBinding inflate
 * or bind helper called with R.layout.housekeeping_evaluation. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the component-taking variants, so the layout id is
 * resolved in those variants alone.
 */
package top.torrovio.housekeeping.databinding;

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
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.EvaluationViewModel;

public abstract class HousekeepingEvaluationBinding extends ViewDataBinding {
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
   * Backing field for the bindable variable; the getter returns it as stored, so it is null until
   * a view model is set.
   */
  @Bindable
  protected EvaluationViewModel mEvaluationPageVM;

  /**
   * The views must already be resolved from the inflated hierarchy; _localFieldCount tells the
   * base class how many observable fields the subclass tracks.
   */
  protected HousekeepingEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirm, RecyclerView evaluationRecycle, TextView evaluationTitle, TextView name,
      ViewStar starView, CanScrollContentEditText suggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.evaluationRecycle = evaluationRecycle;
    this.evaluationTitle = evaluationTitle;
    this.name = name;
    this.starView = starView;
    this.suggestions = suggestions;
  }

  /**
   * Abstract so that the concrete binding decides what storing the view model involves.
   */
  public abstract void setEvaluationPageVM(@Nullable EvaluationViewModel evaluationPageVM);

  @Nullable
  public EvaluationViewModel getEvaluationPageVM() {
    return mEvaluationPageVM;
  }

  @NonNull
  public static HousekeepingEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: true adds the inflated view to root, while
    // false uses root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousekeepingEvaluationBinding>inflateInternal(inflater, R.layout.housekeeping_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeepingEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<HousekeepingEvaluationBinding>inflateInternal(inflater, R.layout.housekeeping_evaluation, null, false, component);
  }

  @NonNull
  public static HousekeepingEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeepingEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated housekeeping_evaluation layout, because the
    // returned binding is cast to this type.
    return (HousekeepingEvaluationBinding)bind(component, view, R.layout.housekeeping_evaluation);
  }
}
