/*
 * Holds direct references to the views of one history list item: title, status, description, part
 * and date text views, a NineGridView and a CardView. No bindable variable is declared. Instances
 * come from the inflate overloads, which create the propertyinspection_history_item layout, or
 * from bind, which wraps an already inflated view. The shorter overloads pass the default binding
 * component to the longer ones. With no variable, any content has to be set through these public
 * fields.
 */
package top.torrovio.propertyinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.propertyinspection.R;

public abstract class PropertyinspectionHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView audioView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desContent;

  @NonNull
  public final NineGridView imageNineGrid;

  @NonNull
  public final TextView part;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass maps its slot
   * numbers onto them, for example slot 1 to title and slot 7 to audioView.
   */
  protected PropertyinspectionHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView audioView, TextView date, TextView desContent, NineGridView imageNineGrid, TextView part, TextView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.date = date;
    this.desContent = desContent;
    this.imageNineGrid = imageNineGrid;
    this.part = part;
    this.status = status;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static PropertyinspectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; inflateInternal inflates the item layout and returns its
    // binding.
    return ViewDataBinding.<PropertyinspectionHistoryItemBinding>inflateInternal(inflater, R.layout.propertyinspection_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyinspectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so layout parameters from the item's root element are not
    // resolved against a container.
    return ViewDataBinding.<PropertyinspectionHistoryItemBinding>inflateInternal(inflater, R.layout.propertyinspection_history_item, null, false, component);
  }

  /**
   * Wraps an existing view of this layout without inflating new views.
   */
  public static PropertyinspectionHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really came from propertyinspection_history_item.
    return (PropertyinspectionHistoryItemBinding)bind(component, view, R.layout.propertyinspection_history_item);
  }
}
