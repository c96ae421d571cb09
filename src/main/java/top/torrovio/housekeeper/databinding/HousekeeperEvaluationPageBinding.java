/*
 * Typed access to the evaluation page layout: the avatar image, name and name-tag texts, the star
 * widget, the suggestions text editor and a bindable view-model slot. The static inflate and bind
 * factories all resolve through ViewDataBinding with R.layout.housekeeper_evaluation_page, which
 * produces the concrete subclass that locates these views. Callers get an instance from a factory,
 * read the public view fields directly and supply the view model through setEvaluationPageVM.
 */
package top.torrovio.housekeeper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CanScrollContentEditText;
import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.viewmodel.EvaluationPageViewModel;

public abstract class HousekeeperEvaluationPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameTag;

  @NonNull
  public final ViewStar star;

  @NonNull
  public final CanScrollContentEditText suggestions;

  /**
   * Filled only through the abstract setter, so it reads back null until a view model has been
   * set.
   */
  @Bindable
  protected EvaluationPageViewModel mEvaluationPageVM;

  /**
   * The five views must be passed in this exact order; the concrete class supplies them from slots
   * 1 to 5 of its bindings array.
   */
  protected HousekeeperEvaluationPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView name, TextView nameTag, ViewStar star,
      CanScrollContentEditText suggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
    this.nameTag = nameTag;
    this.star = star;
    this.suggestions = suggestions;
  }

  public abstract void setEvaluationPageVM(@Nullable EvaluationPageViewModel evaluationPageVM);

  @Nullable
  public EvaluationPageViewModel getEvaluationPageVM() {
    return mEvaluationPageVM;
  }

  @NonNull
  public static HousekeeperEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeeperEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root as well as getting root's layout params.
    return ViewDataBinding.<HousekeeperEvaluationPageBinding>inflateInternal(inflater, R.layout.housekeeper_evaluation_page, root, attachToRoot, component);
  }

  @NonNull
  public static HousekeeperEvaluationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HousekeeperEvaluationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no parent layout params, so the caller must attach it to a
    // container.
    return ViewDataBinding.<HousekeeperEvaluationPageBinding>inflateInternal(inflater, R.layout.housekeeper_evaluation_page, null, false, component);
  }

  public static HousekeeperEvaluationPageBinding bind(@NonNull View view) {
    // Suits a view already inflated from the evaluation page layout, for example one taken from an
    // existing hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousekeeperEvaluationPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view comes from the evaluation page layout.
    return (HousekeeperEvaluationPageBinding)bind(component, view, R.layout.housekeeper_evaluation_page);
  }
}
