/*
 * Holds typed references to the commit button and the houseList RecyclerView of the
 * activity_community_list layout, along with one bindable CommunityListViewModel. Its inflate and
 * bind factories resolve that layout id through ViewDataBinding, using DataBindingUtil's default
 * component unless one is given. The concrete subclass passes the views into the constructor and
 * implements the view-model setter.
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.CommunityListViewModel;

public abstract class ActivityCommunityListBinding extends ViewDataBinding {
  @NonNull
  public final Button commit;

  @NonNull
  public final RecyclerView houseList;

  /**
   * Null until set; it is read back through getCommunityListFragmentVM.
   */
  @Bindable
  protected CommunityListViewModel mCommunityListFragmentVM;

  /**
   * The arguments are assigned to final fields in the order commit, then houseList, and the
   * subclass must pass them in that order.
   */
  protected ActivityCommunityListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button commit, RecyclerView houseList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.houseList = houseList;
  }

  /**
   * What setting the model triggers is left to the implementation.
   */
  public abstract void setCommunityListFragmentVM(
      @Nullable CommunityListViewModel CommunityListFragmentVM);

  @Nullable
  public CommunityListViewModel getCommunityListFragmentVM() {
    return mCommunityListFragmentVM;
  }

  @NonNull
  public static ActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use the DataBindingComponent class instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and returns the binding; the new view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityCommunityListBinding>inflateInternal(inflater, R.layout.activity_community_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use the DataBindingComponent class instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created with no parent and is not attached, so the caller must add it.
    return ViewDataBinding.<ActivityCommunityListBinding>inflateInternal(inflater, R.layout.activity_community_list, null, false, component);
  }

  public static ActivityCommunityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use the DataBindingComponent class instead.
   */
  @Deprecated
  public static ActivityCommunityListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an activity_community_list layout, because the lookup is by
    // that layout id and the result is cast to this type.
    return (ActivityCommunityListBinding)bind(component, view, R.layout.activity_community_list);
  }
}
