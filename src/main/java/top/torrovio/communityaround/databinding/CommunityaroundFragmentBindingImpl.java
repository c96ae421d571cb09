/*
 * Binding for the community-around fragment layout. Every one of its views has an id and none has
 * a binding expression. It only maps seven slots (the root plus six id views), passes them to the
 * base class and has nothing to write into them. The view-model setter just stores the reference,
 * and executeBindings only clears the dirty flags.
 */
package top.torrovio.communityaround.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.communityaround.BR;
import top.torrovio.communityaround.R;

public class CommunityaroundFragmentBindingImpl extends CommunityaroundFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 1 because slot 0 is the root NestedScrollView. 7 slots in total are passed
        // to mapBindings.
        sViewsWithIds.put(R.id.slider_menu_layout, 1);
        sViewsWithIds.put(R.id.slider_menu_banner, 2);
        sViewsWithIds.put(R.id.slidingTab_layout, 3);
        sViewsWithIds.put(R.id.slidingTab, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.recycle_view, 6);
    }

    public CommunityaroundFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommunityaroundFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (top.torrovio.foundation.widget.commontab.CommonTabLayoutNoScroll) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[3]
            );
        // Clears the mapping tag on the root, the only view found by tag rather than by id.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the no-variable flag. It keeps hasPendingBindings true until the
                // scheduled pass clears it.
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
        // Only the fragment view-model id is accepted. Any other id returns false, and an object
        // of the wrong type fails at the cast.
        if (BR.CommunityAroundFragmentVM == variableId) {
            setCommunityAroundFragmentVM((top.torrovio.communityaround.viewmodel.CommunityAroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommunityAroundFragmentVM(@Nullable top.torrovio.communityaround.viewmodel.CommunityAroundViewModel CommunityAroundFragmentVM) {
        // Only stores the reference, with no dirty flag, notification or rebind afterwards, since
        // no view expression reads the model.
        this.mCommunityAroundFragmentVM = CommunityAroundFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass just zeroes the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CommunityAroundFragmentVM
        flag 1 (0x2L): null
    flag mapping end*/
}
