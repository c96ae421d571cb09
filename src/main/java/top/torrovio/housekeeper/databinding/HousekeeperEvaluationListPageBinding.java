/*
 * Typed access to the evaluation list page layout: its RecyclerView, its bottom LinearLayout and a
 * bindable view-model slot. Static inflate and bind factories let callers get an instance. Every
 * factory passes R.layout.housekeeper_evaluation_list_page to ViewDataBinding, so the data binding
 * runtime builds the concrete subclass for that layout, and that subclass finds the views. The
 * usual order is to inflate or bind once, then hand over the view model through
 * setEvaluationListPageVM.
 */
package top.torrovio.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.viewmodel.EvaluationListPageViewModel;

public abstract class HousekeeperEvaluationListPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView evaluationList;

  /**
   * Holds the view model, but it is written only through the abstract setter, so the subclass
   * decides whether assigning it marks anything dirty.
   */
  @Bindable
  protected EvaluationListPageViewModel mEvaluationListPageVM;

  /**
   * The views arrive already located by the subclass, and _localFieldCount tells the base class
   * how many observable fields to track.
   */
  protected HousekeeperEvaluationListPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, RecyclerView evaluationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.evaluationList = evaluationList;
  }

  /**
   * A null argument is accepted and simply clears the stored view model.
   */
  public abstract void setEvaluationListPageVM(
      @Nullable EvaluationListPageViewModel evaluationListPageVM);

  @Nullable
  public EvaluationListPageViewModel getEvaluationListPageVM() {
    return mEvaluationListPageVM;
  }

  @NonNull
  public static HousekeeperEvaluationListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The app-wide default DataBindingComponent is used here, and it stays null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeeperEvaluationListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater apply the parent's layout params; attachToRoot decides
    // whether the new view is also added to root.
    return ViewDataBinding.<HousekeeperEvaluationListPageBinding>inflateInternal(inflater, R.layout.housekeeper_evaluation_list_page, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeeperEvaluationListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeeperEvaluationListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view with no parent layout params.
    return ViewDataBinding.<HousekeeperEvaluationListPageBinding>inflateInternal(inflater, R.layout.housekeeper_evaluation_list_page, null, false, component);
  }

  public static HousekeeperEvaluationListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousekeeperEvaluationListPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view inflated from the evaluation list page layout, otherwise the
    // binding found does not fit this type.
    return (HousekeeperEvaluationListPageBinding)bind(component, view, R.layout.housekeeper_evaluation_list_page);
  }
}
