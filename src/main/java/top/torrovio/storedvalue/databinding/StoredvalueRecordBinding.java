/*
 * Binding for the record list layout. It exposes the layout's RecyclerView and SmartRefreshLayout
 * and holds a RecordViewModel variable. The static inflate and bind factories resolve to
 * storedvalue_record and defer to ViewDataBinding, which builds the concrete subclass. That
 * subclass passes the two views into the protected constructor and implements setRecordFragmentVM.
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
import top.torrovio.storedvalue.viewmodel.RecordViewModel;

public abstract class StoredvalueRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Null until setRecordFragmentVM runs; getRecordFragmentVM returns it as-is.
   */
  @Bindable
  protected RecordViewModel mRecordFragmentVM;

  /**
   * Parameters are stored in the fields of the same names, so the subclass must pass the list view
   * first and the refresh layout second.
   */
  protected StoredvalueRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setRecordFragmentVM(@Nullable RecordViewModel recordFragmentVM);

  @Nullable
  public RecordViewModel getRecordFragmentVM() {
    return mRecordFragmentVM;
  }

  @NonNull
  public static StoredvalueRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoredvalueRecordBinding>inflateInternal(inflater, R.layout.storedvalue_record, root, attachToRoot, component);
  }

  @NonNull
  public static StoredvalueRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot set to false leave the caller to attach the returned root.
    return ViewDataBinding.<StoredvalueRecordBinding>inflateInternal(inflater, R.layout.storedvalue_record, null, false, component);
  }

  public static StoredvalueRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoredvalueRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from storedvalue_record, since that layout id selects the
    // binding the base method creates.
    return (StoredvalueRecordBinding)bind(component, view, R.layout.storedvalue_record);
  }
}
