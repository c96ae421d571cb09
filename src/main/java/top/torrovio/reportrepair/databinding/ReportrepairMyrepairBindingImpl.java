/*
 * Concrete binding for the "my repairs" layout, whose root is a SmartRefreshLayout holding one
 * RecyclerView. mapBindings fills a two-slot array, and the constructor hands both views to the
 * parent, clears the root's tag and schedules a rebind. One dirty-flag word, locked on this
 * instance, is set by invalidateAll, tested by hasPendingBindings and zeroed by executeBindings;
 * no view is updated during binding.
 */
package top.torrovio.reportrepair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;

public class ReportrepairMyrepairBindingImpl extends ReportrepairMyrepairBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is mapped by id, to slot 1. The root takes slot 0 through its binding tag.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public ReportrepairMyrepairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 for the root and slot 1 for the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReportrepairMyrepairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: recycleView first, then smartLayout from slot 0.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The root is the refresh layout itself, so its binding tag is cleared through
        // smartLayout.
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means bindings are pending until executeBindings resets the word to
                // zero.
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
        // Returns true only for this one id; every other id returns false and nothing is stored.
        if (BR.myRepairViewModel == variableId) {
            setMyRepairViewModel((top.torrovio.reportrepair.viewmodel.MyReportRepairViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyRepairViewModel(@Nullable top.torrovio.reportrepair.viewmodel.MyReportRepairViewModel myRepairViewModel) {
        // Only stores the model, without marking flags dirty or requesting a rebind.
        this.mMyRepairViewModel = myRepairViewModel;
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
