/*
 * Abstract binding for the reply details layout. It exposes twelve views, among them an avatar,
 * several text views, a like view, a wrapper flow layout and a recycler view inside a nested
 * scroll view, together with the bindable reply details view model. The static inflate and bind
 * methods build the concrete binding for R.layout.message_reply_details. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones.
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

import com.plattysoft.leonids.LikeView;

import top.torrovio.message.R;

public abstract class MessageReplyDetailsBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected top.torrovio.message.viewmodel.ReplyDetailsViewModel mReplyDetailsFragmentVM;
    // views
    @NonNull
    public final android.widget.ImageView messageAvatar;
    @NonNull
    public final android.widget.TextView messageContent;
    @NonNull
    public final android.widget.TextView messageDel;
    @NonNull
    public final android.widget.LinearLayout messageLinearlayout;
    @NonNull
    public final android.widget.TextView messageName;
    @NonNull
    public final android.widget.TextView messageOrigin;
    /**
     * Typed to the project's own wrapper widget, so only that class can be placed here in the
     * layout.
     */
    @NonNull
    public final top.torrovio.foundation.widget.PriseFlowLayoutWrapper messagePriseFlowLayoutWrapper;
    @NonNull
    public final LikeView messageReplyLikeView;
    /**
     * Lives inside nestedScrollView in the layout, alongside the other content views.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messageReplyRecyclerView;
    @NonNull
    public final android.widget.TextView messageSummary;
    @NonNull
    public final android.widget.TextView messageTime;
    @NonNull
    public final android.view.View messageView2;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    /**
     * Arguments are stored in the given order, so the concrete class must pass the views in this
     * exact sequence; swapping two of the same type, such as two TextViews, would compile but bind
     * the wrong views.
     */
    protected MessageReplyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
     , android.widget.ImageView messageAvatar
     , android.widget.TextView messageContent
     , android.widget.TextView messageDel
     , android.widget.LinearLayout messageLinearlayout
     , android.widget.TextView messageName
     , android.widget.TextView messageOrigin
     , top.torrovio.foundation.widget.PriseFlowLayoutWrapper messagePriseFlowLayoutWrapper
     , LikeView messageReplyLikeView
     , androidx.recyclerview.widget.RecyclerView messageReplyRecyclerView
     , android.widget.TextView messageSummary
     , android.widget.TextView messageTime
     , android.view.View messageView2
     , androidx.core.widget.NestedScrollView nestedScrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageAvatar = messageAvatar;
        this.messageContent = messageContent;
        this.messageDel = messageDel;
        this.messageLinearlayout = messageLinearlayout;
        this.messageName = messageName;
        this.messageOrigin = messageOrigin;
        this.messagePriseFlowLayoutWrapper = messagePriseFlowLayoutWrapper;
        this.messageReplyLikeView = messageReplyLikeView;
        this.messageReplyRecyclerView = messageReplyRecyclerView;
        this.messageSummary = messageSummary;
        this.messageTime = messageTime;
        this.messageView2 = messageView2;
        this.nestedScrollView = nestedScrollView;
    }
    /**
     * The concrete binding decides whether storing the model rebinds any view.
     */
    public abstract void setReplyDetailsFragmentVM(@Nullable top.torrovio.message.viewmodel.ReplyDetailsViewModel replyDetailsFragmentVM);
    @Nullable
    public top.torrovio.message.viewmodel.ReplyDetailsViewModel getReplyDetailsFragmentVM() {
        // Returns null until a model has been set.
        return mReplyDetailsFragmentVM;
    }
    @NonNull
    public static MessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the view is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageReplyDetailsBinding>inflateInternal(inflater, R.layout.message_reply_details, root, attachToRoot, component);
    }
    @NonNull
    public static MessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageReplyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no container layout
        // params.
        return ViewDataBinding.<MessageReplyDetailsBinding>inflateInternal(inflater, R.layout.message_reply_details, null, false, component);
    }
    public static MessageReplyDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessageReplyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from message_reply_details and casts it
        // to this type.
        return (MessageReplyDetailsBinding)bind(component, view, R.layout.message_reply_details);
    }
}
