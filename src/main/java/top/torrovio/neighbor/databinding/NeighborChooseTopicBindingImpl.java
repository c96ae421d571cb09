/*
 * Concrete binding for neighbor_choose_topic, whose root is a ConstraintLayout and whose recycler
 * is a child with an id. A static id table tells mapBindings where to put the RecyclerView, and
 * the constructor wires both views and marks the binding dirty. executeBindings only resets the
 * flags, since nothing in the layout reads the view model.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.ChooseTopicViewModel;

public class NeighborChooseTopicBindingImpl extends NeighborChooseTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.recycler to slot 1 of the bindings array; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
    }
    /**
     * The root ConstraintLayout, kept privately because no public field exposes it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public NeighborChooseTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 is the root plus the one entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NeighborChooseTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] holds the RecyclerView placed there through the R.id.recycler entry.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Slot 0 is the root; its plain tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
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
        boolean variableSet = false;
        // Only BR.ChooseTopicFragmentVM is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.ChooseTopicFragmentVM == variableId) {
            setChooseTopicFragmentVM((ChooseTopicViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }

    /**
     * Assigns the field without setting dirty flags, so no rebind follows.
     */
    public void setChooseTopicFragmentVM(@Nullable ChooseTopicViewModel ChooseTopicFragmentVM) {
        this.mChooseTopicFragmentVM = ChooseTopicFragmentVM;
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
}
