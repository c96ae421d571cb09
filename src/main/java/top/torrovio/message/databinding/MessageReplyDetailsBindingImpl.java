/*
 * Binds a reply-details view model's four string LiveData fields (comment content, summary, date
 * text, nickname) into four TextViews of an inflated layout, and keeps references to the other
 * views for callers. A long bit mask records what changed: bits 0–3 for each LiveData, bit 4 for a
 * new view model, bit 5 for a full invalidation. Setters and LiveData callbacks only set bits and
 * request a rebind. executeBindings later takes and clears the mask, re-reads only the fields
 * whose bits are set, and re-registers their observers.
 */
package top.torrovio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.message.BR;
import top.torrovio.message.R;

public class MessageReplyDetailsBindingImpl extends MessageReplyDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by resource ID go to slots 5 through 12 of the bindings array. Slots 0 to 4
        // hold the root and the views located by their tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_linearlayout, 5);
        sViewsWithIds.put(R.id.message_origin, 6);
        sViewsWithIds.put(R.id.message_avatar, 7);
        sViewsWithIds.put(R.id.message_priseFlowLayoutWrapper, 8);
        sViewsWithIds.put(R.id.message_reply_likeView, 9);
        sViewsWithIds.put(R.id.message_del, 10);
        sViewsWithIds.put(R.id.message_view2, 11);
        sViewsWithIds.put(R.id.message_reply_recyclerView, 12);
    }

    public MessageReplyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the size of the bindings array, one slot per mapped view (indices 0 to 12);
        // with sIncludes null, no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MessageReplyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Each cast relies on its slot holding that
        // view type, so a layout change that moves a view to another slot fails here with a
        // ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (top.torrovio.foundation.widget.PriseFlowLayoutWrapper) bindings[8]
            , (com.plattysoft.leonids.LikeView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the tags used to locate these views during mapping, so after construction the tag
        // fields hold nothing from the binding.
        this.messageContent.setTag(null);
        this.messageName.setTag(null);
        this.messageSummary.setTag(null);
        this.messageTime.setTag(null);
        this.nestedScrollView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x20, which every mask in executeBindings
        // contains, so the first pass reads all four fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, because 0x20 alone already selects every update
                // branch and any other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a change and the next executeBindings pass.
     */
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
        // Only the view model variable is known here; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.ReplyDetailsFragmentVM == variableId) {
            setReplyDetailsFragmentVM((top.torrovio.message.viewmodel.ReplyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyDetailsFragmentVM(@Nullable top.torrovio.message.viewmodel.ReplyDetailsViewModel ReplyDetailsFragmentVM) {
        this.mReplyDetailsFragmentVM = ReplyDetailsFragmentVM;
        synchronized(this) {
            // Bit 4 is part of all four masks, so a new view model, or null, makes the next pass
            // re-read and re-register all four LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.ReplyDetailsFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 content, 1 summary, 2 date
        // text, 3 nickname. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeReplyDetailsFragmentVMMCommentContent((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeReplyDetailsFragmentVMMSummary((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeReplyDetailsFragmentVMMCtDateStr((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeReplyDetailsFragmentVMMNickname((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReplyDetailsFragmentVMMCommentContent(MutableLiveData<java.lang.String> MCommentContent, int fieldId) {
        // Only a change reported as BR._all sets the bit. Returning true tells the base class the
        // binding is dirty and must rebind. Any other fieldId returns false and leaves the mask
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReplyDetailsFragmentVMMSummary(MutableLiveData<java.lang.String> MSummary, int fieldId) {
        // Same rule as for the content field, using bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReplyDetailsFragmentVMMCtDateStr(MutableLiveData<java.lang.String> MCtDateStr, int fieldId) {
        // Same rule as for the content field, using bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReplyDetailsFragmentVMMNickname(MutableLiveData<java.lang.String> MNickname, int fieldId) {
        // Same rule as for the content field, using bit 3 (0x8).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageContentValue = null;
        // Reads the view model field once, so the whole pass uses a single view model.
        top.torrovio.message.viewmodel.ReplyDetailsViewModel ReplyDetailsFragmentVM = mReplyDetailsFragmentVM;
        java.lang.String messageSummaryValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MCommentContent = null;
        java.lang.String messageTimeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MSummary = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MCtDateStr = null;
        java.lang.String messageNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> MNickname = null;

        // 0x31 is bit 0 (content changed), bit 4 (new view model) or bit 5 (full invalidation).
        // For example, a change to the summary alone gives 0x2, which skips this block.
        if ((dirtyFlags & 0x31L) != 0) {


                // With a null view model the LiveData reference stays null, so registration is
                // given null and the text value stays null.
                if (ReplyDetailsFragmentVM != null) {
                    // read ReplyDetailsFragmentVM.mCommentContent
                    MCommentContent = ReplyDetailsFragmentVM.mCommentContent;
                }
                // Registers the current LiveData under id 0 before its value is read, so its later
                // changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, MCommentContent);


                if (MCommentContent != null) {
                    // read ReplyDetailsFragmentVM.mCommentContent.getValue()
                    messageContentValue = MCommentContent.getValue();
                }
        }
        // 0x32 is the summary bit, the view model bit or full invalidation; the steps are the
        // same, using id 1.
        if ((dirtyFlags & 0x32L) != 0) {


                if (ReplyDetailsFragmentVM != null) {
                    // read ReplyDetailsFragmentVM.mSummary
                    MSummary = ReplyDetailsFragmentVM.mSummary;
                }
                updateLiveDataRegistration(1, MSummary);


                if (MSummary != null) {
                    // read ReplyDetailsFragmentVM.mSummary.getValue()
                    messageSummaryValue = MSummary.getValue();
                }
        }
        // 0x34 is the date-text bit, the view model bit or full invalidation; the steps are the
        // same, using id 2.
        if ((dirtyFlags & 0x34L) != 0) {


                if (ReplyDetailsFragmentVM != null) {
                    // read ReplyDetailsFragmentVM.mCtDateStr
                    MCtDateStr = ReplyDetailsFragmentVM.mCtDateStr;
                }
                updateLiveDataRegistration(2, MCtDateStr);


                if (MCtDateStr != null) {
                    // read ReplyDetailsFragmentVM.mCtDateStr.getValue()
                    messageTimeValue = MCtDateStr.getValue();
                }
        }
        // 0x38 is the nickname bit, the view model bit or full invalidation; the steps are the
        // same, using id 3.
        if ((dirtyFlags & 0x38L) != 0) {


                if (ReplyDetailsFragmentVM != null) {
                    // read ReplyDetailsFragmentVM.mNickname
                    MNickname = ReplyDetailsFragmentVM.mNickname;
                }
                updateLiveDataRegistration(3, MNickname);


                if (MNickname != null) {
                    // read ReplyDetailsFragmentVM.mNickname.getValue()
                    messageNameValue = MNickname.getValue();
                }
        }
        // Each view is written only under the same mask used to read its value, so a field that
        // did not change keeps its current text instead of being set to null.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageContent, messageContentValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, messageNameValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageSummary, messageSummaryValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTime, messageTimeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ReplyDetailsFragmentVM.mCommentContent
        flag 1 (0x2L): ReplyDetailsFragmentVM.mSummary
        flag 2 (0x4L): ReplyDetailsFragmentVM.mCtDateStr
        flag 3 (0x8L): ReplyDetailsFragmentVM.mNickname
        flag 4 (0x10L): ReplyDetailsFragmentVM
        flag 5 (0x20L): null
    flag mapping end*/
}
