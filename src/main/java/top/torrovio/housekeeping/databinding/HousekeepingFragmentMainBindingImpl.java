/*
 * Concrete binding for the housekeeping_fragment_main layout. mapBindings fills a four-slot array
 * from the root: slot 0 holds the ConstraintLayout root, and slots 1 to 3 hold the container,
 * divider and navigation bar whose ids appear in the static table. The constructor casts those
 * slots into the parent fields. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings only clears the flags.
 */
package top.torrovio.housekeeping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.MainViewModule;

public class HousekeepingFragmentMainBindingImpl extends HousekeepingFragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor casts; for example, R.id.bottomNavigation at 3
        // becomes bindings[3] cast to BottomNavigation.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.bottomNavigation, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HousekeepingFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HousekeepingFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are tracked, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.BottomNavigation) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings read from the root; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending bit so the initial rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation bit in the mapping below.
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
        // Unknown ids return false and leave the binding unchanged.
        if (BR.mainViewModule == variableId) {
            setMainViewModule((MainViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModule(@Nullable MainViewModule MainViewModule) {
        this.mMainViewModule = MainViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so this only resets the flags and ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MainViewModule
        flag 1 (0x2L): null
    flag mapping end*/
}
