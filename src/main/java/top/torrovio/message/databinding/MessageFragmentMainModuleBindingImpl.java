/*
 * Concrete binding for the main-module layout. A static table assigns the tab strip and pager to
 * slots in the array that mapBindings fills from the root view, and the private constructor hands
 * those slots to the superclass. A single dirty-flag long, guarded by synchronized(this), tracks
 * whether a rebind is pending. No layout expression reads the view model, so executeBindings only
 * clears the flag.
 */
package top.torrovio.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CustomViewPager;
import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.viewmodel.MainModuleViewModel;

public class MessageFragmentMainModuleBindingImpl extends MessageFragmentMainModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root NestedScrollView, tabs takes 1 and pager takes 2. That is why
        // mapBindings is asked for 3 slots and the constructor casts bindings[1] and bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public MessageFragmentMainModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MessageFragmentMainModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomViewPager) bindings[2]
            , (PagerSlidingTabStrip) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit, so hasPendingBindings
                // reports true until executeBindings runs.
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
        if (BR.mainModuleViewModel == variableId) {
            setMainModuleViewModel((MainModuleViewModel) variable);
        }
        else {
            // Returns false for any other id, so a caller can tell the layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainModuleViewModel(@Nullable MainModuleViewModel MainModuleViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because no
        // binding expression depends on it.
        this.mMainModuleViewModel = MainModuleViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
