/*
 * Typed binding for the neighbor_attention layout: it keeps the layout's one RecyclerView and a
 * nullable AttentionViewModel slot. Its static inflate and bind methods all lead into
 * ViewDataBinding's inflateInternal or bind, and fill in DataBindingUtil's default component when
 * none is given. The concrete subclass looks up the views, passes them to the constructor and
 * implements the view-model setter.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.AttentionViewModel;

public abstract class NeighborAttentionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView attentionRecyclerView;

    /**
     * Exposed to the layout as a bindable variable; it is null until the setter runs, which is why
     * the getter is nullable.
     */
    @Bindable
    protected AttentionViewModel mAttentionFragmentVM;

    /**
     * The view field is final, so the reference captured here lasts for the binding's whole life.
     */
    protected NeighborAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView attentionRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attentionRecyclerView = attentionRecyclerView;
    }

    /**
     * Implemented by the subclass; null is accepted and leaves the slot empty.
     */
    public abstract void setAttentionFragmentVM(@Nullable AttentionViewModel attentionFragmentVM);

    @Nullable
    public AttentionViewModel getAttentionFragmentVM() {
        return mAttentionFragmentVM;
    }

    @NonNull
    public static NeighborAttentionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeighborAttentionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NeighborAttentionBinding>inflateInternal(inflater, R.layout.neighbor_attention, root, attachToRoot, component);
    }

    @NonNull
    public static NeighborAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeighborAttentionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view that the caller must
        // add itself.
        return ViewDataBinding.<NeighborAttentionBinding>inflateInternal(inflater, R.layout.neighbor_attention, null, false, component);
    }

    public static NeighborAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NeighborAttentionBinding bind(@NonNull View view, @Nullable Object component) {
        return (NeighborAttentionBinding)bind(component, view, R.layout.neighbor_attention);
    }
}
