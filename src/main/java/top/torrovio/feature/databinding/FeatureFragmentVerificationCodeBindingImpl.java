/*
 * Maps the verification-code layout into five slots: the root scroll view in slot 0 and four views
 * with ids in slots 1 to 4. It hands them to the parent's typed fields. No expression reads the
 * view model, so the class only keeps mDirtyFlags under the instance lock. invalidateAll sets the
 * flags, and executeBindings clears them without updating any view.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureFragmentVerificationCodeBindingImpl extends FeatureFragmentVerificationCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feature_phone_tip, 1);
        sViewsWithIds.put(R.id.feature_textview4, 2);
        sViewsWithIds.put(R.id.feature_verificationcodeview, 3);
        sViewsWithIds.put(R.id.feature_login_countdown, 4);
    }

    public FeatureFragmentVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is one more than the highest slot index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureFragmentVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The casts follow the parent's parameter
        // order, so bindings[4] comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (top.torrovio.foundation.widget.VerificationCodeView) bindings[3]
            , (top.torrovio.foundation.widget.NestedScrollView) bindings[0]
            );
        // Clears the binding tag on the root scroll view after mapping.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1, the invalidate-all bit, replacing any earlier bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows the variable does not belong to this
        // layout.
        if (BR.verificationCodeViewModule == variableId) {
            setVerificationCodeViewModule((top.torrovio.feature.login.viewmodel.VerificationCodeViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerificationCodeViewModule(@Nullable top.torrovio.feature.login.viewmodel.VerificationCodeViewModule VerificationCodeViewModule) {
        // Stores the reference only, with no dirty bit and no rebind.
        this.mVerificationCodeViewModule = VerificationCodeViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verificationCodeViewModule
        flag 1 (0x2L): null
    flag mapping end*/
}
