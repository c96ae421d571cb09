/*
 * Concrete binding for the message reply details layout: it looks up the layout's views in one
 * pass, tracks which view-model values changed in a bitmask, and pushes those values into the
 * views when a rebind runs. Setting the view model, or a change to any of its seven observed
 * LiveData fields, ORs a bit into mDirtyFlags and schedules a rebind; executeBindings then takes
 * and clears the mask, re-registers the LiveData it reads, and updates only the views whose bits
 * are set. Bit 0x80 marks the view model itself and 0x100 a full invalidation, so each field's
 * mask includes 0x180. Every change to mDirtyFlags after its initial value happens inside
 * synchronized(this).
 */
package top.torrovio.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

/**
 * Fills the abstract binding's view fields from the lookup array and drives them from
 * CommReplyDetailsViewModel's LiveData fields.
 */
public class ActivityMessageReplyDetailsBindingImpl extends ActivityMessageReplyDetailsBinding  {

    /**
     * The layout has no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: slots 7 to 15 are found by id, while slots 0
     * to 6 are the root and the views carrying expressions, matched through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scrollView, 7);
        sViewsWithIds.put(R.id.message_avatar, 8);
        sViewsWithIds.put(R.id.message_user_tag, 9);
        sViewsWithIds.put(R.id.message_priseFlowLayoutWrapper, 10);
        sViewsWithIds.put(R.id.message_reply_likeView, 11);
        sViewsWithIds.put(R.id.message_del, 12);
        sViewsWithIds.put(R.id.message_view2, 13);
        sViewsWithIds.put(R.id.message_reply_recyclerView, 14);
        sViewsWithIds.put(R.id.message_commentview, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 is the slot-3 TextView that shows the see or deleted text; it is not in
     * sViewsWithIds and so has no public field, unlike messageContent and the other id-bearing
     * views.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityMessageReplyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count, 0 through 15, that mapBindings fills from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMessageReplyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields match the seven LiveData slots used in executeBindings; each cast picks a
        // view by array slot, so a slot number here must agree with sViewsWithIds or with the
        // layout's tag order.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[8]
            , (top.torrovio.foundation.widget.CommentView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (top.torrovio.foundation.widget.PriseFlowLayoutWrapper) bindings[10]
            , (com.plattysoft.leonids.LikeView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (top.torrovio.foundation.widget.UserTagView) bindings[9]
            , (android.view.View) bindings[13]
            , (top.torrovio.foundation.widget.NestedScrollView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to find expression views during lookup are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.messageContent.setTag(null);
        this.messageLinearlayout.setTag(null);
        this.messageName.setTag(null);
        this.messageSummary.setTag(null);
        this.messageTime.setTag(null);
        // The root gets the binding tag so a later bind on this view can find this binding again.
        setRootTag(root);
        // Forces a first full bind so the views show the initial model state on the next rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x100 alone satisfies every mask in executeBindings,
                // because each mask includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a rebind is pending but has not yet run.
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

    /**
     * Only BR.crdViewModel is accepted; any other id returns false without touching state, telling
     * the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.crdViewModel == variableId) {
            setCrdViewModel((top.torrovio.activity.viewmodel.CommReplyDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x80, which every field mask includes, so the next
     * rebind rereads all seven LiveData fields from the new model, or clears them if it is null.
     */
    public void setCrdViewModel(@Nullable top.torrovio.activity.viewmodel.CommReplyDetailsViewModel CrdViewModel) {
        this.mCrdViewModel = CrdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies @Bindable observers first, then schedules executeBindings rather than running
        // it immediately.
        notifyPropertyChanged(BR.crdViewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, so case n must match slot n in executeBindings and the unchecked
     * cast must match that slot's LiveData type. Returning true means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCrdViewModelMCommentContent((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCrdViewModelMSummary((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCrdViewModelMNickname((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeCrdViewModelMDeleted((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeCrdViewModelMActivityId((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeCrdViewModelMFrom((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeCrdViewModelMCtDateStr((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCrdViewModelMCommentContent(MutableLiveData<String> CrdViewModelMCommentContent, int fieldId) {
        // Only a BR._all change marks bit 0x1; any other field id is ignored and returns false,
        // and only the content mask 0x181 tests this bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrdViewModelMSummary(MutableLiveData<String> CrdViewModelMSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrdViewModelMNickname(MutableLiveData<String> CrdViewModelMNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrdViewModelMDeleted(MutableLiveData<Boolean> CrdViewModelMDeleted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrdViewModelMActivityId(MutableLiveData<Integer> CrdViewModelMActivityId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrdViewModelMFrom(MutableLiveData<Integer> CrdViewModelMFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCrdViewModelMCtDateStr(MutableLiveData<String> CrdViewModelMCtDateStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a change arriving during this bind sets fresh
            // bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; a null model leaves every LiveData local null, so texts become null,
        // messageLinearlayout becomes GONE, the content takes the not-deleted color and
        // mboundView3 shows the see string.
        top.torrovio.activity.viewmodel.CommReplyDetailsViewModel crdViewModel = mCrdViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> crdViewModelMCommentContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> crdViewModelMActivityId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> crdViewModelMCtDateStr1 = null;
        int crdViewModelMDeletedInt0ForegroundColorF8f8f8Int080808 = 0;
        java.lang.String crdViewModelMSummaryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> crdViewModelMDeleted = null;
        boolean crdViewModelMDeletedGetValue = false;
        int crdViewModelMFromInt10 = 0;
        java.lang.Integer crdViewModelMFromGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> crdViewModelMFrom = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> crdViewModelMNickname = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> crdViewModelMSummary = null;
        java.lang.String crdViewModelMNicknameGetValue = null;
        java.lang.String crdViewModelMCommentContentGetValue = null;
        java.lang.Integer crdViewModelMActivityId1 = null;
        java.lang.String crdViewModelMActivityIdFoundationSeeFoundationDeleted = null;
        java.lang.String crdViewModelMCtDateStrGetValue = null;

        // 0x1ff covers bits 0 to 8, the seven field bits plus the model and invalidate bits; with
        // none of them set, nothing is read and no view setter below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is 0x180 plus one field bit: 0x181 = 0x100 | 0x80 | 0x1, so content is
            // reread on a full invalidate, a new model, or a change to mCommentContent alone.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (crdViewModel != null) {
                        // read crdViewModel.mCommentContent
                        crdViewModelMCommentContent = crdViewModel.mCommentContent;
                    }
                    // Called even when the LiveData is null, so slot 0 is re-pointed at the
                    // current model's LiveData, or cleared when there is none.
                    updateLiveDataRegistration(0, crdViewModelMCommentContent);


                    if (crdViewModelMCommentContent != null) {
                        // read crdViewModel.mCommentContent.getValue()
                        crdViewModelMCommentContentGetValue = crdViewModelMCommentContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (crdViewModel != null) {
                        // read crdViewModel.mSummary
                        crdViewModelMSummary = crdViewModel.mSummary;
                    }
                    updateLiveDataRegistration(1, crdViewModelMSummary);


                    if (crdViewModelMSummary != null) {
                        // read crdViewModel.mSummary.getValue()
                        crdViewModelMSummaryGetValue = crdViewModelMSummary.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (crdViewModel != null) {
                        // read crdViewModel.mNickname
                        crdViewModelMNickname = crdViewModel.mNickname;
                    }
                    updateLiveDataRegistration(2, crdViewModelMNickname);


                    if (crdViewModelMNickname != null) {
                        // read crdViewModel.mNickname.getValue()
                        crdViewModelMNicknameGetValue = crdViewModelMNickname.getValue();
                    }
            }
            // Text color is resolved against messageContent: R.color.foundation_color_8F8F8F when
            // deleted, otherwise R.color.foundation_color_080808.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (crdViewModel != null) {
                        // read crdViewModel.mDeleted
                        crdViewModelMDeleted = crdViewModel.mDeleted;
                    }
                    updateLiveDataRegistration(3, crdViewModelMDeleted);


                    // safeUnbox turns a null Boolean into false, so an unset mDeleted gets the
                    // not-deleted color.
                    if (crdViewModelMDeleted != null) {
                        // read crdViewModel.mDeleted.getValue()
                        crdViewModelMDeletedGetValue = ViewDataBinding.safeUnbox(crdViewModelMDeleted.getValue());
                    }
                // Records which branch was taken in the local flag copy, 0x1000 for deleted and
                // 0x800 otherwise; the color lookup uses the same boolean.
                if((dirtyFlags & 0x188L) != 0) {
                    if(crdViewModelMDeletedGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read crdViewModel.mDeleted.getValue() ? @color/foundation_color_8F8F8F : @color/foundation_color_080808
                    crdViewModelMDeletedInt0ForegroundColorF8f8f8Int080808 = ViewDataBinding.getColorFromResource(messageContent, crdViewModelMDeletedGetValue ? R.color.foundation_color_8F8F8F : R.color.foundation_color_080808);
            }
            // A null mActivityId counts as 0, which passes the >= 0 test: null or 0 gives
            // foundation_see, while -1 gives foundation_deleted. The string comes from
            // mboundView3's resources.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (crdViewModel != null) {
                        // read crdViewModel.mActivityId
                        crdViewModelMActivityId = crdViewModel.mActivityId;
                    }
                    updateLiveDataRegistration(4, crdViewModelMActivityId);


                    if (crdViewModelMActivityId != null) {
                        // read crdViewModel.mActivityId.getValue()
                        crdViewModelMActivityId1 = crdViewModelMActivityId.getValue();
                    }


                    // read (crdViewModel.mActivityId.getValue() == null ? 0 : crdViewModel.mActivityId.getValue()) >= 0
                    boolean crdViewModelMActivityId1Int0 = (java.lang.Integer.valueOf((crdViewModelMActivityId1) != null ? crdViewModelMActivityId1 : 0)) >= 0;
                if((dirtyFlags & 0x190L) != 0) {
                    if(crdViewModelMActivityId1Int0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (crdViewModel.mActivityId.getValue() == null ? 0 : crdViewModel.mActivityId.getValue()) >= 0 ? @string/foundation_see : @string/foundation_deleted
                    crdViewModelMActivityIdFoundationSeeFoundationDeleted = mboundView3.getResources().getString(crdViewModelMActivityId1Int0 ? R.string.foundation_see : R.string.foundation_deleted);
            }
            // mFrom decides whether messageLinearlayout shows: only exactly 1 gives VISIBLE; null
            // becomes 0 and, like 2 or -1, gives GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (crdViewModel != null) {
                        // read crdViewModel.mFrom
                        crdViewModelMFrom = crdViewModel.mFrom;
                    }
                    updateLiveDataRegistration(5, crdViewModelMFrom);


                    if (crdViewModelMFrom != null) {
                        // read crdViewModel.mFrom.getValue()
                        crdViewModelMFromGetValue = crdViewModelMFrom.getValue();
                    }


                    // read (crdViewModel.mFrom.getValue() == null ? 0 : crdViewModel.mFrom.getValue()) == 1
                    boolean crdViewModelMFromInt10Int1 = (java.lang.Integer.valueOf((crdViewModelMFromGetValue) != null ? crdViewModelMFromGetValue : 0)) == 1;
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(crdViewModelMFromInt10Int1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read == 1 ? VISIBLE : GONE
                    crdViewModelMFromInt10 = crdViewModelMFromInt10Int1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The date text is passed through as the LiveData holds it, with no formatting in this
            // binding.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (crdViewModel != null) {
                        // read crdViewModel.mCtDateStr
                        crdViewModelMCtDateStr1 = crdViewModel.mCtDateStr;
                    }
                    updateLiveDataRegistration(6, crdViewModelMCtDateStr1);


                    if (crdViewModelMCtDateStr1 != null) {
                        // read crdViewModel.mCtDateStr.getValue()
                        crdViewModelMCtDateStrGetValue = crdViewModelMCtDateStr1.getValue();
                    }
            }
        }
        // View updates run after all reads, each guarded by the same mask used to read its value,
        // so a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, crdViewModelMActivityIdFoundationSeeFoundationDeleted);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageContent, crdViewModelMCommentContentGetValue);
        }
        // messageContent gets text under 0x181 and color under 0x188, so a change to mDeleted
        // recolors it without resetting its text.
        if ((dirtyFlags & 0x188L) != 0) {

            this.messageContent.setTextColor(crdViewModelMDeletedInt0ForegroundColorF8f8f8Int080808);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.messageLinearlayout.setVisibility(crdViewModelMFromInt10);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageName, crdViewModelMNicknameGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageSummary, crdViewModelMSummaryGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTime, crdViewModelMCtDateStrGetValue);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): crdViewModel.mCommentContent
        flag 1 (0x2L): crdViewModel.mSummary
        flag 2 (0x4L): crdViewModel.mNickname
        flag 3 (0x8L): crdViewModel.mDeleted
        flag 4 (0x10L): crdViewModel.mActivityId
        flag 5 (0x20L): crdViewModel.mFrom
        flag 6 (0x40L): crdViewModel.mCtDateStr
        flag 7 (0x80L): crdViewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): crdViewModel.mActivityId < 0
        flag 10 (0x400L): crdViewModel.mActivityId >= 0
        flag 11 (0x800L): !crdViewModel.mDeleted
        flag 12 (0x1000L): crdViewModel.mDeleted
        flag 13 (0x2000L): crdViewModel.mFrom != 1
        flag 14 (0x4000L): crdViewModel.mFrom == 1
    flag mapping end*/
}
