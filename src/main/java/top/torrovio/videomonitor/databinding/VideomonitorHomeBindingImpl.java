/*
 * Implements the home binding for a layout that has one mapped view, the RecyclerView. Dirty flags
 * are kept as bits of a long and read under a lock on this object. The constructor marks
 * everything dirty and asks for a rebind. executeBindings then clears the flags without writing to
 * any view. Setting the view model only stores it.
 */
package top.torrovio.videomonitor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.videomonitor.BR;
import top.torrovio.videomonitor.viewmodel.HomeViewModel;

public class VideomonitorHomeBindingImpl extends VideomonitorHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VideomonitorHomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 makes mapBindings return a one-slot array, and slot 0 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VideomonitorHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // Clears the tag that the binder used to find the view, once the reference is held.
        this.recycleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is 0x1 for the view model or 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.HomeFragmentVM == variableId) {
            setHomeFragmentVM((HomeViewModel) variable);
        }
        else {
            // Any other id is rejected, so a caller passing the wrong BR constant gets false and
            // no model is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeFragmentVM(@Nullable HomeViewModel HomeFragmentVM) {
        // Only stores the reference; no flag is set and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mHomeFragmentVM = HomeFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed through local fields (the count passed to super is 0), so no change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing to 0 only makes hasPendingBindings return false
            // afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HomeFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
