/*
 * Fills a two-slot array from the inflated feature_my_attention tree, with the root
 * SmartRefreshLayout in slot 0 and the RecyclerView in slot 1, and passes both to the parent. It
 * tracks only mDirtyFlags under the instance lock. No expression reads MyAttentionFragmentVM, so
 * executeBindings just clears the flags.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureMyAttentionBindingImpl extends FeatureMyAttentionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycle_view, 1);
    }

    public FeatureMyAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers slot indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeatureMyAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // Clears the root's binding tag once mapping is done.
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x2, the invalidate-all bit.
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
        // The id constant keeps the capitalised variable name; any other id returns false.
        if (BR.MyAttentionFragmentVM == variableId) {
            setMyAttentionFragmentVM((top.torrovio.feature.lottery.MyLotteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyAttentionFragmentVM(@Nullable top.torrovio.feature.lottery.MyLotteryViewModel MyAttentionFragmentVM) {
        // Only stores the reference; nothing on screen is refreshed.
        this.mMyAttentionFragmentVM = MyAttentionFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits without writing to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MyAttentionFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
