/*
 * Typed view holder for layout neighbor_person: it exposes seven views (a FrameLayout, a refresh
 * header, a NestedScrollView, an ImageView, a RecyclerView, a SmartRefreshLayout and a
 * FixStatusBarToolbar) and one PersonViewModel variable. Its static factories inflate or bind the
 * layout through ViewDataBinding and cast the result to this type. The setter for the variable is
 * left to a subclass, while the getter here returns the stored field.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.PersonViewModel;

public abstract class NeighborPersonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collapse;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView parallax;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FixStatusBarToolbar toolbar;

  /**
   * Written by the subclass setter and returned by getPersonFragmentVM. It may be null until a
   * model is set.
   */
  @Bindable
  protected PersonViewModel mPersonFragmentVM;

  /**
   * Each view is stored as a final field, so callers reach them directly; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass tracks.
   */
  protected NeighborPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collapse, ClassicsHeader header, NestedScrollView nestedScrollView,
      ImageView parallax, RecyclerView recycleView, SmartRefreshLayout refreshLayout,
      FixStatusBarToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapse = collapse;
    this.header = header;
    this.nestedScrollView = nestedScrollView;
    this.parallax = parallax;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setPersonFragmentVM(@Nullable PersonViewModel PersonFragmentVM);

  @Nullable
  public PersonViewModel getPersonFragmentVM() {
    return mPersonFragmentVM;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(); the variants taking an explicit component are
   * deprecated.
   */
  @NonNull
  public static NeighborPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<NeighborPersonBinding>inflateInternal(inflater, R.layout.neighbor_person, root, attachToRoot, component);
  }

  @NonNull
  public static NeighborPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NeighborPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return ViewDataBinding.<NeighborPersonBinding>inflateInternal(inflater, R.layout.neighbor_person, null, false, component);
  }

  /**
   * Wraps a view already inflated from neighbor_person; the layout id is passed along so the
   * matching binding type is produced.
   */
  public static NeighborPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NeighborPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (NeighborPersonBinding)bind(component, view, R.layout.neighbor_person);
  }
}
