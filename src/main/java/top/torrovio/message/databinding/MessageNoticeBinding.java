/*
 * Abstract binding for the notice layout: a refresh layout wrapping a recycler view, exposed as
 * final fields, plus the bindable notice view model. The static inflate and bind methods build the
 * concrete binding for R.layout.message_notice. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding directly.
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

import top.torrovio.message.R;

public abstract class MessageNoticeBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected top.torrovio.message.viewmodel.NoticeViewModel mNoticeFragmentVM;
    // views
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout messageSmartrefreshlayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView noticeRecyclerView;
    /**
     * The refresh layout comes first and the recycler view second, the reverse of the list
     * binding; the concrete class must pass them in this order.
     */
    protected MessageNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
     , com.scwang.smart.refresh.layout.SmartRefreshLayout messageSmartrefreshlayout
     , androidx.recyclerview.widget.RecyclerView noticeRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageSmartrefreshlayout = messageSmartrefreshlayout;
        this.noticeRecyclerView = noticeRecyclerView;
    }
    /**
     * The concrete binding decides what storing the model does to the views.
     */
    public abstract void setNoticeFragmentVM(@Nullable top.torrovio.message.viewmodel.NoticeViewModel noticeFragmentVM);
    @Nullable
    public top.torrovio.message.viewmodel.NoticeViewModel getNoticeFragmentVM() {
        // Returns null until a model has been set.
        return mNoticeFragmentVM;
    }
    @NonNull
    public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the view is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageNoticeBinding>inflateInternal(inflater, R.layout.message_notice, root, attachToRoot, component);
    }
    @NonNull
    public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<MessageNoticeBinding>inflateInternal(inflater, R.layout.message_notice, null, false, component);
    }
    public static MessageNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessageNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from message_notice, cast to this type.
        return (MessageNoticeBinding)bind(component, view, R.layout.message_notice);
    }
}
