/*
 * Connects the seven views of a layout whose root is a CollapsingAppBar to the
 * ActivityCommunityLmBinding superclass. The constructor maps the view tree once, hands each view
 * to the superclass, clears the root's tag and schedules a first binding pass. setVariable sends
 * only the CommunityLMFragmentVM variable to its setter. A single dirty-flag word records whether
 * a pass is still due.
 */
package top.torrovio.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

public class ActivityCommunityLmBindingImpl extends ActivityCommunityLmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the array that mapBindings fills. Slot 0 is left for the root, so
        // these ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.leave_message, 2);
        sViewsWithIds.put(R.id.divider2, 3);
        sViewsWithIds.put(R.id.add_photo, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.commit, 6);
    }

    public ActivityCommunityLmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at slot 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityLmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 reserves no observable slots, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[2]
            );
        this.collapsingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the full-invalidate bit, is set here; this replaces the all-ones
                // start value during construction.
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
        // Returns false for any other variable id, so a caller can tell the variable was not
        // taken.
        boolean variableSet = true;
        if (BR.CommunityLMFragmentVM == variableId) {
            setCommunityLMFragmentVM((top.torrovio.activity.viewmodel.CommunityLmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityLMFragmentVM(@Nullable top.torrovio.activity.viewmodel.CommunityLmViewModel CommunityLMFragmentVM) {
        // Only stores the model: no flag is set and no rebind is requested, because no expression
        // here reads it.
        this.mCommunityLMFragmentVM = CommunityLMFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views, so a pass only clears the flags, and
        // hasPendingBindings returns false from then on.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CommunityLMFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
