/*
 * Concrete binding for housebind_list_page. It collects the layout's views into numbered slots,
 * passes them to the base constructor, and tracks pending work in a dirty-flag bitmask. No
 * expression reads the view model, so executeBindings only clears the flags, and onFieldChange
 * never reports a change. invalidateAll sets the single flag bit and requests a rebind.
 * hasPendingBindings reports whether any bit is still set.
 */
package top.torrovio.housebind.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.housebind.BR;
import top.torrovio.housebind.R;
import top.torrovio.housebind.viewmodel.HouseListViewModel;

public class HousebindListPageBindingImpl extends HousebindListPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot that mapBindings fills. Slot 0 is left for the root,
        // which the constructor casts to CollapsingAppBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bind_type, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.house_list, 3);
        sViewsWithIds.put(R.id.commit, 4);
    }

    public HousebindListPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HousebindListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CollapsingAppBar) bindings[0]
            , (Button) bindings[4]
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Clears the tag on the root view (slot 0) before setRootTag attaches this binding to it.
        this.collapsingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit this binding uses. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets it.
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
        // BR.listViewModel is the only id accepted. Any other id returns false, which tells the
        // caller the variable was not handled here.
        if (BR.listViewModel == variableId) {
            setListViewModel((HouseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable HouseListViewModel ListViewModel) {
        // Sets no dirty bit and requests no rebind, because executeBindings never reads the model.
        this.mListViewModel = ListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all the work done here, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
