/*
 * Abstract binding for the message reply details layout: it holds final references to the views
 * the layout gives ids, plus the bound CommReplyDetailsViewModel, and offers static inflate and
 * bind entry points. Each entry point ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_message_reply_details, which return the concrete subclass that fills these
 * fields and implements setCrdViewModel. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.LikeView;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.CommReplyDetailsViewModel;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.foundation.widget.PriseFlowLayoutWrapper;
import top.torrovio.foundation.widget.UserTagView;

/**
 * Callers reach views through these public fields instead of findViewById; each is final, so it is
 * set once in the constructor and never reassigned.
 */
public abstract class ActivityMessageReplyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView messageAvatar;

  @NonNull
  public final CommentView messageCommentview;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageDel;

  @NonNull
  public final LinearLayout messageLinearlayout;

  @NonNull
  public final TextView messageName;

  @NonNull
  public final PriseFlowLayoutWrapper messagePriseFlowLayoutWrapper;

  @NonNull
  public final LikeView messageReplyLikeView;

  @NonNull
  public final RecyclerView messageReplyRecyclerView;

  @NonNull
  public final TextView messageSummary;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final UserTagView messageUserTag;

  @NonNull
  public final View messageView2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @Bindable
  protected CommReplyDetailsViewModel mCrdViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for listeners; the
   * concrete class passes 7, one per LiveData it watches, and the view parameters are stored
   * unchanged in declaration order.
   */
  protected ActivityMessageReplyDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView messageAvatar, CommentView messageCommentview,
      TextView messageContent, TextView messageDel, LinearLayout messageLinearlayout,
      TextView messageName, PriseFlowLayoutWrapper messagePriseFlowLayoutWrapper,
      LikeView messageReplyLikeView, RecyclerView messageReplyRecyclerView,
      TextView messageSummary, TextView messageTime, UserTagView messageUserTag, View messageView2,
      NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageAvatar = messageAvatar;
    this.messageCommentview = messageCommentview;
    this.messageContent = messageContent;
    this.messageDel = messageDel;
    this.messageLinearlayout = messageLinearlayout;
    this.messageName = messageName;
    this.messagePriseFlowLayoutWrapper = messagePriseFlowLayoutWrapper;
    this.messageReplyLikeView = messageReplyLikeView;
    this.messageReplyRecyclerView = messageReplyRecyclerView;
    this.messageSummary = messageSummary;
    this.messageTime = messageTime;
    this.messageUserTag = messageUserTag;
    this.messageView2 = messageView2;
    this.nestedScrollView = nestedScrollView;
  }

  /**
   * Returns null until setCrdViewModel has been called, since the field starts unset.
   */
  public CommReplyDetailsViewModel getCrdViewModel() {
    return mCrdViewModel;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setCrdViewModel(@Nullable CommReplyDetailsViewModel crdViewModel);

  /**
   * Convenience form that uses the default binding component; attachToRoot decides whether the
   * inflated root is added to root.
   */
  @NonNull
  public static ActivityMessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; inflateInternal's generic return type supplies
   * the cast to this class.
   */
  @NonNull
  @Deprecated
  public static ActivityMessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_reply_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityMessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_reply_details, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating; the view is expected to be the root
   * inflated from this layout.
   */
  public static ActivityMessageReplyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning the binding class registered for
   * R.layout.activity_message_reply_details.
   */
  @Deprecated
  public static ActivityMessageReplyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageReplyDetailsBinding)bind(component, view, R.layout.activity_message_reply_details);
  }
}
