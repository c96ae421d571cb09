/*
 * Concrete binding for praise_evaluation. It resolves the root and six views with ids into the
 * base class's final fields and stores the view model. Its binding pass only clears the dirty
 * flags, since no layout expression reads the variable. The flags live in one long guarded by
 * synchronizing on the binding.
 */
package top.torrovio.praise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.praise.BR;
import top.torrovio.praise.R;

public class PraiseEvaluationBindingImpl extends PraiseEvaluationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 go to the views with ids in this order, and slot 0 is the root. The
        // constructor's casts read the same slots, for example confirm from slot 6 and star_view
        // from slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.evaluation_title, 1);
        sViewsWithIds.put(R.id.star_view, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.evaluation_recycle, 4);
        sViewsWithIds.put(R.id.suggestions, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }

    public PraiseEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the bindings array: the root plus six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PraiseEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (top.torrovio.foundation.widget.ViewStar) bindings[2]
            , (top.torrovio.foundation.widget.CanScrollContentEditText) bindings[5]
            );
        // collapsingBar is the root taken from slot 0. Clearing its tag removes the marker
        // mapBindings read, before setRootTag links the root to this binding.
        this.collapsingBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so hasPendingBindings returns true until executeBindings
                // resets the flags to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the evaluation id is accepted. Other ids return false, meaning the variable was not
        // set.
        if (BR.evaluation == variableId) {
            setEvaluation((top.torrovio.praise.viewmodel.EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluation(@Nullable top.torrovio.praise.viewmodel.EvaluationViewModel Evaluation) {
        // The value is just stored. No rebind is requested, because nothing in the layout reads
        // it.
        this.mEvaluation = Evaluation;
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
