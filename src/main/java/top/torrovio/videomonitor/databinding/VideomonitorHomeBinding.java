/*
 * Binding for the videomonitor_home layout: it holds a reference to the layout's RecyclerView and
 * a slot for the HomeViewModel variable. The static inflate and bind methods create instances.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * sibling that takes one. Subclasses decide what setting the view model does.
 */
package top.torrovio.videomonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.videomonitor.R;
import top.torrovio.videomonitor.viewmodel.HomeViewModel;

public abstract class VideomonitorHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @Bindable
  protected HomeViewModel mHomeFragmentVM;

  protected VideomonitorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  public abstract void setHomeFragmentVM(@Nullable HomeViewModel HomeFragmentVM);

  @Nullable
  public HomeViewModel getHomeFragmentVM() {
    return mHomeFragmentVM;
  }

  @NonNull
  public static VideomonitorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideomonitorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<VideomonitorHomeBinding>inflateInternal(inflater, R.layout.videomonitor_home, root, attachToRoot, component);
  }

  @NonNull
  public static VideomonitorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideomonitorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and its root layout params
    // are not resolved against any parent.
    return ViewDataBinding.<VideomonitorHomeBinding>inflateInternal(inflater, R.layout.videomonitor_home, null, false, component);
  }

  public static VideomonitorHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideomonitorHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a videomonitor_home layout.
    return (VideomonitorHomeBinding)bind(component, view, R.layout.videomonitor_home);
  }
}
