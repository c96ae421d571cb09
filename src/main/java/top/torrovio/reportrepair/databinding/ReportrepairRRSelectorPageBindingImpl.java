/*
 * Concrete binding for the selector page, whose root is a NestedScrollView containing a title
 * TextView and a card grid. mapBindings fills a three-slot array, and the constructor passes the
 * two named views to the parent, keeps the root in mboundView0, clears its tag and schedules a
 * rebind. One dirty-flag word, locked on this instance, links invalidateAll, hasPendingBindings
 * and executeBindings; binding itself writes to no view.
 */
package top.torrovio.reportrepair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;

public class ReportrepairRRSelectorPageBindingImpl extends ReportrepairRRSelectorPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title maps to slot 1 and the card grid to slot 2; slot 0 is left for the scroll
        // root.
        sViewsWithIds.put(R.id.title_tips, 1);
        sViewsWithIds.put(R.id.card_recycle_view, 2);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ReportrepairRRSelectorPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root at index 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReportrepairRRSelectorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the parent constructor takes cardRecycleView before
        // titleTips.
        super(bindingComponent, root, 0
            , (top.torrovio.base.widget.CardGridRecycleView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's binding tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero word keeps hasPendingBindings true until executeBindings sets it back
                // to zero.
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
        // Any variable id other than this one leaves the binding unchanged and returns false.
        if (BR.RRSelectorPageVM == variableId) {
            setRRSelectorPageVM((top.torrovio.reportrepair.viewmodel.RRSelectorPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRRSelectorPageVM(@Nullable top.torrovio.reportrepair.viewmodel.RRSelectorPageViewModel RRSelectorPageVM) {
        // Only assigns the field. Nothing is marked dirty and no rebind is requested.
        this.mRRSelectorPageVM = RRSelectorPageVM;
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
