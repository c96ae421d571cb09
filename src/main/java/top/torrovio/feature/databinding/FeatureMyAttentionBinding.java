/*
 * Declares the binding type for R.layout.feature_my_attention. It holds a RecyclerView and the
 * root SmartRefreshLayout as public final fields, plus one bindable variable of type
 * MyLotteryViewModel named MyAttentionFragmentVM. The static inflate and bind overloads without a
 * component fill in DataBindingUtil's default component. They then call the deprecated forms,
 * which call ViewDataBinding.inflateInternal or bind.
 */
package top.torrovio.feature.databinding;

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

import top.torrovio.feature.R;
import top.torrovio.feature.lottery.MyLotteryViewModel;

public abstract class FeatureMyAttentionBinding extends ViewDataBinding {

    public final RecyclerView recycleView;

    public final SmartRefreshLayout smartLayout;

    /**
     * Stores the views passed in, already cast, in parameter order after super records the local
     * field count.
     */
    protected FeatureMyAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycleView, SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
        this.smartLayout = smartLayout;
    }

    //variables;
    @Bindable
    protected MyLotteryViewModel mMyAttentionFragmentVM;


    /**
     * The subclass in this document stores the value without marking it dirty or requesting a
     * rebind.
     */
    public abstract void setMyAttentionFragmentVM(@Nullable MyLotteryViewModel MyAttentionFragmentVM);

    @Nullable
    public MyLotteryViewModel getMyAttentionFragmentVM() {
        // Returns the last value set, or null before any set.
        return mMyAttentionFragmentVM;
    }

    @NonNull
    public static FeatureMyAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureMyAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under root, attaching only when attachToRoot is true.
        return (FeatureMyAttentionBinding)ViewDataBinding.<FeatureMyAttentionBinding>inflateInternal(inflater, R.layout.feature_my_attention, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeatureMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureMyAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the view unattached; the caller adds it.
        return (FeatureMyAttentionBinding)ViewDataBinding.<FeatureMyAttentionBinding>inflateInternal(inflater, R.layout.feature_my_attention, null, false, bindingComponent);
    }
    @NonNull
    public static FeatureMyAttentionBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureMyAttentionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the view against R.layout.feature_my_attention.
        return (FeatureMyAttentionBinding)bind(bindingComponent, view, R.layout.feature_my_attention);
    }
}
