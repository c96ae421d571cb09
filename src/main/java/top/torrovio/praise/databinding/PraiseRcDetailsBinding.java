/*
 * Declares the binding type for the praise_rc_details layout. It holds a final reference to each
 * of sixteen views plus the detail view-model that a subclass binds into them. Static inflate and
 * bind methods build an instance: they pass R.layout.praise_rc_details to ViewDataBinding, which
 * creates the matching concrete binding and maps the views. Callers then supply the view-model
 * through setDetailViewModel, whose subclass implementation schedules the rebind.
 * getDetailViewModel reads back whatever was last set.
 */
package top.torrovio.praise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.base.widget.TimeLineView;
import top.torrovio.praise.R;
import top.torrovio.praise.viewmodel.MyPraiseDetailViewModel;

public abstract class PraiseRcDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout evaluationLayout;

  @NonNull
  public final RecyclerView evaluationRecycle;

  @NonNull
  public final View grayBand;

  @NonNull
  public final NineGridView imageGridLayout;

  @NonNull
  public final RelativeLayout lineView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView status;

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

  @Bindable
  protected MyPraiseDetailViewModel mDetailViewModel;

  /**
   * Views arrive in field order, already cast by the subclass from its mapped array.
   * _localFieldCount tells the base class how many observables the subclass will register by slot
   * number.
   */
  protected PraiseRcDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, View divider, RelativeLayout evaluationLayout,
      RecyclerView evaluationRecycle, View grayBand, NineGridView imageGridLayout,
      RelativeLayout lineView, Space space, TextView status, TextView subtitle, TextView time,
      TimeLineView timeRecycle, TextView title, CardView voiceCardLayout, ImageView voiceImage,
      TextView voiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.divider = divider;
    this.evaluationLayout = evaluationLayout;
    this.evaluationRecycle = evaluationRecycle;
    this.grayBand = grayBand;
    this.imageGridLayout = imageGridLayout;
    this.lineView = lineView;
    this.space = space;
    this.status = status;
    this.subtitle = subtitle;
    this.time = time;
    this.timeRecycle = timeRecycle;
    this.title = title;
    this.voiceCardLayout = voiceCardLayout;
    this.voiceImage = voiceImage;
    this.voiceTime = voiceTime;
  }

  /**
   * Left abstract so the concrete binding can mark itself dirty and request a rebind along with
   * storing the value.
   */
  public abstract void setDetailViewModel(@Nullable MyPraiseDetailViewModel detailViewModel);

  @Nullable
  public MyPraiseDetailViewModel getDetailViewModel() {
    return mDetailViewModel;
  }

  @NonNull
  public static PraiseRcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. The component only matters if the
    // layout's adapters need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PraiseRcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root, if not
    // null, only supplies layout parameters for the new view.
    return ViewDataBinding.<PraiseRcDetailsBinding>inflateInternal(inflater, R.layout.praise_rc_details, root, attachToRoot, component);
  }

  @NonNull
  public static PraiseRcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form has no parent, so the returned root view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PraiseRcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout root gets no layout parameters from a container until
    // the caller adds it somewhere.
    return ViewDataBinding.<PraiseRcDetailsBinding>inflateInternal(inflater, R.layout.praise_rc_details, null, false, component);
  }

  public static PraiseRcDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PraiseRcDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one. The cast assumes the view
    // was inflated from praise_rc_details, so it is not suitable for views from other layouts.
    return (PraiseRcDetailsBinding)bind(component, view, R.layout.praise_rc_details);
  }
}
