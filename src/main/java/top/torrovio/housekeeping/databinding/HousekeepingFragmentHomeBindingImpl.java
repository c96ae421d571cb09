/*
 * Concrete binding for the housekeeping_fragment_home layout. mapBindings walks the root and fills
 * a six-slot array: slot 0 holds the root NestedScrollView, and slots 1 to 5 hold the views whose
 * ids appear in the static table. The constructor casts those slots into the parent's fields.
 * mDirtyFlags tracks pending work: invalidateAll raises a bit and requests a rebind, and
 * executeBindings clears every bit while setting nothing on the views.
 */
package top.torrovio.housekeeping.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.viewmodel.HomeViewModule;

public class HousekeepingFragmentHomeBindingImpl extends HousekeepingFragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number here is a slot index that the constructor reads back; for example,
        // R.id.hotservice_recyclerView at 5 becomes bindings[5] cast to RecyclerView, so the two
        // lists must agree.
        sViewsWithIds.put(R.id.house_name, 1);
        sViewsWithIds.put(R.id.top_card, 2);
        sViewsWithIds.put(R.id.top_card_image, 3);
        sViewsWithIds.put(R.id.hot_service, 4);
        sViewsWithIds.put(R.id.hotservice_recyclerView, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public HousekeepingFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HousekeepingFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange ignoring all changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the tag that mapBindings used on the root, then setRootTag records this binding on
        // the root view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), the general invalidation bit from the mapping below, rather
                // than the homeViewModule bit.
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
        // Returns false for ids this layout does not declare, leaving the stored view model as it
        // was.
        if (BR.homeViewModule == variableId) {
            setHomeViewModule((HomeViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeViewModule(@Nullable HomeViewModule homeViewModule) {
        this.mHomeViewModule = homeViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no view attributes tied to variables, binding consists only of zeroing the
            // flags, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModule
        flag 1 (0x2L): null
    flag mapping end*/
}
