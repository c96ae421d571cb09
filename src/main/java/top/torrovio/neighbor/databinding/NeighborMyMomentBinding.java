/*
 * Typed view holder for layout neighbor_my_moment: it exposes a RecyclerView and a
 * SmartRefreshLayout plus one MyMomentViewModel variable. Its static factories inflate or bind
 * that layout through ViewDataBinding and cast the result to this type. Subclasses supply
 * setMyMomentFragmentVM.
 */
package top.torrovio.neighbor.databinding;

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

import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.MyMomentViewModel;

public abstract class NeighborMyMomentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected MyMomentViewModel mMyMomentFragmentVM;

  protected NeighborMyMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setMyMomentFragmentVM(@Nullable MyMomentViewModel MyMomentFragmentVM);

  @Nullable
  public MyMomentViewModel getMyMomentFragmentVM() {
    return mMyMomentFragmentVM;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent(); those that take
   * one are deprecated.
   */
  @NonNull
  public static NeighborMyMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborMyMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NeighborMyMomentBinding>inflateInternal(inflater, R.layout.neighbor_my_moment, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborMyMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborMyMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root belongs to no parent, so the
    // caller must add getRoot() itself.
    return ViewDataBinding.<NeighborMyMomentBinding>inflateInternal(inflater, R.layout.neighbor_my_moment, null, false, component);
  }

  /**
   * Wraps an already inflated view and passes the neighbor_my_moment layout id with it, so the
   * view must come from that layout.
   */
  public static NeighborMyMomentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborMyMomentBinding bind(@NonNull View view, @Nullable Object component) {
    return (NeighborMyMomentBinding)bind(component, view, R.layout.neighbor_my_moment);
  }
}
