/*
 * Exposes the views of the housebind_list_page layout as typed final fields and holds the
 * HouseListViewModel variable, whose setter each concrete subclass supplies. The static inflate
 * methods build the layout through ViewDataBinding.inflateInternal. The bind methods wrap a view
 * that is already inflated. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated sibling, so the layout id is passed in
 * only two places.
 */
package top.torrovio.housebind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.housebind.R;
import top.torrovio.housebind.viewmodel.HouseListViewModel;

@SuppressWarnings("unchecked")
public abstract class HousebindListPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView bindType;
    @NonNull
    public final CollapsingAppBar collapsingBar;
    @NonNull
    public final Button commit;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView houseList;
    /**
     * Written only through the subclass's setListViewModel, and returned by getListViewModel,
     * which gives null until a model has been set.
     */
    @Bindable
    protected HouseListViewModel mListViewModel;
    protected HousebindListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bindType, CollapsingAppBar collapsingBar, Button commit, View divider,
        RecyclerView houseList) {
        // The third argument is the number of observable local fields the binding tracks. The view
        // fields are assigned once here, so they stay fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.bindType = bindType;
        this.collapsingBar = collapsingBar;
        this.commit = commit;
        this.divider = divider;
        this.houseList = houseList;
    }
    /**
     * Implementations store the model in mListViewModel, so getListViewModel reads back whatever
     * was last passed, including null.
     */
    public abstract void setListViewModel(@Nullable HouseListViewModel listViewModel);
    @Nullable
    public HouseListViewModel getListViewModel() {
        return mListViewModel;
    }
    @NonNull
    public static HousebindListPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HousebindListPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is
        // returned unattached.
        return ViewDataBinding.<HousebindListPageBinding>inflateInternal(inflater, R.layout.housebind_list_page, root, attachToRoot, component);
    }
    @NonNull
    public static HousebindListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HousebindListPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view that has no parent layout
        // params.
        return ViewDataBinding.<HousebindListPageBinding>inflateInternal(inflater, R.layout.housebind_list_page, null, false, component);
    }
    public static HousebindListPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HousebindListPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the base class for the binding of a view inflated from housebind_list_page and
        // casts the result to this type.
        return (HousebindListPageBinding)bind(component, view, R.layout.housebind_list_page);
    }
}
