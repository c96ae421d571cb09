/*
 * Binds the main fragment layout: a table maps six view ids to slots in a seven-slot array, the
 * constructor casts each slot into the typed view fields of MainmoduleFragmentBinding, and a
 * dirty-flag word records whether a rebind is pending. Setting the main model only stores it, and
 * executeBindings only clears the flags, so no view is written from the model here.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

public class MainmoduleFragmentBindingImpl extends MainmoduleFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array; index 0 has no entry and
        // is read below as the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.mainmodule_home, 2);
        sViewsWithIds.put(R.id.mainmodule_actvity, 3);
        sViewsWithIds.put(R.id.mainmodule_key, 4);
        sViewsWithIds.put(R.id.mainmodule_neighbor, 5);
        sViewsWithIds.put(R.id.mainmodule_mine, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainmoduleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills seven slots, so this count must stay greater than every
        // index in sViewsWithIds, whose largest is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainmoduleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout holds in that slot; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[3]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[6]
            , (top.torrovio.mainmodule.widget.LottieImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.mainModel is accepted; any other id changes nothing and returns false.
        if (BR.mainModel == variableId) {
            setMainModel((top.torrovio.mainmodule.viewmodel.MainModuleViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMainModel(@Nullable top.torrovio.mainmodule.viewmodel.MainModuleViewModel MainModel) {
        // Stores the model without touching mDirtyFlags or requesting a rebind.
        this.mMainModel = MainModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending flag without updating any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
