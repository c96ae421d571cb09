/*
 * Typed binding for the QR fragment layout that exposes an exit text view and a QR image view and
 * holds an optional QrViewModel. The inflate and bind overloads all load or wrap
 * accesscontrol_fragment_qr through ViewDataBinding, and the ones without a component pass
 * DataBindingUtil's default. A subclass supplies setQrViewModel, and getQrViewModel returns the
 * model last stored, or null before any set.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.QrViewModel;

public abstract class AccesscontrolFragmentQrBinding extends ViewDataBinding {
  @NonNull
  public final TextView accesscontrolExit;

  @NonNull
  public final ImageView accesscontrolQr;

  @Bindable
  protected QrViewModel mQrViewModel;

  /**
   * The views are positional and arrive already cast: the exit text comes first, then the QR
   * image.
   */
  protected AccesscontrolFragmentQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accesscontrolExit, ImageView accesscontrolQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolExit = accesscontrolExit;
    this.accesscontrolQr = accesscontrolQr;
  }

  public abstract void setQrViewModel(@Nullable QrViewModel qrViewModel);

  @Nullable
  public QrViewModel getQrViewModel() {
    return mQrViewModel;
  }

  @NonNull
  public static AccesscontrolFragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolFragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root right away; with a null
    // root nothing is attached.
    return ViewDataBinding.<AccesscontrolFragmentQrBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_qr, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolFragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolFragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, so the caller adds it to a hierarchy.
    return ViewDataBinding.<AccesscontrolFragmentQrBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_qr, null, false, component);
  }

  @NonNull
  public static AccesscontrolFragmentQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolFragmentQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from accesscontrol_fragment_qr; a view from any other layout
    // does not fit this binding.
    return (AccesscontrolFragmentQrBinding)bind(component, view, R.layout.accesscontrol_fragment_qr);
  }
}
