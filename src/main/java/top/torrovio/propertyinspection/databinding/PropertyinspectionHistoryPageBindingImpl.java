/*
 * Maps the history page layout into three slots: the root LinearLayout, the SmartRefreshLayout and
 * the RecyclerView. It stores a PropertyHistoryPageViewModel without binding it to any view.
 * Setting the view model only assigns the field, and executeBindings merely clears the flags. The
 * stored value is therefore reachable through getPropertyHistoryPageVM and is used by nothing else
 * in this binding.
 */
package top.torrovio.propertyinspection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;

public class PropertyinspectionHistoryPageBindingImpl extends PropertyinspectionHistoryPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the refresh layout and slot 2 the RecyclerView. The constructor casts them in
        // the same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_layout, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PropertyinspectionHistoryPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PropertyinspectionHistoryPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so the empty switch in onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation. No individual bit is read here, since
                // executeBindings only clears them.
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
        // Accepts only the page view model id. Other ids return false.
        if (BR.PropertyHistoryPageVM == variableId) {
            setPropertyHistoryPageVM((top.torrovio.propertyinspection.viewmodel.PropertyHistoryPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPropertyHistoryPageVM(@Nullable top.torrovio.propertyinspection.viewmodel.PropertyHistoryPageViewModel PropertyHistoryPageVM) {
        this.mPropertyHistoryPageVM = PropertyHistoryPageVM;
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
            // Clearing resets hasPendingBindings to false; no view is written.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): PropertyHistoryPageVM
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
