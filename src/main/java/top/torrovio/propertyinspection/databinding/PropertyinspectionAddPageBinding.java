/*
 * Gives typed access to the views of the propertyinspection_add_page layout and holds one bindable
 * PropertyAddPageViewModel. Callers get an instance only through the static inflate and bind
 * overloads. Every overload passes the same layout id on to ViewDataBinding, and the concrete
 * subclass that the library resolves fills the final view fields once, in the constructor. The
 * model lives in mPropertyAddPageVM: the abstract setter writes it and the getter reads it back.
 */
package top.torrovio.propertyinspection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.audio.RecordingView;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.viewmodel.PropertyAddPageViewModel;

public abstract class PropertyinspectionAddPageBinding extends ViewDataBinding {
  @NonNull
  public final View addressInfo;

  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View grayBand;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SuperTextView propertyAdd;

  @NonNull
  public final RecordingView recordMask;

  @NonNull
  public final SuperButton superCommit;

  /**
   * Protected so that the concrete subclass can assign it in setPropertyAddPageVM; it stays null
   * until a model is set.
   */
  @Bindable
  protected PropertyAddPageViewModel mPropertyAddPageVM;

  /**
   * Each view argument is stored in its final field exactly once, so these references never change
   * for the life of the binding; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected PropertyinspectionAddPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addressInfo, CollapsingAppBar collapsingBar, LinearLayout contentContainer, View grayBand,
      NestedScrollView nestedScrollView, SuperTextView propertyAdd, RecordingView recordMask,
      SuperButton superCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInfo = addressInfo;
    this.collapsingBar = collapsingBar;
    this.contentContainer = contentContainer;
    this.grayBand = grayBand;
    this.nestedScrollView = nestedScrollView;
    this.propertyAdd = propertyAdd;
    this.recordMask = recordMask;
    this.superCommit = superCommit;
  }

  public abstract void setPropertyAddPageVM(@Nullable PropertyAddPageViewModel propertyAddPageVM);

  @Nullable
  public PropertyAddPageViewModel getPropertyAddPageVM() {
    return mPropertyAddPageVM;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters. Uses the default DataBindingComponent.
   */
  @NonNull
  public static PropertyinspectionAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionAddPageBinding>inflateInternal(inflater, R.layout.propertyinspection_add_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static PropertyinspectionAddPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyinspectionAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyinspectionAddPageBinding>inflateInternal(inflater, R.layout.propertyinspection_add_page, null, false, component);
  }

  /**
   * The view must come from propertyinspection_add_page, because the layout id passed on is fixed;
   * the result is cast to this type.
   */
  public static PropertyinspectionAddPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyinspectionAddPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (PropertyinspectionAddPageBinding)bind(component, view, R.layout.propertyinspection_add_page);
  }
}
