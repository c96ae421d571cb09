/*
 * Concrete binding for the housekeeping_evaluation layout. The static table maps six view ids to
 * slots 1 through 6 of the array that mapBindings fills from the root, with slot 0 holding the
 * root ConstraintLayout. The private constructor casts those slots into the parent's view fields.
 * mDirtyFlags records pending work: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without writing to any view.
 */
package top.torrovio.housekeeping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.EvaluationViewModel;

public class HousekeepingEvaluationBindingImpl extends HousekeepingEvaluationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number given to each id is its slot in the bindings array, and the constructor casts
        // must use the same numbers; for example, R.id.confirm at 6 becomes bindings[6] cast to
        // Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.evaluation_title, 1);
        sViewsWithIds.put(R.id.star_view, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.evaluation_recycle, 4);
        sViewsWithIds.put(R.id.suggestions, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HousekeepingEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HousekeepingEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, consistent with onFieldChange returning false for every
        // change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (top.torrovio.foundation.widget.ViewStar) bindings[2]
            , (top.torrovio.foundation.widget.CanScrollContentEditText) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the root carried for mapBindings; setRootTag then stores this
        // binding on the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below, the bit for a full invalidation rather than
                // for a variable change.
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
        // Any other id leaves the binding untouched and returns false, which tells the caller that
        // the variable does not belong to this layout.
        if (BR.EvaluationPageVM == variableId) {
            setEvaluationPageVM((EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvaluationPageVM(@Nullable EvaluationViewModel EvaluationPageVM) {
        this.mEvaluationPageVM = EvaluationPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view attribute reads a variable, so running the bindings only resets the flags,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EvaluationPageVM
        flag 1 (0x2L): null
    flag mapping end*/
}
