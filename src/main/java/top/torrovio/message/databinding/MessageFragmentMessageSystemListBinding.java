/*
 * Abstract binding for the system message list layout: a refresh layout wrapping a recycler view,
 * both exposed as final fields, plus the bindable list view model. Its static methods inflate or
 * bind that layout and return the concrete binding chosen by the data binding library. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the work through ViewDataBinding.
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

public abstract class MessageFragmentMessageSystemListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected top.torrovio.message.viewmodel.SystemMessageListViewModel mSystemMessageListViewModel;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messageRecyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout messageSmartrefreshlayout;
    /**
     * Both views are assigned once here, so callers can use them as soon as inflate or bind
     * returns.
     */
    protected MessageFragmentMessageSystemListBinding(Object _bindingComponent, View _root, int _localFieldCount
     , androidx.recyclerview.widget.RecyclerView messageRecyclerView
     , com.scwang.smart.refresh.layout.SmartRefreshLayout messageSmartrefreshlayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageRecyclerView = messageRecyclerView;
        this.messageSmartrefreshlayout = messageSmartrefreshlayout;
    }
    /**
     * Implemented by the concrete binding, which decides whether storing the model leads to a
     * rebind.
     */
    public abstract void setSystemMessageListViewModel(@Nullable top.torrovio.message.viewmodel.SystemMessageListViewModel systemMessageListViewModel);
    @Nullable
    public top.torrovio.message.viewmodel.SystemMessageListViewModel getSystemMessageListViewModel() {
        // Returns null until a model has been set.
        return mSystemMessageListViewModel;
    }
    @NonNull
    public static MessageFragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params, and attachToRoot decides whether the inflated view is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessageFragmentMessageSystemListBinding>inflateInternal(inflater, R.layout.message_fragment_message_system_list, root, attachToRoot, component);
    }
    @NonNull
    public static MessageFragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageFragmentMessageSystemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a container.
        return ViewDataBinding.<MessageFragmentMessageSystemListBinding>inflateInternal(inflater, R.layout.message_fragment_message_system_list, null, false, component);
    }
    public static MessageFragmentMessageSystemListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessageFragmentMessageSystemListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for an already inflated view; the
        // result is cast to this type.
        return (MessageFragmentMessageSystemListBinding)bind(component, view, R.layout.message_fragment_message_system_list);
    }
}
