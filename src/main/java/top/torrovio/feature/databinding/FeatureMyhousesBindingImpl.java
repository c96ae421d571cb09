/*
 * Implements the feature_myhouses binding. The constructor maps the view tree into three slots,
 * and the CollapsingAppBar root in slot 0 becomes the collapsingBar field itself, so there is no
 * separate root field. It then clears the root tag, records the binding on the root and schedules
 * a rebind. setVariable and the setter just store the houses view model.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureMyhousesBindingImpl extends FeatureMyhousesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so nested_scroll_view takes slot 1 and house_recycle slot 2.
        sViewsWithIds.put(R.id.nested_scroll_view, 1);
        sViewsWithIds.put(R.id.house_recycle, 2);
    }

    public FeatureMyhousesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 holds the root and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeatureMyhousesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed as collapsingBar, so the root view and that field are one
        // object.
        super(bindingComponent, root, 0
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        // Clearing the tag on collapsingBar clears it on the root, ahead of setRootTag.
        this.collapsingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L); hasPendingBindings stays true until executeBindings zeroes
                // the word.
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
        // Only BR.myHouseViewModel is handled. Other ids return false, and a non-MyHousesViewModel
        // value throws ClassCastException.
        if (BR.myHouseViewModel == variableId) {
            setMyHouseViewModel((top.torrovio.feature.houses.MyHousesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyHouseViewModel(@Nullable top.torrovio.feature.houses.MyHousesViewModel MyHouseViewModel) {
        this.mMyHouseViewModel = MyHouseViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every dirty bit, so hasPendingBindings reads false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myHouseViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
