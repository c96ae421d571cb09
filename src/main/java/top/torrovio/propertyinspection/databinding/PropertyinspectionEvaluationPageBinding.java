/*
 * Gives typed access to the views of the propertyinspection_evaluation_page layout and holds one
 * bindable EvaluationPageViewModel. The views are a confirm button, a RecyclerView, two text
 * views, a ViewStar and a CanScrollContentEditText. Instances come only from the static inflate
 * and bind overloads. Every overload passes the same layout id on to ViewDataBinding, and the
 * concrete subclass resolved there fills the final fields in the constructor. The model is held in
 * mEvaluationPageVM.
 */
package top.torrovio.propertyinspection.databinding;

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
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.EvaluationPageViewModel;

public abstract class PropertyinspectionEvaluationPageBinding extends ViewDataBinding {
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
   * Null until the concrete setter assigns it; the getter returns this reference as it is.
   */
  @Bindable
  protected EvaluationPageViewModel mEvaluationPageVM;

  /**
   * Assigns each view once to its final field, so the handles stay fixed for the life of the
   * binding; the local field count goes to the superclass unchanged.
   */
  protected PropertyinspectionEvaluationPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirm, RecyclerView evaluationRecycle, TextView evaluationTitle,
      TextView name, ViewStar starView, CanScrollContentEditText suggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.evaluationRecycle = evaluationRecycle;
    this.evaluationTitle = evaluationTitle;
    this.name = name;
    this.starView = starView;
    this.suggestions = suggestions;
  }

  public abstract void setEvaluationPageVM(@Nullable EvaluationPageViewModel evaluationPageVM);

  @Nullable
  public EvaluationPageViewModel getEvaluationPageVM() {
    return mEvaluationPageVM;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   * Routes through the default component.
   */
  @NonNull
  public static PropertyinspectionEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionEvaluationPageBinding>inflateInternal(inflater, R.layout.propertyinspection_evaluation_page, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must place getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static PropertyinspectionEvaluationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionEvaluationPageBinding>inflateInternal(inflater, R.layout.propertyinspection_evaluation_page, null, false, component);
  }

  /**
   * Works only on a view inflated from propertyinspection_evaluation_page, because that layout id
   * is fixed in the call below.
   */
  public static PropertyinspectionEvaluationPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionEvaluationPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PropertyinspectionEvaluationPageBinding)bind(component, view, R.layout.propertyinspection_evaluation_page);
  }
}
