/*
 * Concrete binding for storedvalue_home. It looks up the root ConstraintLayout and three id-mapped
 * views into a slot array, passes the tab strip, recycler view and refresh layout to the base
 * class, and keeps the root for itself. After construction it is marked dirty and a rebind is
 * requested. No expressions use the HomeViewModel, so a rebind only resets the flags, and setting
 * the view model just stores it.
 */
package top.torrovio.storedvalue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.viewmodel.HomeViewModel;

public class StoredvalueHomeBindingImpl extends StoredvalueHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the bindings array: page_tab is 1, smart_layout is 2,
        // recycle_view is 3, and slot 0 is the root.
        sViewsWithIds.put(R.id.page_tab, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public StoredvalueHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for the root and one for each of the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoredvalueHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order, so the recycler
        // view comes from slot 3 before the refresh layout from slot 2.
        super(bindingComponent, root, 0
            , (PagerSlidingTabStrip) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate the root during mapping; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the HomeFragmentVM id is accepted; any other id returns false and changes nothing.
        if (BR.HomeFragmentVM == variableId) {
            setHomeFragmentVM((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no flag is set and no rebind is requested.
     */
    public void setHomeFragmentVM(@Nullable HomeViewModel HomeFragmentVM) {
        this.mHomeFragmentVM = HomeFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
