/*
 * Finds the 22 views of the participate layout and passes them, typed, to
 * ActivityCommunityParticipateBinding. A static table ties each view id to a slot in the array
 * that mapBindings fills. The private constructor casts each slot to its field type, with slot 0
 * being the CollapsingAppBar root. setVariable accepts only the CommunityParticipateFragmentVM id.
 * No expression here reads that model, so a binding pass only clears the flags that invalidateAll
 * raised.
 */
package top.torrovio.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

public class ActivityCommunityParticipateBindingImpl extends ActivityCommunityParticipateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 21 follow the order of these puts. A view whose id is not listed here gets no
        // slot and is not handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.community_text, 2);
        sViewsWithIds.put(R.id.community_value, 3);
        sViewsWithIds.put(R.id.jump, 4);
        sViewsWithIds.put(R.id.divider4, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.name_value, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.phone_text, 9);
        sViewsWithIds.put(R.id.phone_value, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.people_text, 12);
        sViewsWithIds.put(R.id.people_value, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.activity_has_baby_text, 15);
        sViewsWithIds.put(R.id.activity_has_baby_value, 16);
        sViewsWithIds.put(R.id.switchBtn, 17);
        sViewsWithIds.put(R.id.divider3, 18);
        sViewsWithIds.put(R.id.remark_text, 19);
        sViewsWithIds.put(R.id.remark_value, 20);
        sViewsWithIds.put(R.id.commit, 21);
    }

    public ActivityCommunityParticipateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root at slot 0 plus the 21 mapped ids; the array must be one larger than the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityParticipateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order: activityHasBabyText comes
        // first but reads slot 15. Passing 0 registers no observable slots.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (com.allen.library.SuperButton) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (com.allen.library.SuperTextView) bindings[17]
            );
        // The root's tag was the marker used to find it during mapping. It is cleared, and then
        // setRootTag links the root view to this binding.
        this.collapsingBar.setTag(null);
        setRootTag(root);
        // Construction ends by marking everything dirty and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag. Assigning it, rather than OR-ing it in,
                // replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, that is, from construction until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id is reported as not taken; a value of the wrong type under this id fails at
        // the cast.
        boolean variableSet = true;
        if (BR.CommunityParticipateFragmentVM == variableId) {
            setCommunityParticipateFragmentVM((top.torrovio.activity.viewmodel.CommunityParticipateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityParticipateFragmentVM(@Nullable top.torrovio.activity.viewmodel.CommunityParticipateViewModel CommunityParticipateFragmentVM) {
        // Stores the model without setting a flag or requesting a rebind, since no view reads it
        // here.
        this.mCommunityParticipateFragmentVM = CommunityParticipateFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots registered, there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has nothing to write to views, so it only resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CommunityParticipateFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
