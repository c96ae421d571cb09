/*
 * Typed binding for the open-door layout that exposes an exit text, a Lottie animation view and a
 * reload text, and holds an OpenDoorViewModel under the variable name OpenDoorFragmentVM. The
 * inflate and bind overloads all go through ViewDataBinding with accesscontrol_open_door, and the
 * ones without a component use DataBindingUtil's default. A subclass implements
 * setOpenDoorFragmentVM; getOpenDoorFragmentVM returns the stored model or null.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel;

public abstract class AccesscontrolOpenDoorBinding extends ViewDataBinding {
  @NonNull
  public final TextView accesscontrolExit;

  @NonNull
  public final LottieAnimationView accesscontrolLottieanimationview;

  @NonNull
  public final TextView accesscontrolReload;

  /**
   * The field and accessor names follow the variable name OpenDoorFragmentVM, not the
   * OpenDoorViewModel type.
   */
  @Bindable
  protected OpenDoorViewModel mOpenDoorFragmentVM;

  /**
   * The view arguments are positional, in the order exit, animation, reload, and the subclass must
   * pass them that way.
   */
  protected AccesscontrolOpenDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accesscontrolExit, LottieAnimationView accesscontrolLottieanimationview, TextView accesscontrolReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolExit = accesscontrolExit;
    this.accesscontrolLottieanimationview = accesscontrolLottieanimationview;
    this.accesscontrolReload = accesscontrolReload;
  }

  public abstract void setOpenDoorFragmentVM(@Nullable OpenDoorViewModel openDoorFragmentVM);

  @Nullable
  public OpenDoorViewModel getOpenDoorFragmentVM() {
    return mOpenDoorFragmentVM;
  }

  @NonNull
  public static AccesscontrolOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the view takes the parent's layout params but
    // stays unattached.
    return ViewDataBinding.<AccesscontrolOpenDoorBinding>inflateInternal(inflater, R.layout.accesscontrol_open_door, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root for the caller to place in a hierarchy.
    return ViewDataBinding.<AccesscontrolOpenDoorBinding>inflateInternal(inflater, R.layout.accesscontrol_open_door, null, false, component);
  }

  @NonNull
  public static AccesscontrolOpenDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolOpenDoorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from accesscontrol_open_door; the cast assumes the view comes
    // from that layout.
    return (AccesscontrolOpenDoorBinding)bind(component, view, R.layout.accesscontrol_open_door);
  }
}
