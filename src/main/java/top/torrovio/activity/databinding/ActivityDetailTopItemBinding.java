/*
 * Declares the typed handle to the activity_detail_top_item layout: final fields for twelve views
 * with ids and a bindable CommunityActivityViewModel slot. The inflate overloads create the layout
 * from its resource, and bind wraps a view already inflated from it. Both return the concrete
 * subclass, which fills the fields through the constructor and implements setItemVM to trigger a
 * rebind.
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.CommunityActivityViewModel;

public abstract class ActivityDetailTopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView browse;

  @NonNull
  public final ConstraintLayout browseLayout;

  @NonNull
  public final TextView browseValue;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView register;

  @NonNull
  public final TextView registerValue;

  @NonNull
  public final Space space;

  @NonNull
  public final ConstraintLayout storeLayout;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView storeValue;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  /**
   * Last model passed to setItemVM; the subclass reads it at the start of each binding pass.
   */
  @Bindable
  protected CommunityActivityViewModel mItemVM;

  /**
   * Views arrive already cast by the subclass, in the declared field order. _localFieldCount
   * reserves that many observable slots in ViewDataBinding.
   */
  protected ActivityDetailTopItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView browse, ConstraintLayout browseLayout, TextView browseValue,
      ConstraintLayout leftLayout, ImageView register, TextView registerValue, Space space,
      ConstraintLayout storeLayout, TextView storeText, TextView storeValue, TextView tag,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browse = browse;
    this.browseLayout = browseLayout;
    this.browseValue = browseValue;
    this.leftLayout = leftLayout;
    this.register = register;
    this.registerValue = registerValue;
    this.space = space;
    this.storeLayout = storeLayout;
    this.storeText = storeText;
    this.storeValue = storeValue;
    this.tag = tag;
    this.title = title;
  }

  /**
   * The subclass sets dirty flags and requests a rebind when this is called.
   */
  public abstract void setItemVM(@Nullable CommunityActivityViewModel ItemVM);

  @Nullable
  public CommunityActivityViewModel getItemVM() {
    return mItemVM;
  }

  @NonNull
  public static ActivityDetailTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent.
    return ViewDataBinding.<ActivityDetailTopItemBinding>inflateInternal(inflater, R.layout.activity_detail_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params are applied to the root view.
    return ViewDataBinding.<ActivityDetailTopItemBinding>inflateInternal(inflater, R.layout.activity_detail_top_item, null, false, component);
  }

  @NonNull
  public static ActivityDetailTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from activity_detail_top_item without inflating it, and casts the
    // result to this handle.
    return (ActivityDetailTopItemBinding)bind(component, view, R.layout.activity_detail_top_item);
  }
}
