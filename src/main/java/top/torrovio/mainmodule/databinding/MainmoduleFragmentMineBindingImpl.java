/*
 * Implements the mine layout binding: seven view ids map to slots 1 to 7 of an eight-slot array
 * that mapBindings fills, and the constructor casts each slot into the fields of
 * MainmoduleFragmentMineBinding. The root NestedScrollView in slot 0 is also the public
 * nestScrollView, so no private root field is kept. Dirty flags only record that a rebind is
 * pending, and storing a MineViewModule writes no view.
 */
package top.torrovio.mainmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;

public class MainmoduleFragmentMineBindingImpl extends MainmoduleFragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 has no id entry; it holds the root, read below as nestScrollView.
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.top_image, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.mine_set, 5);
        sViewsWithIds.put(R.id.mine_main, 6);
        sViewsWithIds.put(R.id.mine_recyclerView, 7);
    }

    public MainmoduleFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7; an id mapped to index 8 would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainmoduleFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to arguments by index: for example bindings[7] is mine_recyclerView, cast to
        // RecyclerView as the fourth argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tag that mapBindings used to place the root in slot 0.
        this.nestScrollView.setTag(null);
        setRootTag(root);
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
        // Any other id returns false; a non-null object that is not a MineViewModule throws
        // ClassCastException at the cast.
        if (BR.mineViewModel == variableId) {
            setMineViewModel((top.torrovio.mainmodule.viewmodel.MineViewModule) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMineViewModel(@Nullable top.torrovio.mainmodule.viewmodel.MineViewModule MineViewModel) {
        // Only stores the model; the flags stay unchanged and no rebind is requested.
        this.mMineViewModel = MineViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes no view; it only marks the pending bindings as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
