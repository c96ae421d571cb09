/*
 * Connects a fragment layout's views to fields so code can reach them without lookups. The
 * constructor first fills a nine-slot array by matching layout ids through sViewsWithIds, then
 * hands the typed views to the superclass. The layout contains no binding expressions. A single
 * dirty-flag word drives rebinding: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package top.torrovio.praise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.praise.BR;
import top.torrovio.praise.R;

public class PraiseFragmentBindingImpl extends PraiseFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a layout id to its slot in the array that mapBindings fills. Slots 0 and
        // 1 are not listed here; the constructor reads them as the collapsing bar and the inner
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_info, 2);
        sViewsWithIds.put(R.id.gray_band, 3);
        sViewsWithIds.put(R.id.suggestions, 4);
        sViewsWithIds.put(R.id.voice_layout, 5);
        sViewsWithIds.put(R.id.add_photos, 6);
        sViewsWithIds.put(R.id.commit, 7);
        sViewsWithIds.put(R.id.record_mask, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public PraiseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed because the highest index used is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PraiseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is ever registered and onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout) bindings[6]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[3]
            , (top.torrovio.foundation.widget.audio.RecordingView) bindings[8]
            , (top.torrovio.foundation.widget.WordLimitEditText) bindings[4]
            , (android.view.View) bindings[2]
            , (top.torrovio.foundation.widget.audio.BetterViewAnimator) bindings[5]
            );
        // Sets the tags on the bar and the inner layout to null before setRootTag attaches this
        // binding to the root.
        this.collapsingBar.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so hasPendingBindings returns true until
                // executeBindings runs.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.rcViewModel == variableId) {
            setRcViewModel((top.torrovio.praise.viewmodel.PraiseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRcViewModel(@Nullable top.torrovio.praise.viewmodel.PraiseViewModel RcViewModel) {
        // Only the reference is stored: no dirty flag is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mRcViewModel = RcViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
