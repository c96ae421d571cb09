/*
 * Builds the fragment layout's binding by mapping the inflated view tree into a 28-slot array and
 * passing each slot to the abstract parent. A long holds dirty flags that decide what
 * executeBindings must refresh: 0x1 means the nested top-item binding reported a change, 0x2 means
 * the view model was set, and 0x4 means everything was invalidated. The only data this binding
 * pushes is the view model, which goes to the included top-item binding as its item VM. The nested
 * binding is then executed in the same pass, so both bindings stay in step.
 */
package top.torrovio.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

public class ActivityCommunityFragmentBindingImpl extends ActivityCommunityFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 28 matches the bindings array size, slots 0 to 27; the include registered under slot
        // 1, the ConstraintLayout, lands in slot 2 and is inflated from activity_detail_top_item.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"activity_detail_top_item"},
            new int[] {2},
            new int[] {R.layout.activity_detail_top_item});
        // Maps each view id to its slot in the bindings array; for example R.id.smart_layout goes
        // to 3, so bindings[3] becomes smartLayout. Slots 0 to 2 are the root, the inner
        // ConstraintLayout and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_layout, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.apply_time, 7);
        sViewsWithIds.put(R.id.activity_time, 8);
        sViewsWithIds.put(R.id.activity_quota, 9);
        sViewsWithIds.put(R.id.activity_community, 10);
        sViewsWithIds.put(R.id.activity_position, 11);
        sViewsWithIds.put(R.id.gray_band, 12);
        sViewsWithIds.put(R.id.rule_group, 13);
        sViewsWithIds.put(R.id.rule_text, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.expand_collapse_layout, 16);
        sViewsWithIds.put(R.id.gray_band2, 17);
        sViewsWithIds.put(R.id.message_text, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.recycle_view, 20);
        sViewsWithIds.put(R.id.divider3, 21);
        sViewsWithIds.put(R.id.bottom_layout, 22);
        sViewsWithIds.put(R.id.leave_message, 23);
        sViewsWithIds.put(R.id.leave_message_text, 24);
        sViewsWithIds.put(R.id.like, 25);
        sViewsWithIds.put(R.id.commit_btn, 26);
        sViewsWithIds.put(R.id.comment_dialog, 27);
    }
    /**
     * Starts with every bit set so nothing reads as clean before the first pass; invalidateAll in
     * the constructor then sets it to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityCommunityFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 28-entry array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers detailInfo, observed as local field 0, which matches
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.allen.library.SuperTextView) bindings[10]
            , (com.allen.library.SuperTextView) bindings[11]
            , (com.allen.library.SuperTextView) bindings[9]
            , (com.allen.library.SuperTextView) bindings[8]
            , (com.allen.library.SuperTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (top.torrovio.foundation.widget.CommentView) bindings[27]
            , (com.allen.library.SuperButton) bindings[26]
            , (top.torrovio.activity.databinding.ActivityDetailTopItemBinding) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (top.torrovio.weblib.TBSWebView) bindings[16]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.plattysoft.leonids.CustomLikeView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Clearing the tags removes the markers that mapping used to find these views, leaving the
        // tags free for other code.
        this.fragmentRoot.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit is inside executeBindings' 0x6 mask, so a full invalidation always
                // re-pushes the view model; the nested binding is invalidated right after so it
                // refreshes too.
                mDirtyFlags = 0x4L;
        }
        detailInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding counts as pending here, because executeBindings always executes
        // it.
        if (detailInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (BR.CommunityActivityFragmentVM == variableId) {
            setCommunityActivityFragmentVM((top.torrovio.activity.viewmodel.CommunityActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommunityActivityFragmentVM(@Nullable top.torrovio.activity.viewmodel.CommunityActivityViewModel CommunityActivityFragmentVM) {
        this.mCommunityActivityFragmentVM = CommunityActivityFragmentVM;
        synchronized(this) {
            // Sets bit 0x2 under the lock before notifying listeners and scheduling a rebind, so
            // the coming pass sees the change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.CommunityActivityFragmentVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same lifecycle owner, so any LiveData it observes follows
        // that owner too.
        detailInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is detailInfo, the only field this binding observes.
            case 0 :
                return onChangeDetailInfo((top.torrovio.activity.databinding.ActivityDetailTopItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailInfo(top.torrovio.activity.databinding.ActivityDetailTopItemBinding DetailInfo, int fieldId) {
        // Only a whole-binding change marks bit 0x1; any other field id returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.activity.viewmodel.CommunityActivityViewModel communityActivityFragmentVM = mCommunityActivityFragmentVM;
        // The mask 0x6 is 0x2 plus 0x4. For example, flags of 0x1 skip setItemVM and only run the
        // nested binding, while 0x2 or 0x4 push the model, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
                    detailInfo.setItemVM(communityActivityFragmentVM);
        }
        // Runs unconditionally, so any pending work in the nested binding is done in this same
        // pass.
        executeBindingsOn(detailInfo);
    }
}
