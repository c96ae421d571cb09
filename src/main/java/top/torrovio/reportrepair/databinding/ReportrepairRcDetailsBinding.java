/*
 * Gives typed access to the views of the repair details layout and to one bindable variable, the
 * detail view model. Every view field is final and set once by the constructor, so a binding
 * instance always refers to the same views. The static inflate and bind methods all lead to
 * ViewDataBinding, which creates or attaches the concrete binding for
 * R.layout.reportrepair_rc_details. The overloads without a component argument pass the default
 * DataBindingComponent from DataBindingUtil. The subclass implements setDetailViewModel and turns
 * the view model's data into text and visibility on these views.
 */
package top.torrovio.reportrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.base.widget.TimeLineView;
import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.viewmodel.MyReportRepairDetailViewModel;

/**
 * The view fields are public so screen code can fill the widgets that the binding itself does not
 * write, such as the image grid, timeline, star view and voice card.
 */
public abstract class ReportrepairRcDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Group commentGroup;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView evaluationContent;

  @NonNull
  public final View grayBand;

  @NonNull
  public final NineGridView imageGridLayout;

  @NonNull
  public final View indicator1;

  @NonNull
  public final TextView myEvaluation;

  @NonNull
  public final TextView name;

  @NonNull
  public final Group repairPay;

  @NonNull
  public final TextView repairText;

  @NonNull
  public final TextView repairType;

  @NonNull
  public final TextView repairValue;

  @NonNull
  public final TextView score;

  @NonNull
  public final ViewStar starView;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TimeLineView timeRecycle;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView voiceCardLayout;

  @NonNull
  public final ImageView voiceImage;

  @NonNull
  public final TextView voiceTime;

  /**
   * The last view model handed to setDetailViewModel. It may be null, and the subclass then shows
   * empty values.
   */
  @Bindable
  protected MyReportRepairDetailViewModel mDetailViewModel;

  /**
   * Subclasses must pass the views in exactly this parameter order, because each argument is
   * stored into the field of the same position. _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected ReportrepairRcDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group commentGroup, TextView content, View divider, View divider2, TextView evaluationContent,
      View grayBand, NineGridView imageGridLayout, View indicator1, TextView myEvaluation,
      TextView name, Group repairPay, TextView repairText, TextView repairType,
      TextView repairValue, TextView score, ViewStar starView, TextView status1, TextView status2,
      TextView subtitle, TextView time, TimeLineView timeRecycle, TextView title,
      CardView voiceCardLayout, ImageView voiceImage, TextView voiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentGroup = commentGroup;
    this.content = content;
    this.divider = divider;
    this.divider2 = divider2;
    this.evaluationContent = evaluationContent;
    this.grayBand = grayBand;
    this.imageGridLayout = imageGridLayout;
    this.indicator1 = indicator1;
    this.myEvaluation = myEvaluation;
    this.name = name;
    this.repairPay = repairPay;
    this.repairText = repairText;
    this.repairType = repairType;
    this.repairValue = repairValue;
    this.score = score;
    this.starView = starView;
    this.status1 = status1;
    this.status2 = status2;
    this.subtitle = subtitle;
    this.time = time;
    this.timeRecycle = timeRecycle;
    this.title = title;
    this.voiceCardLayout = voiceCardLayout;
    this.voiceImage = voiceImage;
    this.voiceTime = voiceTime;
  }

  /**
   * Implementations store the view model, mark the binding dirty and request a rebind, so the
   * views update on the next binding pass rather than immediately.
   */
  public abstract void setDetailViewModel(@Nullable MyReportRepairDetailViewModel detailViewModel);

  @Nullable
  public MyReportRepairDetailViewModel getDetailViewModel() {
    return mDetailViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ReportrepairRcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ReportrepairRcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportrepairRcDetailsBinding>inflateInternal(inflater, R.layout.reportrepair_rc_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ReportrepairRcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less overload but with an explicit binding component.
   */
  @Deprecated
  @NonNull
  public static ReportrepairRcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportrepairRcDetailsBinding>inflateInternal(inflater, R.layout.reportrepair_rc_details, null, false, component);
  }

  /**
   * Attaches to a view already inflated from reportrepair_rc_details, using the default component.
   */
  public static ReportrepairRcDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from this layout; bind is given the layout id to pick the
   * matching binding class.
   */
  @Deprecated
  public static ReportrepairRcDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportrepairRcDetailsBinding)bind(component, view, R.layout.reportrepair_rc_details);
  }
}
