/*
 * Connects the evaluation page layout to its views and holds one RepairEvaluationViewModel
 * variable. The public constructor has mapBindings collect the root and six id-mapped views into a
 * seven-slot array. The private constructor hands those views to the parent binding and schedules
 * a rebind. One dirty-flag word, guarded by the instance lock, is shared by three methods:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, and none of
 * them writes to a view.
 */
package top.torrovio.reportrepair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;

public class ReportrepairEvaluationPage2BindingImpl extends ReportrepairEvaluationPage2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the layout root.
        // For example, R.id.confirm lands in slot 6 and is later cast to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.evaluation_title, 1);
        sViewsWithIds.put(R.id.star_view, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.evaluation_recycle, 4);
        sViewsWithIds.put(R.id.suggestions, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReportrepairEvaluationPage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 matches slot indices 0 to 6, which are used both in the map above and in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportrepairEvaluationPage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent constructor's parameter order, not slot order. Each cast must
        // pair the right slot with the right parameter, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (top.torrovio.foundation.widget.ViewStar) bindings[2]
            , (top.torrovio.foundation.widget.CanScrollContentEditText) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the word to zero.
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
        if (BR.EvaluationPage2VM == variableId) {
            // An object of another type under this id fails the cast with a ClassCastException.
            setEvaluationPage2VM((top.torrovio.reportrepair.viewmodel.RepairEvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvaluationPage2VM(@Nullable top.torrovio.reportrepair.viewmodel.RepairEvaluationViewModel EvaluationPage2VM) {
        // Only assigns the field; no dirty flag is set and no rebind is requested.
        this.mEvaluationPage2VM = EvaluationPage2VM;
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
