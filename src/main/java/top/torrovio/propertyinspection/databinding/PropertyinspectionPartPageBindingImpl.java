/*
 * Binds a layout whose only mapped view is a RecyclerView, which is also the root, to a
 * PropertyPartPageViewModel variable. The constructor maps one view slot, clears the recycler's
 * tag, tags the root and calls invalidateAll, which marks the flags dirty and asks for a rebind.
 * executeBindings then clears the flags under the same lock, so hasPendingBindings reports false
 * until the next invalidation. No view property is written from the view model, and no observable
 * field is tracked.
 */
package top.torrovio.propertyinspection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.viewmodel.PropertyPartPageViewModel;

public class PropertyinspectionPartPageBindingImpl extends PropertyinspectionPartPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bitmask of pending rebind reasons, guarded by this object's lock; any non-zero value means a
     * rebind is still owed.
     */
    private long mDirtyFlags = -1L;

    public PropertyinspectionPartPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PropertyinspectionPartPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to watch, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.recycleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here, and executeBindings resets the mask to 0 in
                // one step.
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
        // Only the PropertyPartPageVM id is accepted; any other id returns false, so the caller
        // learns the variable does not belong to this layout.
        if (BR.PropertyPartPageVM == variableId) {
            setPropertyPartPageVM((PropertyPartPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPropertyPartPageVM(@Nullable PropertyPartPageViewModel PropertyPartPageVM) {
        this.mPropertyPartPageVM = PropertyPartPageVM;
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
}
