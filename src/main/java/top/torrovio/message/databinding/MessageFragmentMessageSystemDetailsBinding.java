/*
 * Wraps the system-message details layout, exposing nine of its views as final fields: a
 * TBSWebView, an image, a linear layout, a SmartRefreshLayout, two text views, a plain View, a
 * NestedScrollView and a RecyclerView. The static inflate methods create the tree from
 * R.layout.message_fragment_message_system_details, and bind attaches to an existing one. Both
 * return the concrete subclass, which receives the views through the protected constructor. A
 * SystemMessageDetailsModuleViewModel is held for the layout; it is set through the abstract
 * setter and read back by the getter.
 */
package top.torrovio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.message.R;
import top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel;
import top.torrovio.weblib.TBSWebView;

public abstract class MessageFragmentMessageSystemDetailsBinding extends ViewDataBinding {
  /**
   * Typed as a TBSWebView, not a TextView, whatever the field name suggests.
   */
  @NonNull
  public final TBSWebView contentTextView;

  @NonNull
  public final ImageView messageImageview2;

  @NonNull
  public final LinearLayout messageLinearlayout2;

  @NonNull
  public final SmartRefreshLayout messageSmartrefreshlayout;

  @NonNull
  public final TextView messageTextview10;

  @NonNull
  public final TextView messageTextview9;

  @NonNull
  public final View messageView3;

  /**
   * This is the AndroidX NestedScrollView, not the top.torrovio.foundation.widget one used as the
   * main-module root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until the subclass setter assigns it; getSystemMessageDetailsModuleViewModel returns it
   * as is.
   */
  @Bindable
  protected SystemMessageDetailsModuleViewModel mSystemMessageDetailsModuleViewModel;

  /**
   * Each view argument is stored in the final field of the same name. The parameter order is
   * fixed, so callers must pass the views in exactly this sequence.
   */
  protected MessageFragmentMessageSystemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TBSWebView contentTextView, ImageView messageImageview2,
      LinearLayout messageLinearlayout2, SmartRefreshLayout messageSmartrefreshlayout,
      TextView messageTextview10, TextView messageTextview9, View messageView3,
      NestedScrollView nestedScrollView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTextView = contentTextView;
    this.messageImageview2 = messageImageview2;
    this.messageLinearlayout2 = messageLinearlayout2;
    this.messageSmartrefreshlayout = messageSmartrefreshlayout;
    this.messageTextview10 = messageTextview10;
    this.messageTextview9 = messageTextview9;
    this.messageView3 = messageView3;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
  }

  /**
   * Implemented by the subclass; the value passed here may be null and is what the getter below
   * returns.
   */
  public abstract void setSystemMessageDetailsModuleViewModel(
      @Nullable SystemMessageDetailsModuleViewModel systemMessageDetailsModuleViewModel);

  @Nullable
  public SystemMessageDetailsModuleViewModel getSystemMessageDetailsModuleViewModel() {
    return mSystemMessageDetailsModuleViewModel;
  }

  @NonNull
  public static MessageFragmentMessageSystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated root is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentMessageSystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentMessageSystemDetailsBinding>inflateInternal(inflater, R.layout.message_fragment_message_system_details, root, attachToRoot, component);
  }

  @NonNull
  public static MessageFragmentMessageSystemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentMessageSystemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
    // group.
    return ViewDataBinding.<MessageFragmentMessageSystemDetailsBinding>inflateInternal(inflater, R.layout.message_fragment_message_system_details, null, false, component);
  }

  public static MessageFragmentMessageSystemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentMessageSystemDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a tree inflated from this layout, since this layout's id is passed; the
    // result is cast to this type.
    return (MessageFragmentMessageSystemDetailsBinding)bind(component, view, R.layout.message_fragment_message_system_details);
  }
}
