/*
 * Data-binding base class for the storedvalue_details layout. It holds that layout's RecyclerView
 * and SmartRefreshLayout and a bindable DetailsViewModel. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with the storedvalue_details id, and the
 * data-binding library uses that id to build the concrete StoredvalueDetailsBindingImpl. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(); the overloads that
 * take a component are deprecated.
 */
package top.torrovio.storedvalue.databinding;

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

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.viewmodel.DetailsViewModel;

public abstract class StoredvalueDetailsBinding extends ViewDataBinding {
  /**
   * The views are assigned once in the constructor and are never null afterwards.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * The subclass setter writes this field; the getter returns whatever was last set, or null.
   */
  @Bindable
  protected DetailsViewModel mDetailsFragmentVM;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already looked up from the layout.
   */
  protected StoredvalueDetailsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setDetailsFragmentVM(@Nullable DetailsViewModel detailsFragmentVM);

  @Nullable
  public DetailsViewModel getDetailsFragmentVM() {
    return mDetailsFragmentVM;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static StoredvalueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoredvalueDetailsBinding>inflateInternal(inflater, R.layout.storedvalue_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static StoredvalueDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoredvalueDetailsBinding>inflateInternal(inflater, R.layout.storedvalue_details, null, false, component);
  }

  /**
   * The view must be the root of an inflated storedvalue_details layout, because the lookup goes
   * by that layout id.
   */
  @NonNull
  public static StoredvalueDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoredvalueDetailsBinding)bind(component, view, R.layout.storedvalue_details);
  }
}
