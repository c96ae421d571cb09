/*
 * Typed binding for the neighbor_choose_topic layout, exposing its RecyclerView as recycler and a
 * nullable ChooseTopicViewModel slot. Each inflate overload either uses the given component or
 * substitutes DataBindingUtil's default before delegating to inflateInternal, and bind casts the
 * looked-up binding to this type. The concrete subclass supplies the view and the setter.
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
import top.torrovio.neighbor.viewmodel.ChooseTopicViewModel;

public abstract class NeighborChooseTopicBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    /**
     * Bindable slot read through the getter; it is null until setChooseTopicFragmentVM is called.
     */
    @Bindable
    protected ChooseTopicViewModel mChooseTopicFragmentVM;

    /**
     * The subclass passes the view it found by id, and the final field fixes it for the binding's
     * life.
     */
    protected NeighborChooseTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    public abstract void setChooseTopicFragmentVM(@Nullable ChooseTopicViewModel chooseTopicFragmentVM);

    @Nullable
    public ChooseTopicViewModel getChooseTopicFragmentVM() {
        return mChooseTopicFragmentVM;
    }

    @NonNull
    public static NeighborChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; callers without a custom component use the three-argument overload, which fills
     * in the default.
     */
    @NonNull
    @Deprecated
    public static NeighborChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NeighborChooseTopicBinding>inflateInternal(inflater, R.layout.neighbor_choose_topic, root, attachToRoot, component);
    }

    @NonNull
    public static NeighborChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeighborChooseTopicBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back unattached.
        return ViewDataBinding.<NeighborChooseTopicBinding>inflateInternal(inflater, R.layout.neighbor_choose_topic, null, false, component);
    }

    public static NeighborChooseTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NeighborChooseTopicBinding bind(@NonNull View view, @Nullable Object component) {
        return (NeighborChooseTopicBinding)bind(component, view, R.layout.neighbor_choose_topic);
    }
}
