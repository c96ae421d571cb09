/*
 * Builds the list layout's binding from a three-slot array: the root ConstraintLayout at 0,
 * houseList at 1 and commit at 2. The view model is only stored. Setting it marks no dirty bit,
 * sends no notification and schedules no rebind, and executeBindings only clears the flags, so no
 * view is updated from the model here.
 */
package top.torrovio.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

public class ActivityCommunityListBindingImpl extends ActivityCommunityListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers decide the constructor casts: bindings[1] becomes houseList and
        // bindings[2] becomes commit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.house_list, 1);
        sViewsWithIds.put(R.id.commit, 2);
    }
    /**
     * Starts all ones, and invalidateAll in the constructor then sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCommunityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only a rebind is requested; executeBindings just resets the flags, so this has
                // no visible effect on the views.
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
        // Any id other than the view-model id returns false; a wrongly typed value fails the cast.
        if (BR.CommunityListFragmentVM == variableId) {
            setCommunityListFragmentVM((top.torrovio.activity.viewmodel.CommunityListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommunityListFragmentVM(@Nullable top.torrovio.activity.viewmodel.CommunityListViewModel CommunityListFragmentVM) {
        // Stores the model without notifying listeners or requesting a rebind.
        this.mCommunityListFragmentVM = CommunityListFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock lets hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }
}
