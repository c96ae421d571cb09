/*
 * Holds typed references to the views of the survey_home layout, a pull-to-refresh
 * SmartRefreshLayout and a RecyclerView, plus the HomeViewModel bound to them. The inflate and
 * bind factories pass R.layout.survey_home to ViewDataBinding, which returns the concrete
 * subclass. That subclass supplies the views through the constructor and implements the setter.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.survey.R;
import top.torrovio.survey.viewmodel.HomeViewModel;

public abstract class SurveyHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Null until the subclass setter stores a model; getHomeFragmentVM returns whatever was last
   * stored.
   */
  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  /**
   * Both views are resolved before construction and fixed in final fields for the binding's
   * lifetime.
   */
  protected SurveyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static SurveyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the caller must add the returned root to
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurveyHomeBinding>inflateInternal(inflater, R.layout.survey_home, root, attachToRoot, component);
  }

  @NonNull
  public static SurveyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurveyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attach leaves the root detached and without container
    // layout parameters.
    return ViewDataBinding.<SurveyHomeBinding>inflateInternal(inflater, R.layout.survey_home, null, false, component);
  }

  public static SurveyHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurveyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the base class builds for this view; the result is narrowed
    // to this type.
    return (SurveyHomeBinding)bind(component, view, R.layout.survey_home);
  }
}
