/*
 * Declares the base binding for the integral_shop_pay layout: it holds the ten views that have ids
 * in that layout and the bindable ShopPayViewModule. Instances come from the static inflate and
 * bind methods, which pass the layout resource to ViewDataBinding; the dirty tracking and view
 * updates come from a subclass such as IntegralShopPayBindingImpl, which supplies the views in
 * slot order.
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
 * Fields are final and filled once by the constructor, so a binding always refers to the views it
 * was created with.
 */
public abstract class IntegralShopPayBinding extends ViewDataBinding {
    @NonNull
    public final top.torrovio.integral.widget.SpecificationCountView countView;
    @NonNull
    public final android.widget.TextView integralAddr;
    @NonNull
    public final androidx.cardview.widget.CardView integralCardview;
    @NonNull
    public final android.widget.ImageView integralImage;
    @NonNull
    public final android.widget.TextView integralName;
    @NonNull
    public final android.widget.TextView integralScore;
    @NonNull
    public final android.widget.TextView integralTextview10;
    @NonNull
    public final android.widget.TextView integralTextview13;
    @NonNull
    public final android.view.View integralView3;
    @NonNull
    public final com.allen.library.SuperButton neighborConfirm;
    /**
     * Written only through setShopPayViewModule in the subclass, which also marks the binding
     * dirty; assigning the field directly would not update the views.
     */
    @Bindable
    protected top.torrovio.integral.viewmodel.ShopPayViewModule mShopPayViewModule;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; the view arguments
     * must come in the same order as the subclass's casts.
     */
    protected IntegralShopPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , top.torrovio.integral.widget.SpecificationCountView countView
        , android.widget.TextView integralAddr
        , androidx.cardview.widget.CardView integralCardview
        , android.widget.ImageView integralImage
        , android.widget.TextView integralName
        , android.widget.TextView integralScore
        , android.widget.TextView integralTextview10
        , android.widget.TextView integralTextview13
        , android.view.View integralView3
        , com.allen.library.SuperButton neighborConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countView = countView;
        this.integralAddr = integralAddr;
        this.integralCardview = integralCardview;
        this.integralImage = integralImage;
        this.integralName = integralName;
        this.integralScore = integralScore;
        this.integralTextview10 = integralTextview10;
        this.integralTextview13 = integralTextview13;
        this.integralView3 = integralView3;
        this.neighborConfirm = neighborConfirm;
    }
    /**
     * Implementations store the model, notify BR.shopPayViewModule observers and request a rebind;
     * null is allowed.
     */
    public abstract void setShopPayViewModule(@Nullable top.torrovio.integral.viewmodel.ShopPayViewModule ShopPayViewModule);
    @Nullable
    public top.torrovio.integral.viewmodel.ShopPayViewModule getShopPayViewModule() {
        return mShopPayViewModule;
    }
    @NonNull
    public static IntegralShopPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot controls whether the new view hierarchy
        // is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IntegralShopPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.integral_shop_pay with a caller-supplied component, which
        // inflateInternal uses in place of the default.
        return androidx.databinding.ViewDataBinding.<IntegralShopPayBinding>inflateInternal(inflater, R.layout.integral_shop_pay, root, attachToRoot, component);
    }
    @NonNull
    public static IntegralShopPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and never attaches it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IntegralShopPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<IntegralShopPayBinding>inflateInternal(inflater, R.layout.integral_shop_pay, null, false, component);
    }
    public static IntegralShopPayBinding bind(@NonNull View view) {
        // Wraps an already inflated integral_shop_pay view instead of inflating a new one; the
        // view must come from that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IntegralShopPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind returning a binding for R.layout.integral_shop_pay.
        return (IntegralShopPayBinding)bind(component, view, R.layout.integral_shop_pay);
    }
}
