/*
 * Implements the service fragment binding. A static table gives the two lists slots 1 and 2 of a
 * three-slot array, and slot 0 holds the ConstraintLayout root kept in mboundView0. Construction
 * maps the views, tags the root and marks the binding dirty. The ServiceFragmentVM setter only
 * stores the model, and executeBindings clears the dirty word without touching any view.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;

public class HousekeepingFragmentServiceBindingImpl extends HousekeepingFragmentServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so two ids need three slots in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_list, 1);
        sViewsWithIds.put(R.id.service_list, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // lifecycle variable to keep track of pending rebinds.
    private long mDirtyFlags = -1L;

    public HousekeepingFragmentServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HousekeepingFragmentServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; slot 1 becomes menuList and slot 2 serviceList, matching the
        // parent's parameter order.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks a pending rebind until executeBindings writes 0; hasPendingBindings
            // reads the same word under the same lock.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.ServiceFragmentVM is accepted; any other id returns false.
        if (BR.ServiceFragmentVM == variableId) {
            setServiceFragmentVM((top.torrovio.housekeeping.viewmodel.ServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServiceFragmentVM(@Nullable top.torrovio.housekeeping.viewmodel.ServiceViewModel ServiceFragmentVM) {
        this.mServiceFragmentVM = ServiceFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
