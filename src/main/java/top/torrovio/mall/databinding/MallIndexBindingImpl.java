/*
 * Concrete binding for mall_index. It maps four views into slots, keeps a dirty-flag word and
 * routes the IndexFragmentVM variable. No view reads the view model, so executeBindings only
 * clears the flags.
 */
package top.torrovio.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.IndexViewModel;

public class MallIndexBindingImpl extends MallIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_list, 1);
        sViewsWithIds.put(R.id.smart_layout, 2);
        sViewsWithIds.put(R.id.service_list, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MallIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MallIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order and not the slot order: menuList from 1,
        // serviceList from 3, smartLayout from 2. Changing either order without the other
        // mismatches the views or fails the cast.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), which keeps hasPendingBindings true until executeBindings
                // resets the word to 0.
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
        // Only the IndexFragmentVM id is accepted. Any other id returns false with nothing stored,
        // and a non-IndexViewModel value under this id throws ClassCastException.
        if (BR.IndexFragmentVM == variableId) {
            setIndexFragmentVM((IndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndexFragmentVM(@Nullable IndexViewModel IndexFragmentVM) {
        // Stores the reference only, with no dirty flag or rebind, because no view expression uses
        // it.
        this.mIndexFragmentVM = IndexFragmentVM;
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
        flag 0 (0x1L): IndexFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
