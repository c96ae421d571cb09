/*
 * Gives typed access to the views of feature_add_user_layout and to one bindable AddUserViewModel.
 * The static inflate and bind overloads resolve to the base class's inflateInternal or bind with
 * this layout's id. Those without a component argument pass DataBindingUtil's default component.
 * The view model setter is abstract, so a concrete subclass decides how a new value reaches the
 * views.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.R;
import top.torrovio.feature.property.viewmodel.AddUserViewModel;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.PhoneEditText;

/**
 * View references are fixed at construction, so callers reach the widgets without findViewById.
 */
public abstract class FeatureAddUserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindType;

  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final Button commit;

  @NonNull
  public final View grayBand;

  @NonNull
  public final TextView left;

  @NonNull
  public final PhoneEditText phoneValue;

  @NonNull
  public final TextView right;

  /**
   * Read by getUserVM; only a subclass writes it, through setUserVM.
   */
  @Bindable
  protected AddUserViewModel mUserVM;

  /**
   * _localFieldCount goes to the base class as the number of observable slots; each view reference
   * is stored unchanged.
   */
  protected FeatureAddUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindType, CollapsingAppBar collapsingBar, Button commit, View grayBand, TextView left,
      PhoneEditText phoneValue, TextView right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindType = bindType;
    this.collapsingBar = collapsingBar;
    this.commit = commit;
    this.grayBand = grayBand;
    this.left = left;
    this.phoneValue = phoneValue;
    this.right = right;
  }

  public abstract void setUserVM(@Nullable AddUserViewModel userVM);

  @Nullable
  public AddUserViewModel getUserVM() {
    return mUserVM;
  }

  @NonNull
  public static FeatureAddUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureAddUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only takes layout params from root.
    return ViewDataBinding.<FeatureAddUserLayoutBinding>inflateInternal(inflater, R.layout.feature_add_user_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureAddUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureAddUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root view is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<FeatureAddUserLayoutBinding>inflateInternal(inflater, R.layout.feature_add_user_layout, null, false, component);
  }

  public static FeatureAddUserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureAddUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from feature_add_user_layout.
    return (FeatureAddUserLayoutBinding)bind(component, view, R.layout.feature_add_user_layout);
  }
}
