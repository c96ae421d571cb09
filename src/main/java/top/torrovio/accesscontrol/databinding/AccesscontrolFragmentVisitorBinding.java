/*
 * Typed binding for the visitor fragment layout that exposes an edit text, a SelectView, a time
 * text, a LinearLayout named accesscontrolTimePick and a commit button, and holds an optional
 * VisitorViewModel. The inflate and bind overloads load or wrap accesscontrol_fragment_visitor
 * through ViewDataBinding and use DataBindingUtil's default component when none is given. A
 * subclass implements setVisitorViewModel; getVisitorViewModel returns the last stored model or
 * null.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.viewmodel.VisitorViewModel;
import top.torrovio.foundation.widget.SelectView;

public abstract class AccesscontrolFragmentVisitorBinding extends ViewDataBinding {
  @NonNull
  public final EditText accesscontrolEdittext;

  @NonNull
  public final SelectView accesscontrolSelectview;

  @NonNull
  public final TextView accesscontrolTime;

  @NonNull
  public final LinearLayout accesscontrolTimePick;

  @NonNull
  public final Button commit;

  @Bindable
  protected VisitorViewModel mVisitorViewModel;

  /**
   * The arguments are positional, so the subclass must pass the views in exactly this order; each
   * field is final and set only here.
   */
  protected AccesscontrolFragmentVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accesscontrolEdittext, SelectView accesscontrolSelectview, TextView accesscontrolTime, LinearLayout accesscontrolTimePick, Button commit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscontrolEdittext = accesscontrolEdittext;
    this.accesscontrolSelectview = accesscontrolSelectview;
    this.accesscontrolTime = accesscontrolTime;
    this.accesscontrolTimePick = accesscontrolTimePick;
    this.commit = commit;
  }

  /**
   * Only declared here; whether setting the model triggers a rebind is up to the subclass.
   */
  public abstract void setVisitorViewModel(@Nullable VisitorViewModel visitorViewModel);

  @Nullable
  public VisitorViewModel getVisitorViewModel() {
    return mVisitorViewModel;
  }

  @NonNull
  public static AccesscontrolFragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolFragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflated view gets the parent's layout
    // params but is not added to it.
    return ViewDataBinding.<AccesscontrolFragmentVisitorBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static AccesscontrolFragmentVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolFragmentVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root comes back unattached, and no layout params are taken
    // from a parent.
    return ViewDataBinding.<AccesscontrolFragmentVisitorBinding>inflateInternal(inflater, R.layout.accesscontrol_fragment_visitor, null, false, component);
  }

  @NonNull
  public static AccesscontrolFragmentVisitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccesscontrolFragmentVisitorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from accesscontrol_fragment_visitor; the cast assumes the view
    // comes from that layout.
    return (AccesscontrolFragmentVisitorBinding)bind(component, view, R.layout.accesscontrol_fragment_visitor);
  }
}
