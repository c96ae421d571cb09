/*
 * Concrete binding for integral_fragment_home that only maps views. It fills the typed fields from
 * the bindings array and stores the HomeViewModule, but executeBindings reads nothing from the
 * model. It just clears the dirty flags, and onFieldChange has no field to watch.
 */
package top.torrovio.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.integral.BR;
import top.torrovio.integral.R;

public class IntegralFragmentHomeBindingImpl extends IntegralFragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot of the bindings array; slot 0, the root, is located without
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.integral_details, 2);
        sViewsWithIds.put(R.id.integral_textview, 3);
        sViewsWithIds.put(R.id.integral_score, 4);
        sViewsWithIds.put(R.id.integral_cate_recyclerview, 5);
        sViewsWithIds.put(R.id.smart_layout, 6);
        sViewsWithIds.put(R.id.integral_recyclerView, 7);
        sViewsWithIds.put(R.id.fixStatusBarToolbar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IntegralFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IntegralFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The casts take slots 1, 8, 5, 2, 7, 4, 3 and 6 to match the
        // parameter order of the parent constructor.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (top.torrovio.foundation.widget.FixStatusBarToolbar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (top.torrovio.foundation.widget.GradientColorTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag used to locate the root is cleared once it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit a full invalidation sets; the pass it triggers has no views
                // to update.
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
        if (BR.homeViewModule == variableId) {
            setHomeViewModule((top.torrovio.integral.viewmodel.HomeViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeViewModule(@Nullable top.torrovio.integral.viewmodel.HomeViewModule HomeViewModule) {
        // Stores the model without setting a dirty bit or asking for a rebind, since no view here
        // reads it.
        this.mHomeViewModule = HomeViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, but no bit is acted on.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModule
    flag mapping end*/
}
