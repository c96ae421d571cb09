/*
 * Binds the map page layout: the constructor looks up the root ConstraintLayout and the map view
 * once and hands the map view to the base binding, and a single page view-model can be set by its
 * variable id. No binding expressions are evaluated, so a rebind only clears the dirty flags.
 */
package top.torrovio.communityaround.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.communityaround.BR;
import top.torrovio.communityaround.R;

public class CommunityaroundMapPageBindingImpl extends CommunityaroundMapPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The value 1 is the slot in the bindings array where mapBindings puts the view with this
        // id; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baidu_map, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommunityaroundMapPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array for the root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommunityaroundMapPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.baidu.mapapi.map.MapView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so the binding can later be found from the view; invalidateAll then
        // schedules the first, empty, bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which maps to no variable; any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        if (BR.CommunityMapPageVM == variableId) {
            setCommunityMapPageVM((top.torrovio.communityaround.viewmodel.CommunityMapPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityMapPageVM(@Nullable top.torrovio.communityaround.viewmodel.CommunityMapPageViewModel CommunityMapPageVM) {
        // Only stores the model: no expression reads it, so no dirty bit is set and no rebind is
        // requested.
        this.mCommunityMapPageVM = CommunityMapPageVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CommunityMapPageVM
        flag 1 (0x2L): null
    flag mapping end*/
}
