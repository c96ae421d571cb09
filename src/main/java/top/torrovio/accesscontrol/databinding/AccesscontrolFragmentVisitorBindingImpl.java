/*
 * Concrete visitor fragment binding. mapBindings fills a six-slot array with the root and five
 * views that have ids, the constructor passes slots 3, 4, 2, 1 and 5 to the parent's view fields,
 * and a dirty-flag word records pending work. The layout has no expressions, so executeBindings
 * only resets the flags, and setVisitorViewModel stores the model without requesting a rebind.
 * setVariable accepts only the visitorViewModel id.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;

public class AccesscontrolFragmentVisitorBindingImpl extends AccesscontrolFragmentVisitorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the casts in the private constructor; for example,
        // commit sits at slot 5, so bindings[5] is cast to Button.
        sViewsWithIds.put(R.id.accesscontrol_time_pick, 1);
        sViewsWithIds.put(R.id.accesscontrol_time, 2);
        sViewsWithIds.put(R.id.accesscontrol_edittext, 3);
        sViewsWithIds.put(R.id.accesscontrol_selectview, 4);
        sViewsWithIds.put(R.id.commit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccesscontrolFragmentVisitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: index 0 holds the root LinearLayout and indexes 1 to 5 hold the ids
        // mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AccesscontrolFragmentVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (top.torrovio.foundation.widget.SelectView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules an initial binding pass as soon as the views are wired up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all flag 0x2 is set; the setter shown below never raises the
                // model flag 0x1.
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
        // Any id other than visitorViewModel returns false and leaves the stored model unchanged.
        boolean variableSet = true;
        if (BR.visitorViewModel == variableId) {
            setVisitorViewModel((top.torrovio.accesscontrol.viewmodel.VisitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisitorViewModel(@Nullable top.torrovio.accesscontrol.viewmodel.VisitorViewModel VisitorViewModel) {
        // There is no dirty flag and no notifyPropertyChanged here, so setting the model schedules
        // no pass and tells no observer.
        this.mVisitorViewModel = VisitorViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The value is copied and cleared under the lock, and nothing reads the copy
            // afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visitorViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
