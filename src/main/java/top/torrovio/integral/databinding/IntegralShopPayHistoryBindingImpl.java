/*
 * Binds the pay-history layout, whose root is a SmartRefreshLayout holding a RecyclerView, and
 * keeps a dirty-flag word that decides whether a rebind is pending. The constructor maps the views
 * into a bindings array first, then calls invalidateAll to mark everything dirty and request the
 * first pass. The view-model variable is stored, but no binding expression reads it, so
 * executeBindings only clears the flags.
 */
package top.torrovio.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.integral.BR;
import top.torrovio.integral.R;

public class IntegralShopPayHistoryBindingImpl extends IntegralShopPayHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the recycler view id to slot 1 of the bindings array. Slot 0 is the root, so
        // mapBindings is given a count of 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.integral_recyclerView, 1);
    }

    public IntegralShopPayHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IntegralShopPayHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields to watch. Slot 1 is cast to RecyclerView and
        // slot 0 to the root refresh layout, so these casts must match the slots set in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
        // Returns false for any other variable id, so a caller can tell that the variable does not
        // belong to this layout.
        if (BR.shopPayHistoryViewModule == variableId) {
            setShopPayHistoryViewModule((top.torrovio.integral.viewmodel.ShopPayHistoryViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopPayHistoryViewModule(@Nullable top.torrovio.integral.viewmodel.ShopPayHistoryViewModule ShopPayHistoryViewModule) {
        // Only stores the model. It sets no dirty bit and requests no rebind, because
        // executeBindings never reads it.
        this.mShopPayHistoryViewModule = ShopPayHistoryViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
