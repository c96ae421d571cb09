/*
 * Declares the two RecyclerView references and the serviceViewModel variable for the
 * housekeeping_service_list_page layout. Static helpers inflate or bind that layout through the
 * data binding library and cast the result to this type. The subclass the library supplies passes
 * both lists to the constructor and implements setServiceViewModel.
 */
package top.torrovio.housekeeping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.ServiceListViewModel;

public abstract class HousekeepingServiceListPageBinding extends ViewDataBinding {
    /**
     * Both lists are marked non-null and final and are set once in the constructor.
     */
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final RecyclerView serviceList;

    /**
     * Bindable model; getServiceViewModel returns whatever was last set, possibly null.
     */
    @Bindable
    protected ServiceListViewModel mServiceViewModel;

    protected HousekeepingServiceListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView menuList, RecyclerView serviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuList = menuList;
        this.serviceList = serviceList;
    }

    public ServiceListViewModel getServiceViewModel() {
        return mServiceViewModel;
    }

    public abstract void setServiceViewModel(@Nullable ServiceListViewModel serviceViewModel);


    @NonNull
    public static HousekeepingServiceListPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HousekeepingServiceListPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((HousekeepingServiceListPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.housekeeping_service_list_page, root, attachToRoot, component));
    }

    @NonNull
    public static HousekeepingServiceListPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HousekeepingServiceListPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root view stays detached.
        return ((HousekeepingServiceListPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.housekeeping_service_list_page, null, false, component));
    }

    /**
     * Wraps a view already inflated from housekeeping_service_list_page, using the default
     * component.
     */
    public static HousekeepingServiceListPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HousekeepingServiceListPageBinding bind(@NonNull View view, @Nullable Object component) {
        return ((HousekeepingServiceListPageBinding) bind(component, view, R.layout.housekeeping_service_list_page));
    }

}
