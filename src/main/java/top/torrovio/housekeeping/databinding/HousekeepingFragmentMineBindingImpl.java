/*
 * Ties the mine fragment layout's views to one binding object. A static id table tells mapBindings
 * which array slot each view fills, and the private constructor casts those slots and passes them
 * to the parent class. One dirty-flag word, guarded by the instance lock, records whether a rebind
 * is pending: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 * Setting the view model only stores the reference, and executeBindings writes nothing to any
 * view.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;

public class HousekeepingFragmentMineBindingImpl extends HousekeepingFragmentMineBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id gets a slot from 1 to 11; slot 0 belongs to the root view, which is why
        // mapBindings is given 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.top_image, 3);
        sViewsWithIds.put(R.id.housekeeping_icon, 4);
        sViewsWithIds.put(R.id.housekeeping_name, 5);
        sViewsWithIds.put(R.id.top_header, 6);
        sViewsWithIds.put(R.id.order_text, 7);
        sViewsWithIds.put(R.id.order_all, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.order_type, 10);
        sViewsWithIds.put(R.id.mine_recycle_view, 11);
    }

    // lifecycle variable to keep track of pending rebinds.
    private long mDirtyFlags = -1L;

    public HousekeepingFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HousekeepingFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to handle.
        // Slots go in the parent's parameter order, not slot order: slot 2 (app_bar_layout) comes
        // first, and slot 0, the root FrameLayout, comes tenth.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (android.view.View) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (top.torrovio.foundation.widget.BottomNavigation) bindings[10]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.ImageView) bindings[3]
        );
        // Clears the root's plain tag before setRootTag stores this binding on the root;
        // invalidateAll then schedules the first pass.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the mineViewModule id is handled; any other id returns false and changes nothing. A
        // non-null value of another type fails the cast.
        if (BR.mineViewModule == variableId) {
            setMineViewModule((top.torrovio.housekeeping.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMineViewModule(@Nullable top.torrovio.housekeeping.viewmodel.MineViewModel MineViewModule) {
        // Stores the reference only: no flag is set and no rebind is requested, so views do not
        // change.
        this.mMineViewModule = MineViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
