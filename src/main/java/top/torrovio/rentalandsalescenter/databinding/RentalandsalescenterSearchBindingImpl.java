/*
 * Completes the search binding: the view tree is mapped into eleven slots, and slots 1 to 10 are
 * cast into the parent's fields. The root ConstraintLayout in slot 0 is kept privately. A dirty
 * flag under the instance lock tracks pending work. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. With no bound expressions, a rebind
 * changes no view and setSearchFragmentVM only stores the model.
 */
package top.torrovio.rentalandsalescenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.rentalandsalescenter.BR;
import top.torrovio.rentalandsalescenter.R;

public class RentalandsalescenterSearchBindingImpl extends RentalandsalescenterSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Links each view id to a slot index, with slot 0 reserved for the root; for example,
        // R.id.mapView goes to bindings[1], the mapView field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.search_input, 7);
        sViewsWithIds.put(R.id.search_image, 8);
        sViewsWithIds.put(R.id.input_edit, 9);
        sViewsWithIds.put(R.id.determine, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RentalandsalescenterSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root and the ten ids above; mapBindings fills them by walking the
        // views under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RentalandsalescenterSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the slot numbers above; a view of a different class at any of these ids
        // makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[6]
            , (com.baidu.mapapi.map.MapView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The root has no id mapping and is not a parent field, so it is kept here from slot 0,
        // and its layout tag is cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be looked up from the view.
        setRootTag(root);
        // Begins with a rebind pending, replacing the all-ones initial flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; requestRebind then schedules the pending
                // bindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writers, so concurrent invalidateAll and executeBindings
            // calls are seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.SearchFragmentVM; a value of the wrong class throws ClassCastException,
        // and null is stored as is.
        if (BR.SearchFragmentVM == variableId) {
            setSearchFragmentVM((top.torrovio.rentalandsalescenter.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchFragmentVM(@Nullable top.torrovio.rentalandsalescenter.viewmodel.SearchViewModel SearchFragmentVM) {
        // Stores the model only, with no notification and no rebind request.
        this.mSearchFragmentVM = SearchFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all this rebind does, so nothing stays pending until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
