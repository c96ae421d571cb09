/*
 * Concrete binding for the clause page. A static table gives clause slot 1 and feature_commit slot
 * 2, mapBindings fills a three-slot array from the root view, and the constructor casts each slot
 * into its field. The dirty flags only track whether a rebind is pending. executeBindings clears
 * them and updates no view, and the view model setter just stores the reference.
 */
package top.torrovio.reportrepair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;

public class ReportrepairClausePageBindingImpl extends ReportrepairClausePageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clause, 1);
        sViewsWithIds.put(R.id.feature_commit, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReportrepairClausePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout at index 0 plus the two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReportrepairClausePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable value is watched.
        super(bindingComponent, root, 0
            , (top.torrovio.weblib.TBSWebView) bindings[1]
            , (com.allen.library.SuperButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        if (BR.ClausePageVM == variableId) {
            setClausePageVM((top.torrovio.reportrepair.viewmodel.ClausePageViewModel) variable);
        }
        else {
            // An unknown variable id leaves the state untouched and yields false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClausePageVM(@Nullable top.torrovio.reportrepair.viewmodel.ClausePageViewModel ClausePageVM) {
        this.mClausePageVM = ClausePageVM;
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

    /**
     * All bits set means a rebind is already pending before the first invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
