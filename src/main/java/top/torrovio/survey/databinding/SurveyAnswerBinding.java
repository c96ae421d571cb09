/*
 * Gives typed access to the views of the survey_answer layout and holds the AnswerViewModel
 * attached to it. Every static inflate and bind variant ends in ViewDataBinding's layout machinery
 * keyed by R.layout.survey_answer. A concrete subclass passes in the resolved views through the
 * constructor and implements the view-model setter.
 */
package top.torrovio.survey.databinding;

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

import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.survey.R;
import top.torrovio.survey.viewmodel.AnswerViewModel;

public abstract class SurveyAnswerBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView surveyName;

  @NonNull
  public final TextView surveyTag;

  /**
   * Stays null until the subclass setter stores a model; the getter below only reads it back.
   */
  @Bindable
  protected AnswerViewModel mAnswerFragmentVM;

  /**
   * Views arrive already resolved from the layout, so each public final field is fixed for the
   * life of the binding; _localFieldCount tells the base class how many observable fields it must
   * track.
   */
  protected SurveyAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, RecyclerView recycleView, TextView surveyName,
      TextView surveyTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.recycleView = recycleView;
    this.surveyName = surveyName;
    this.surveyTag = surveyTag;
  }

  public abstract void setAnswerFragmentVM(@Nullable AnswerViewModel answerFragmentVM);

  @Nullable
  public AnswerViewModel getAnswerFragmentVM() {
    return mAnswerFragmentVM;
  }

  @NonNull
  public static SurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the root only supplies layout
    // parameters, and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveyAnswerBinding>inflateInternal(inflater, R.layout.survey_answer, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no container layout parameters and is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurveyAnswerBinding>inflateInternal(inflater, R.layout.survey_answer, null, false, component);
  }

  public static SurveyAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.survey_answer tells the base class which binding to build for the view; the result
    // is then narrowed to this type.
    return (SurveyAnswerBinding)bind(component, view, R.layout.survey_answer);
  }
}
