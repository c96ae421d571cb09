/*
 * Implements the binding for a layout with a LinearLayout root and a single RecyclerView. The
 * constructor collects the views into a two-slot array, passes the RecyclerView up and keeps the
 * root. It then tags the root and schedules a rebind. A long of dirty flags, guarded by
 * synchronizing on the binding, records whether that rebind is still pending. The property view
 * model can be set through setVariable or its setter, and either way is simply stored.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureMyPropertyBindingImpl extends FeatureMyPropertyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // recycle_view takes slot 1 because slot 0 belongs to the root view.
        sViewsWithIds.put(R.id.recycle_view, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeatureMyPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 2 covers the root at slot 0 and recycle_view at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeatureMyPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's inflation marker tag; setRootTag then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 of the mapping at the end of the class; being nonzero, it marks a
                // rebind as pending.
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
        // Matches only BR.MyPropertyFragmentVM. Any other id yields false so the caller knows the
        // variable was not taken, and a non-MyPropertyViewModel value fails the cast.
        if (BR.MyPropertyFragmentVM == variableId) {
            setMyPropertyFragmentVM((top.torrovio.feature.property.MyPropertyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyPropertyFragmentVM(@Nullable top.torrovio.feature.property.MyPropertyViewModel MyPropertyFragmentVM) {
        this.mMyPropertyFragmentVM = MyPropertyFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields, so every change callback reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this runs, hasPendingBindings returns false until invalidateAll sets flag 1
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MyPropertyFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
