/*
 * Gives typed access to the thirteen views of the survey_tip_answer layout, among them a list, a
 * score text, a ConstraintLayout Group, several images and texts, and a TBSWebView, and holds the
 * TipAnswerViewModel bound to them. The static inflate and bind factories hand
 * R.layout.survey_tip_answer to ViewDataBinding, which creates a subclass that supplies these
 * views through the constructor and implements the model setter. Each view is resolved once and
 * kept in a final field.
 */
package top.torrovio.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.survey.R;
import top.torrovio.survey.viewmodel.TipAnswerViewModel;
import top.torrovio.weblib.TBSWebView;

public abstract class SurveyTipAnswerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView mulCommunityName;

  @NonNull
  public final View mulCommunityTip;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView score;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so showing or
   * hiding scoreGroup switches all its members together.
   */
  @NonNull
  public final Group scoreGroup;

  @NonNull
  public final ImageView surveyImageview2;

  @NonNull
  public final ImageView surveyImageview3;

  @NonNull
  public final ImageView surveyImageview4;

  @NonNull
  public final TextView surveyTextview;

  @NonNull
  public final TextView surveyTextview2;

  @NonNull
  public final View surveyView2;

  @NonNull
  public final TBSWebView tbs;

  /**
   * Stays null until the subclass setter stores a model; the getter returns the last value stored.
   */
  @Bindable
  protected TipAnswerViewModel mTipAnswerFragmentVM;

  /**
   * The views are passed in the order of these parameters and are never reassigned, so code can
   * hold on to them for the binding's lifetime; _localFieldCount tells the base class how many
   * observable fields to watch.
   */
  protected SurveyTipAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView mulCommunityName, View mulCommunityTip,
      RecyclerView recycleView, TextView score, Group scoreGroup, ImageView surveyImageview2,
      ImageView surveyImageview3, ImageView surveyImageview4, TextView surveyTextview,
      TextView surveyTextview2, View surveyView2, TBSWebView tbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mulCommunityName = mulCommunityName;
    this.mulCommunityTip = mulCommunityTip;
    this.recycleView = recycleView;
    this.score = score;
    this.scoreGroup = scoreGroup;
    this.surveyImageview2 = surveyImageview2;
    this.surveyImageview3 = surveyImageview3;
    this.surveyImageview4 = surveyImageview4;
    this.surveyTextview = surveyTextview;
    this.surveyTextview2 = surveyTextview2;
    this.surveyView2 = surveyView2;
    this.tbs = tbs;
  }

  public abstract void setTipAnswerFragmentVM(@Nullable TipAnswerViewModel tipAnswerFragmentVM);

  @Nullable
  public TipAnswerViewModel getTipAnswerFragmentVM() {
    return mTipAnswerFragmentVM;
  }

  @NonNull
  public static SurveyTipAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyTipAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveyTipAnswerBinding>inflateInternal(inflater, R.layout.survey_tip_answer, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyTipAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and with no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyTipAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurveyTipAnswerBinding>inflateInternal(inflater, R.layout.survey_tip_answer, null, false, component);
  }

  public static SurveyTipAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyTipAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is then
    // narrowed to this type.
    return (SurveyTipAnswerBinding)bind(component, view, R.layout.survey_tip_answer);
  }
}
