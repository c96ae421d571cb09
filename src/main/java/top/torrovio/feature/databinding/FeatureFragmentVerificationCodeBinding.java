/*
 * Declares the verification-code binding type: four TextView or VerificationCodeView fields and
 * the root NestedScrollView, plus one bindable view-model variable. The static inflate and bind
 * overloads create instances for R.layout.feature_fragment_verification_code. The overloads
 * without a component fill in DataBindingUtil's default component and then call the deprecated
 * forms. Those forms call ViewDataBinding.inflateInternal or bind. The subclass supplies the
 * setter.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.R;
import top.torrovio.feature.login.viewmodel.VerificationCodeViewModule;
import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.foundation.widget.VerificationCodeView;

public abstract class FeatureFragmentVerificationCodeBinding extends ViewDataBinding {

    public final TextView featureLoginCountdown;

    public final TextView featurePhoneTip;

    public final TextView featureTextview4;

    public final VerificationCodeView featureVerificationcodeview;

    public final NestedScrollView nestedScrollView;

    /**
     * The views arrive already cast; a subclass must pass them in this parameter order, and
     * _localFieldCount counts the observable fields it tracks.
     */
    protected FeatureFragmentVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView featureLoginCountdown, TextView featurePhoneTip, TextView featureTextview4, VerificationCodeView featureVerificationcodeview
        , NestedScrollView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureLoginCountdown = featureLoginCountdown;
        this.featurePhoneTip = featurePhoneTip;
        this.featureTextview4 = featureTextview4;
        this.featureVerificationcodeview = featureVerificationcodeview;
        this.nestedScrollView = nestedScrollView;
    }

    //variables;
    @Bindable
    protected VerificationCodeViewModule mVerificationCodeViewModule;


    /**
     * The implementation in this document only stores the value; it neither marks it dirty nor
     * requests a rebind.
     */
    public abstract void setVerificationCodeViewModule(@Nullable VerificationCodeViewModule verificationCodeViewModule);

    @Nullable
    public VerificationCodeViewModule getVerificationCodeViewModule() {
        // Returns the last value set, or null if the setter was never called.
        return mVerificationCodeViewModule;
    }

    @NonNull
    public static FeatureFragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureFragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // the binding.
        return (FeatureFragmentVerificationCodeBinding)ViewDataBinding.<FeatureFragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.feature_fragment_verification_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeatureFragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureFragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is not added to any parent; the
        // caller attaches it.
        return (FeatureFragmentVerificationCodeBinding)ViewDataBinding.<FeatureFragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.feature_fragment_verification_code, null, false, bindingComponent);
    }
    @NonNull
    public static FeatureFragmentVerificationCodeBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeatureFragmentVerificationCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds the view against R.layout.feature_fragment_verification_code.
        return (FeatureFragmentVerificationCodeBinding)bind(bindingComponent, view, R.layout.feature_fragment_verification_code);
    }
}
