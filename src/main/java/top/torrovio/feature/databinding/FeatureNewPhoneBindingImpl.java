/*
 * Implements the feature_new_phone binding. The constructor maps five slots, takes the
 * NestedScrollView root from slot 0 as the nestedScrollView field and passes the four input views
 * to the parent. It then tags the root and schedules a rebind. A synchronized dirty-flag word
 * reports pending work until executeBindings clears it. The view model setter stores its argument
 * without notifying observers or rebinding.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureNewPhoneBindingImpl extends FeatureNewPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots start at 1 because slot 0 is the root: feature_phone 1, feature_code 2,
        // feature_send_code 3, feature_confirm 4.
        sViewsWithIds.put(R.id.feature_phone, 1);
        sViewsWithIds.put(R.id.feature_code, 2);
        sViewsWithIds.put(R.id.feature_send_code, 3);
        sViewsWithIds.put(R.id.feature_confirm, 4);
    }

    public FeatureNewPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four views with ids; the count must exceed the highest slot
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureNewPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. The code field comes from slot 2, confirm
        // from 4, phone from 1, send-code from 3, and the root from slot 0 becomes
        // nestedScrollView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[4]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (top.torrovio.foundation.widget.NestedScrollView) bindings[0]
            );
        // The root and nestedScrollView are the same view, so this clears the root's inflation tag
        // before setRootTag.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2L) marks a pending rebind; hasPendingBindings stays true until
                // executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.changePhoneFragmentVM returns false; a value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.changePhoneFragmentVM == variableId) {
            setChangePhoneFragmentVM((top.torrovio.feature.login.viewmodel.ChangeNewPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePhoneFragmentVM(@Nullable top.torrovio.feature.login.viewmodel.ChangeNewPhoneViewModel ChangePhoneFragmentVM) {
        this.mChangePhoneFragmentVM = ChangePhoneFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock pairs with invalidateAll and hasPendingBindings, which use
            // the same monitor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePhoneFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
