/*
 * Exposes the single RecyclerView of the survey_answer_details layout together with the
 * AnswerDetailsViewModel bound to it. The inflate and bind factories hand the layout id to
 * ViewDataBinding, which creates the concrete subclass. That subclass passes the list view up
 * through the constructor and implements the model setter.
 */
package top.torrovio.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.survey.R;
import top.torrovio.survey.viewmodel.AnswerDetailsViewModel;

public abstract class SurveyAnswerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Written only by the subclass setter and read back by the getter; it remains null until a model
   * is set.
   */
  @Bindable
  protected AnswerDetailsViewModel mAnswerDetailsViewModel;

  /**
   * The RecyclerView is resolved before construction and kept in a final field, so it cannot be
   * swapped later.
   */
  protected SurveyAnswerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setAnswerDetailsViewModel(
      @Nullable AnswerDetailsViewModel answerDetailsViewModel);

  @Nullable
  public AnswerDetailsViewModel getAnswerDetailsViewModel() {
    return mAnswerDetailsViewModel;
  }

  @NonNull
  public static SurveyAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component applies; attachToRoot decides whether the inflated view is added to
    // root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveyAnswerDetailsBinding>inflateInternal(inflater, R.layout.survey_answer_details, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and has no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurveyAnswerDetailsBinding>inflateInternal(inflater, R.layout.survey_answer_details, null, false, component);
  }

  public static SurveyAnswerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyAnswerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class creates for the view before the result is
    // narrowed to this type.
    return (SurveyAnswerDetailsBinding)bind(component, view, R.layout.survey_answer_details);
  }
}
