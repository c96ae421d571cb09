/*
 * Binds the order-track layout, in which no view carries an expression. Construction maps the root
 * and, by id, the TimeLineView into a two-slot array, and executeBindings only clears the dirty
 * flags. The view model setter stores its argument and updates no views.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;

public class HousekeepingOrderTrackBindingImpl extends HousekeepingOrderTrackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so the only id-mapped view takes slot 1 of the two-slot array.
        sViewsWithIds.put(R.id.time_recycle, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HousekeepingOrderTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HousekeepingOrderTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (top.torrovio.base.widget.TimeLineView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used here. Any nonzero value keeps hasPendingBindings true
                // until the next pass clears it.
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
        // Only BR.OrderTrackPageVM is accepted; other ids return false and change nothing.
        if (BR.OrderTrackPageVM == variableId) {
            setOrderTrackPageVM((top.torrovio.housekeeping.viewmodel.OrderTrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderTrackPageVM(@Nullable top.torrovio.housekeeping.viewmodel.OrderTrackViewModel OrderTrackPageVM) {
        // Stores the reference without setting dirty bits, notifying observers or requesting a
        // rebind.
        this.mOrderTrackPageVM = OrderTrackPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that invalidateAll uses, so hasPendingBindings
        // turns false once this pass runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
