/*
 * Binds the history detail page layout to a PropertyHistoryDetailPageViewModel and hands that view
 * model down to two included child bindings, the title section and the content section. Setting
 * the view model raises flag 0x4 and requests a rebind. executeBindings later takes and clears the
 * flags under the lock. When 0x4 or 0x8 is set, it passes the view model to both children through
 * setHdVM and then runs each child's pending bindings. Invalidation, the pending-binding check and
 * the lifecycle owner are all passed on to the two children, so the page and its includes refresh
 * together.
 */
package top.torrovio.propertyinspection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;

public class PropertyinspectionHistoryDetailPageBindingImpl extends PropertyinspectionHistoryDetailPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. Slot 2, a LinearLayout, hosts the two included layouts, whose
        // bindings land in slots 3 and 4; these indexes must match the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2,
            new String[] {"propertyinspection_history_detail_title", "propertyinspection_history_content"},
            new int[] {3, 4},
            new int[] {R.layout.propertyinspection_history_detail_title,
                R.layout.propertyinspection_history_content});
        // Views that have ids but no expressions get fixed slots: the scroll view gets 1, the
        // timeline 5, the divider 6 and the operate layout 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.time_line_recycle, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.operate_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Guarded by this object's lock wherever it is read or written. The constructor's
     * invalidateAll replaces this all-ones start value with 0x8 before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PropertyinspectionHistoryDetailPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PropertyinspectionHistoryDetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, one per included child binding, indexed 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryContentBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (top.torrovio.base.widget.TimeLineView) bindings[5]
            , (top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryDetailTitleBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout carried for mapping, leaving the view with no tag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Starts with a full rebind, so the first pass forwards whatever view model is set before
        // it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation replaces any finer flags, since
                // 0x8 alone already makes executeBindings forward the view model.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so their own text is recomputed in the rebind that
        // follows.
        titleLayout.invalidateAll();
        layoutContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this page or either child has any. A dirty child counts even
            // when this page's flags are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the page view model id is accepted. Any other id returns false and changes nothing.
        if (BR.PropertyHistoryDetailPageVM == variableId) {
            setPropertyHistoryDetailPageVM((top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPropertyHistoryDetailPageVM(@Nullable top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel PropertyHistoryDetailPageVM) {
        // Stored before the dirty bit is raised, so the rebind that follows reads the new value.
        // Null is allowed and reaches both children as null.
        this.mPropertyHistoryDetailPageVM = PropertyHistoryDetailPageVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.PropertyHistoryDetailPageVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children need the owner too, because the title child observes LiveData, and that
        // observation depends on an owner being set.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        layoutContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title child and field 1 the content child, matching the count of 2
        // given to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryDetailTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutContent((top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryDetailTitleBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) of the child dirties this page. Any other field id
        // returns false and causes no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutContent(top.torrovio.propertyinspection.databinding.PropertyinspectionHistoryContentBinding LayoutContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. A change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel propertyHistoryDetailPageVM = mPropertyHistoryDetailPageVM;

        if ((dirtyFlags & 0xcL) != 0) {
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.layoutContent.setHdVM(propertyHistoryDetailPageVM);
            // Both children receive the same instance. With mask 0xc, a flags value of 0x1 alone
            // (title child changed) gives 0x1 & 0xc = 0 and skips this forwarding.
            this.titleLayout.setHdVM(propertyHistoryDetailPageVM);
        }
        // Runs each child's pending bindings after the view model has been handed down, so the
        // children update in the same pass as the page.
        executeBindingsOn(titleLayout);
        executeBindingsOn(layoutContent);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): layoutContent
        flag 2 (0x4L): PropertyHistoryDetailPageVM
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
