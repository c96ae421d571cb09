/*
 * Concrete QR fragment binding. mapBindings collects the layout's views into an index array, the
 * constructor hands the exit and QR views to the parent, and a dirty-flag word records pending
 * work. The layout has no data expressions, so executeBindings only clears the flags, and
 * setQrViewModel stores the model without scheduling a rebind. setVariable routes the qrViewModel
 * id to that setter and returns false for any other id.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;

public class AccesscontrolFragmentQrBindingImpl extends AccesscontrolFragmentQrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array: slot 0 is the root, 1 is the QR image and
        // 2 is the exit text, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.accesscontrol_qr, 1);
        sViewsWithIds.put(R.id.accesscontrol_exit, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccesscontrolFragmentQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccesscontrolFragmentQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding after the root's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // By the flag mapping below, 0x2 is the catch-all flag; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        if (BR.qrViewModel == variableId) {
            setQrViewModel((top.torrovio.accesscontrol.viewmodel.QrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQrViewModel(@Nullable top.torrovio.accesscontrol.viewmodel.QrViewModel QrViewModel) {
        this.mQrViewModel = QrViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists and every change notification
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so an invalidate arriving after this
            // point schedules another pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qrViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
