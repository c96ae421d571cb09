/*
 * Gives typed access to the views of the mainmodule_fragment_neighbor layout and to a bindable
 * NeighborViewModel variable. Each static inflate and bind factory passes that layout id to
 * ViewDataBinding's inflateInternal or bind and casts the result, so the object returned is the
 * concrete subclass the data binding runtime picks for that layout. That subclass fills the nine
 * view fields through the protected constructor and supplies setNeighborViewModel. The getter here
 * reads the shared mNeighborViewModel field that the subclass writes.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.NeighborViewModel;

public abstract class MainmoduleFragmentNeighborBinding extends ViewDataBinding {
    @NonNull
    public final TextView mainmoduleChooseTopic;
    @NonNull
    public final ImageView mainmoduleImageview;
    @NonNull
    public final TextView mainmoduleTitle;
    @NonNull
    public final TextView mainmoduleTopicName;
    @NonNull
    public final View mainmoduleView;
    @NonNull
    public final ImageView neighborAdd;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout smartLayout;
    @NonNull
    public final TextView topic;
    /**
     * Written by the subclass's setNeighborViewModel and read by getNeighborViewModel. It stays
     * null until a model is set.
     */
    @Bindable
    protected NeighborViewModel mNeighborViewModel;

    protected MainmoduleFragmentNeighborBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mainmoduleChooseTopic, ImageView mainmoduleImageview, TextView mainmoduleTitle,
            TextView mainmoduleTopicName, View mainmoduleView, ImageView neighborAdd, RecyclerView recycleView,
            SmartRefreshLayout smartLayout, TextView topic) {
        // The third argument is the number of observable fields the binding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainmoduleChooseTopic = mainmoduleChooseTopic;
        this.mainmoduleImageview = mainmoduleImageview;
        this.mainmoduleTitle = mainmoduleTitle;
        this.mainmoduleTopicName = mainmoduleTopicName;
        this.mainmoduleView = mainmoduleView;
        this.neighborAdd = neighborAdd;
        this.recycleView = recycleView;
        this.smartLayout = smartLayout;
        this.topic = topic;
    }

    public abstract void setNeighborViewModel(@Nullable NeighborViewModel neighborViewModel);

    @Nullable
    public NeighborViewModel getNeighborViewModel() {
        return mNeighborViewModel;
    }

    @NonNull
    public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent. When
        // attachToRoot is true the inflated views are added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((MainmoduleFragmentNeighborBinding) inflateInternal(inflater, R.layout.mainmodule_fragment_neighbor,
                root, attachToRoot, component));
    }

    @NonNull
    public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainmoduleFragmentNeighborBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ((MainmoduleFragmentNeighborBinding) inflateInternal(inflater, R.layout.mainmodule_fragment_neighbor,
                null, false, component));
    }

    @NonNull
    public static MainmoduleFragmentNeighborBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainmoduleFragmentNeighborBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a mainmodule_fragment_neighbor layout, since
        // the layout id decides which binding class is built for it.
        return (MainmoduleFragmentNeighborBinding) bind(component, view, R.layout.mainmodule_fragment_neighbor);
    }
}
