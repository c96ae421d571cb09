/*
 * Declares the binding type for R.layout.feature_my_property. It exposes a single RecyclerView
 * field and a bindable MyPropertyViewModel variable named myPropertyFragmentVM. The static inflate
 * and bind overloads without a component fill in DataBindingUtil's default component. They then
 * call the deprecated forms, which call ViewDataBinding.inflateInternal or bind. A subclass must
 * supply the setter.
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

import top.torrovio.feature.R;
import top.torrovio.feature.property.MyPropertyViewModel;

public abstract class FeatureMyPropertyBinding extends ViewDataBinding {

    public final RecyclerView recycleView;

    /**
     * Takes the RecyclerView already cast, after super records how many observable fields the
     * subclass tracks.
     */
    protected FeatureMyPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleView = recycleView;
    }

    //variables;
    @Bindable
    protected MyPropertyViewModel mMyPropertyFragmentVM;


    /**
     * Abstract; the concrete subclass decides whether setting the value triggers a rebind.
     */
    public abstract void setMyPropertyFragmentVM(@Nullable MyPropertyViewModel myPropertyFragmentVM);

    @Nullable
    public MyPropertyViewModel getMyPropertyFragmentVM() {
        // Returns the stored view model, which is null until a subclass setter assigns it.
        return mMyPropertyFragmentVM;
    }

    @NonNull
    public static FeatureMyPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureMyPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates under root, attaching only when attachToRoot is true, and returns the binding.
        return (FeatureMyPropertyBinding)ViewDataBinding.<FeatureMyPropertyBinding>inflateInternal(inflater, R.layout.feature_my_property, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeatureMyPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureMyPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return (FeatureMyPropertyBinding)ViewDataBinding.<FeatureMyPropertyBinding>inflateInternal(inflater, R.layout.feature_my_property, null, false, bindingComponent);
    }
    @NonNull
    public static FeatureMyPropertyBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureMyPropertyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the view against R.layout.feature_my_property.
        return (FeatureMyPropertyBinding)bind(bindingComponent, view, R.layout.feature_my_property);
    }
}
