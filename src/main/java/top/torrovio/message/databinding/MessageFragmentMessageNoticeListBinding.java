/*
 * Wraps the notice-list layout, exposing its RecyclerView and SmartRefreshLayout as final fields
 * and holding a NoticeMessageListViewModel for it. The static inflate methods build a new tree
 * from R.layout.message_fragment_message_notice_list, and bind attaches to an existing one. Both
 * return the concrete subclass, whose setter fills the view model field that the getter reads.
 */
package top.torrovio.message.databinding;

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

import top.torrovio.message.R;
import top.torrovio.message.viewmodel.NoticeMessageListViewModel;

public abstract class MessageFragmentMessageNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setNoticeMessageListViewModel runs; protected so the subclass setter can assign it.
   */
  @Bindable
  protected NoticeMessageListViewModel mNoticeMessageListViewModel;

  /**
   * The subclass finds both views in the inflated tree, where refreshLayout is the root, and
   * passes them here unchanged.
   */
  protected MessageFragmentMessageNoticeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView messageRecyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageRecyclerView = messageRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setNoticeMessageListViewModel(
      @Nullable NoticeMessageListViewModel noticeMessageListViewModel);

  @Nullable
  public NoticeMessageListViewModel getNoticeMessageListViewModel() {
    return mNoticeMessageListViewModel;
  }

  @NonNull
  public static MessageFragmentMessageNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated root is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentMessageNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; passes the caller's component straight to inflateInternal with this
    // layout's id.
    return ViewDataBinding.<MessageFragmentMessageNoticeListBinding>inflateInternal(inflater, R.layout.message_fragment_message_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static MessageFragmentMessageNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentMessageNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and attachToRoot false, so the view is not added
    // to any group.
    return ViewDataBinding.<MessageFragmentMessageNoticeListBinding>inflateInternal(inflater, R.layout.message_fragment_message_notice_list, null, false, component);
  }

  public static MessageFragmentMessageNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentMessageNoticeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a tree inflated from this layout, since this layout's id is passed; the
    // result is cast to this type.
    return (MessageFragmentMessageNoticeListBinding)bind(component, view, R.layout.message_fragment_message_notice_list);
  }
}
