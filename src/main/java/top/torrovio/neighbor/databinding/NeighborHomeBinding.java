/*
 * Typed binding for the neighbor_home layout, exposing its neighborAdd ImageView, RecyclerView and
 * SmartRefreshLayout plus a nullable HomeViewModel slot. The static inflate and bind overloads
 * resolve a binding component, taking DataBindingUtil's default when none is given, and delegate
 * to ViewDataBinding. The concrete subclass finds the three views and implements the setter.
 */
package top.torrovio.neighbor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.HomeViewModel;

public abstract class NeighborHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView neighborAdd;

    @NonNull
    public final RecyclerView recycleView;

    /**
     * Pull-to-refresh container from the SmartRefreshLayout library.
     */
    @NonNull
    public final SmartRefreshLayout smartLayout;

    @Bindable
    protected HomeViewModel mHomeFragmentVM;

    /**
     * Parameters follow the fields' alphabetical order, not their order in the layout, so the
     * subclass must pass the ImageView, RecyclerView and SmartRefreshLayout in exactly this
     * sequence.
     */
    protected NeighborHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView neighborAdd, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.neighborAdd = neighborAdd;
        this.recycleView = recycleView;
        this.smartLayout = smartLayout;
    }

    /**
     * The subclass implements this; a null argument is allowed.
     */
    public abstract void setHomeFragmentVM(@Nullable HomeViewModel homeFragmentVM);

    @Nullable
    public HomeViewModel getHomeFragmentVM() {
        return mHomeFragmentVM;
    }

    @NonNull
    public static NeighborHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component before delegating to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeighborHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NeighborHomeBinding>inflateInternal(inflater, R.layout.neighbor_home, root, attachToRoot, component);
    }

    @NonNull
    public static NeighborHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NeighborHomeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and attachToRoot false: the root view is returned unattached.
        return ViewDataBinding.<NeighborHomeBinding>inflateInternal(inflater, R.layout.neighbor_home, null, false, component);
    }

    public static NeighborHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NeighborHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (NeighborHomeBinding)bind(component, view, R.layout.neighbor_home);
    }
}
