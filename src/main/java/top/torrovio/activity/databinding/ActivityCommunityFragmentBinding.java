/*
 * Holds typed references to the views of the activity_community_fragment layout, including the
 * nested ActivityDetailTopItemBinding, plus one bindable CommunityActivityViewModel. Each static
 * inflate and bind factory funnels into ViewDataBinding.inflateInternal or bind with that same
 * layout id. When a caller passes no component, DataBindingUtil's default component is used. A
 * concrete subclass supplies the view instances through the protected constructor and implements
 * the view-model setter that pushes the model into the layout.
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.plattysoft.leonids.CustomLikeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.CommunityActivityViewModel;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.weblib.TBSWebView;

/**
 * Subclasses must pass the views in exactly the constructor's parameter order, because each view
 * field is final and is assigned once there from the matching argument.
 */
public abstract class ActivityCommunityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView activityCommunity;

  @NonNull
  public final SuperTextView activityPosition;

  @NonNull
  public final SuperTextView activityQuota;

  @NonNull
  public final SuperTextView activityTime;

  @NonNull
  public final SuperTextView applyTime;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CommentView commentDialog;

  @NonNull
  public final SuperButton commitBtn;

  /**
   * This field is a whole binding for an included layout, not a single view, so it has its own
   * variables and pending bindings that this binding drives.
   */
  @NonNull
  public final ActivityDetailTopItemBinding detailInfo;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TBSWebView expandCollapseLayout;

  @NonNull
  public final FrameLayout fragmentRoot;

  @NonNull
  public final View grayBand;

  @NonNull
  public final View grayBand2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout leaveMessage;

  @NonNull
  public final TextView leaveMessageText;

  @NonNull
  public final CustomLikeView like;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final Group ruleGroup;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected CommunityActivityViewModel mCommunityActivityFragmentVM;

  /**
   * _localFieldCount is the number of observable fields this binding tracks by local index; the
   * concrete subclass decides it from what it observes.
   */
  protected ActivityCommunityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView activityCommunity, SuperTextView activityPosition,
      SuperTextView activityQuota, SuperTextView activityTime, SuperTextView applyTime,
      LinearLayout bottomLayout, CommentView commentDialog, SuperButton commitBtn,
      ActivityDetailTopItemBinding detailInfo, View divider, View divider1, View divider2,
      View divider3, TBSWebView expandCollapseLayout, FrameLayout fragmentRoot, View grayBand,
      View grayBand2, ImageView icon, LinearLayout leaveMessage, TextView leaveMessageText,
      CustomLikeView like, TextView messageText, NestedScrollView nestedScrollView,
      RecyclerView recycleView, Group ruleGroup, TextView ruleText, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCommunity = activityCommunity;
    this.activityPosition = activityPosition;
    this.activityQuota = activityQuota;
    this.activityTime = activityTime;
    this.applyTime = applyTime;
    this.bottomLayout = bottomLayout;
    this.commentDialog = commentDialog;
    this.commitBtn = commitBtn;
    this.detailInfo = detailInfo;
    // Registers the nested binding as contained by this one, so the nested binding's rebind
    // requests are routed through this binding instead of running on their own; it must come after
    // the field is assigned.
    setContainedBinding(this.detailInfo);
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.expandCollapseLayout = expandCollapseLayout;
    this.fragmentRoot = fragmentRoot;
    this.grayBand = grayBand;
    this.grayBand2 = grayBand2;
    this.icon = icon;
    this.leaveMessage = leaveMessage;
    this.leaveMessageText = leaveMessageText;
    this.like = like;
    this.messageText = messageText;
    this.nestedScrollView = nestedScrollView;
    this.recycleView = recycleView;
    this.ruleGroup = ruleGroup;
    this.ruleText = ruleText;
    this.smartLayout = smartLayout;
  }

  /**
   * The implementation decides what setting the model triggers; null is allowed and clears the
   * stored model.
   */
  public abstract void setCommunityActivityFragmentVM(
      @Nullable CommunityActivityViewModel CommunityActivityFragmentVM);

  /**
   * Returns the last model set, or null if none has been set yet.
   */
  @Nullable
  public CommunityActivityViewModel getCommunityActivityFragmentVM() {
    return mCommunityActivityFragmentVM;
  }

  @NonNull
  public static ActivityCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this behaves like the four-argument overload
    // with no custom adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use the DataBindingComponent class instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns the binding for its root; when attachToRoot is true
    // the new view is added to root.
    return ViewDataBinding.<ActivityCommunityFragmentBinding>inflateInternal(inflater, R.layout.activity_community_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use the DataBindingComponent class instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and attachToRoot false means the view is created detached; the caller
    // must add it to a parent itself.
    return ViewDataBinding.<ActivityCommunityFragmentBinding>inflateInternal(inflater, R.layout.activity_community_fragment, null, false, component);
  }

  /**
   * Binds an already-inflated view rather than inflating a new one.
   */
  public static ActivityCommunityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use the DataBindingComponent class instead.
   */
  @Deprecated
  public static ActivityCommunityFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated activity_community_fragment layout, because bind
    // looks it up by this layout id and the result is cast to this type.
    return (ActivityCommunityFragmentBinding)bind(component, view, R.layout.activity_community_fragment);
  }
}
