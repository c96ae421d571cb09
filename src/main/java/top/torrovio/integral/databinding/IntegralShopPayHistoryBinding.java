/*
 * Declares the base binding for the integral_shop_pay_history layout: a RecyclerView inside a
 * SmartRefreshLayout, plus a bindable ShopPayHistoryViewModule reached through an abstract setter
 * and a getter. The static inflate and bind methods create or attach an instance for
 * R.layout.integral_shop_pay_history through ViewDataBinding, using either the default component
 * or one supplied by the caller.
 */
package top.torrovio.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.integral.R;

/**
 * Holds only views and the model field; updating the views on a model change is left to the
 * implementing subclass.
 */
public abstract class IntegralShopPayHistoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView integralRecyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout;
    /**
     * Null until setShopPayHistoryViewModule is called, so the getter can return null.
     */
    @Bindable
    protected top.torrovio.integral.viewmodel.ShopPayHistoryViewModule mShopPayHistoryViewModule;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected IntegralShopPayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView integralRecyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.integralRecyclerView = integralRecyclerView;
        this.smartLayout = smartLayout;
    }
    public abstract void setShopPayHistoryViewModule(@Nullable top.torrovio.integral.viewmodel.ShopPayHistoryViewModule ShopPayHistoryViewModule);
    @Nullable
    public top.torrovio.integral.viewmodel.ShopPayHistoryViewModule getShopPayHistoryViewModule() {
        return mShopPayHistoryViewModule;
    }
    @NonNull
    public static IntegralShopPayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IntegralShopPayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<IntegralShopPayHistoryBinding>inflateInternal(inflater, R.layout.integral_shop_pay_history, root, attachToRoot, component);
    }
    @NonNull
    public static IntegralShopPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IntegralShopPayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, then returns the binding for the new
        // view.
        return androidx.databinding.ViewDataBinding.<IntegralShopPayHistoryBinding>inflateInternal(inflater, R.layout.integral_shop_pay_history, null, false, component);
    }
    public static IntegralShopPayHistoryBinding bind(@NonNull View view) {
        // Binds an existing view; it must have been inflated from integral_shop_pay_history for
        // the cast below to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IntegralShopPayHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (IntegralShopPayHistoryBinding)bind(component, view, R.layout.integral_shop_pay_history);
    }
}
