/*
 * Declares the reset-password binding type: four views with ids as public final fields, plus one
 * bindable view-model variable. The static inflate and bind overloads create instances for
 * R.layout.feature_fragment_reset_password. The shorter overloads fill in DataBindingUtil's
 * default component and then call the deprecated forms. Those forms do the work through
 * ViewDataBinding.inflateInternal or bind. A concrete subclass must supply the setter for the
 * variable.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.ResetPasswordViewModule;
import top.torrovio.foundation.widget.NestedScrollView;

public abstract class FeatureFragmentResetPasswordBinding extends ViewDataBinding {

    public final Button featureRestPasswordSendCode;

    public final TextInputLayout featureTextinputlayout;

    public final View featureView;

    public final NestedScrollView nestedScrollView;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The views arrive already
     * cast, so their order must match the parameter list.
     */
    protected FeatureFragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button featureRestPasswordSendCode, TextInputLayout featureTextinputlayout, View featureView, NestedScrollView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureRestPasswordSendCode = featureRestPasswordSendCode;
        this.featureTextinputlayout = featureTextinputlayout;
        this.featureView = featureView;
        this.nestedScrollView = nestedScrollView;
    }

    //variables;
    @Bindable
    protected ResetPasswordViewModule mResetPasswordViewModule;


    /**
     * The subclass in this document stores the value, marks it dirty, notifies property observers
     * and requests a rebind.
     */
    public abstract void setResetPasswordViewModule(@Nullable ResetPasswordViewModule resetPasswordViewModule);

    @Nullable
    public ResetPasswordViewModule getResetPasswordViewModule() {
        // Returns the last value passed to the setter, or null if none has been set.
        return mResetPasswordViewModule;
    }

    @NonNull
    public static FeatureFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root. It attaches the view only when
        // attachToRoot is true and returns the binding for the inflated view.
        return (FeatureFragmentResetPasswordBinding)ViewDataBinding.<FeatureFragmentResetPasswordBinding>inflateInternal(inflater, R.layout.feature_fragment_reset_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeatureFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is not added to any parent,
        // and the caller must attach it.
        return (FeatureFragmentResetPasswordBinding)ViewDataBinding.<FeatureFragmentResetPasswordBinding>inflateInternal(inflater, R.layout.feature_fragment_reset_password, null, false, bindingComponent);
    }
    @NonNull
    public static FeatureFragmentResetPasswordBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureFragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the given view against R.layout.feature_fragment_reset_password, the layout it is
        // expected to come from.
        return (FeatureFragmentResetPasswordBinding)bind(bindingComponent, view, R.layout.feature_fragment_reset_password);
    }
}
