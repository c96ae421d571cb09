/*
 * Concrete binding for housebind_fragment_main. It maps the layout's views into slots, hands them
 * to the base constructor, and keeps a dirty-flag word that tells the binding framework whether a
 * rebind is pending. No binding expression reads the view model, so executeBindings only clears
 * the flags.
 */
package top.torrovio.housebind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housebind.BR;
import top.torrovio.housebind.R;

public class HousebindFragmentMainBindingImpl extends HousebindFragmentMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // CollapsingAppBar, which makes four slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bind_type, 1);
        sViewsWithIds.put(R.id.bind_width_phone, 2);
        sViewsWithIds.put(R.id.bind_width_code, 3);
    }

    public HousebindFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HousebindFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no LiveData or observable is watched. Slot 3 goes to
        // bindWidthCode and slot 2 to bindWidthPhone, as in the id map.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            );
        this.collapsingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets. Any non-zero value keeps
                // hasPendingBindings true until executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.houseBindViewModel == variableId) {
            setHouseBindViewModel((top.torrovio.housebind.HouseBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHouseBindViewModel(@Nullable top.torrovio.housebind.HouseBindViewModel HouseBindViewModel) {
        // Only stores the model: no dirty bit or rebind follows, and no binding reads it.
        this.mHouseBindViewModel = HouseBindViewModel;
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
}
