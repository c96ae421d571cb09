/*
 * Gives typed access to the twelve views of the propertyinspection_history_content layout and
 * holds one bindable PropertyHistoryDetailPageViewModel in mHdVM. The views are an audio CardView,
 * a comment Group, date, description, evaluation, part and score text views, a NineGridView for
 * images, a ViewStar, and two plain views. Every static inflate and bind overload passes this
 * layout id on to ViewDataBinding, and the concrete subclass resolved there sets each final field
 * once in the constructor.
 */
package top.torrovio.propertyinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel;

public abstract class PropertyinspectionHistoryContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView audioView;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references, so the
   * comment views can be shown or hidden together.
   */
  @NonNull
  public final Group commentGroup;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desContent;

  @NonNull
  public final TextView evaluationContent;

  @NonNull
  public final View grayBand;

  @NonNull
  public final NineGridView imageNineGrid;

  @NonNull
  public final View indicator1;

  @NonNull
  public final TextView myEvaluation;

  @NonNull
  public final TextView part;

  @NonNull
  public final TextView score;

  @NonNull
  public final ViewStar starView;

  /**
   * Set by the concrete subclass through setHdVM; null until then, and getHdVM returns it
   * unchanged.
   */
  @Bindable
  protected PropertyHistoryDetailPageViewModel mHdVM;

  /**
   * Stores each of the twelve views once in its final field; the order of the parameters must
   * match the order the concrete subclass passes them in, or a view of the same type lands in the
   * wrong field.
   */
  protected PropertyinspectionHistoryContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView audioView, Group commentGroup, TextView date, TextView desContent,
      TextView evaluationContent, View grayBand, NineGridView imageNineGrid, View indicator1,
      TextView myEvaluation, TextView part, TextView score, ViewStar starView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.commentGroup = commentGroup;
    this.date = date;
    this.desContent = desContent;
    this.evaluationContent = evaluationContent;
    this.grayBand = grayBand;
    this.imageNineGrid = imageNineGrid;
    this.indicator1 = indicator1;
    this.myEvaluation = myEvaluation;
    this.part = part;
    this.score = score;
    this.starView = starView;
  }

  public abstract void setHdVM(@Nullable PropertyHistoryDetailPageViewModel hdVM);

  @Nullable
  public PropertyHistoryDetailPageViewModel getHdVM() {
    return mHdVM;
  }

  /**
   * With attachToRoot true the tree is added to root, otherwise root only supplies layout
   * parameters; uses the default component.
   */
  @NonNull
  public static PropertyinspectionHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionHistoryContentBinding>inflateInternal(inflater, R.layout.propertyinspection_history_content, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach, leaving the caller to insert getRoot().
   */
  @NonNull
  public static PropertyinspectionHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as parent and false for attaching, so the result is always detached.
   */
  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionHistoryContentBinding>inflateInternal(inflater, R.layout.propertyinspection_history_content, null, false, component);
  }

  /**
   * Expects a view inflated from propertyinspection_history_content, because the layout id is
   * fixed in the call below, and casts the result to this type.
   */
  public static PropertyinspectionHistoryContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionHistoryContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PropertyinspectionHistoryContentBinding)bind(component, view, R.layout.propertyinspection_history_content);
  }
}
