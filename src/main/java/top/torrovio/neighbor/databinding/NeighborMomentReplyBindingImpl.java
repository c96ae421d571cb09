/*
 * Binds a reply-detail layout to a MomentReplyViewModel: five LiveData fields of the model (time,
 * delete flag, comment count, name, content) drive the text, text color and visibility of eight
 * views. setMomentReplyFragmentVM or a LiveData change sets a bit in mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits and refreshes only
 * the views whose inputs are marked. Every pass that touches a field also re-registers an observer
 * on the LiveData instance the current model holds. Replacing the model therefore moves
 * observation to the new model's LiveData.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;

/**
 * The view fields come from the parent class. This class keeps only the root and one extra
 * TextView, plus the dirty-bit state that schedules updates.
 */
public class NeighborMomentReplyBindingImpl extends NeighborMomentReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. mapBindings stores each one at the
        // listed slot, 9 through 17. Slots 0 to 8 hold the root and the eight views that carry
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 9);
        sViewsWithIds.put(R.id.linearlayout, 10);
        sViewsWithIds.put(R.id.summary, 11);
        sViewsWithIds.put(R.id.origin, 12);
        sViewsWithIds.put(R.id.neighbor_details_replyImage, 13);
        sViewsWithIds.put(R.id.neighbor_usertagview, 14);
        sViewsWithIds.put(R.id.base_line, 15);
        sViewsWithIds.put(R.id.recycle_view, 16);
        sViewsWithIds.put(R.id.bottomView, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public NeighborMomentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the view tree once into an 18-slot array, which the private constructor then casts
        // into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NeighborMomentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, matching LiveData ids 0 to 4 in
        // onFieldChange and updateLiveDataRegistration. The casts must follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.plattysoft.leonids.CustomLikeView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (top.torrovio.foundation.widget.UserTagView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the markers mapBindings used to find these views by slot, so the view tags hold
        // nothing after construction.
        this.baseTextview.setTag(null);
        this.baseTextview2.setTag(null);
        this.baseTextview4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.neighborDetailsReplyLikeView.setTag(null);
        this.neighborLeaveMessage.setTag(null);
        this.neighborView3.setTag(null);
        this.neighborView4.setTag(null);
        // Links this binding to its root view, so looking up the binding for that view later
        // returns this instance.
        setRootTag(root);
        // Runs only after every field is assigned, so the first executeBindings pass can reach all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and it appears in every per-field mask in executeBindings (0x61,
                // 0x62, 0x64, 0x68, 0x70). One rebind therefore refreshes all eight views even
                // when nothing in the model changed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers hold, so a bit set on another thread is seen
        // here.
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
        // Only the MomentReplyFragmentVM id is accepted. Any other id returns false, telling the
        // caller the variable is not part of this layout. A value of another type fails the cast
        // with ClassCastException.
        if (BR.MomentReplyFragmentVM == variableId) {
            setMomentReplyFragmentVM((top.torrovio.neighbor.viewmodel.MomentReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMomentReplyFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.MomentReplyViewModel MomentReplyFragmentVM) {
        // Replacing the model, even with null, sets flag 5, which every field mask contains, so
        // all five LiveData are re-read and re-registered from the new model. With null, each
        // registration is dropped and the views get null text, false and 0.
        this.mMomentReplyFragmentVM = MomentReplyFragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own bindable property, then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.MomentReplyFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, and each
        // case sets the matching low flag bit. Returning true asks for a rebind, while an unknown
        // id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMomentReplyFragmentVMMTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMomentReplyFragmentVMMDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMomentReplyFragmentVMMComments((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeMomentReplyFragmentVMMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMomentReplyFragmentVMMContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMomentReplyFragmentVMMTime(androidx.lifecycle.MutableLiveData<java.lang.String> MomentReplyFragmentVMMTime, int fieldId) {
        // LiveData observers report each change as BR._all, so any other fieldId is ignored.
        // Example: a new mTime value sets 0x1; mask 0x61 then matches, and only baseTextview4 is
        // refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * A change to mDelete sets 0x2, which reaches mask 0x62: baseTextview2's color plus the
     * visibility of four views.
     */
    private boolean onChangeMomentReplyFragmentVMMDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MomentReplyFragmentVMMDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * A change to mComments sets 0x4, which reaches mask 0x64 and rewrites mboundView6's text.
     */
    private boolean onChangeMomentReplyFragmentVMMComments(androidx.lifecycle.MutableLiveData<java.lang.Integer> MomentReplyFragmentVMMComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * A change to mName sets 0x8, which reaches mask 0x68 and rewrites baseTextview.
     */
    private boolean onChangeMomentReplyFragmentVMMName(androidx.lifecycle.MutableLiveData<java.lang.String> MomentReplyFragmentVMMName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * A change to mContent sets 0x10, which reaches mask 0x70 and rewrites baseTextview2's text.
     */
    private boolean onChangeMomentReplyFragmentVMMContent(androidx.lifecycle.MutableLiveData<java.lang.String> MomentReplyFragmentVMMContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default. Each view write below is guarded by the same mask as
        // the section that fills its value, so a skipped section's defaults never reach a view.
        boolean androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValueFoundationColor8F8F8FFoundationColor080808 = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentReplyFragmentVMMTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> momentReplyFragmentVMMDelete = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> momentReplyFragmentVMMComments = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentReplyFragmentVMMName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentReplyFragmentVMMContent = null;
        int androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValueViewGoneViewVisible = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue0 = 0;
        top.torrovio.neighbor.viewmodel.MomentReplyViewModel momentReplyFragmentVM = mMomentReplyFragmentVM;
        java.lang.Boolean momentReplyFragmentVMMDeleteGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValueViewStringLeaveMessage = null;
        java.lang.Integer momentReplyFragmentVMMCommentsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue0_1 = false;
        java.lang.String momentReplyFragmentVMMContentGetValue_2 = null;
        java.lang.String momentReplyFragmentVMMNameGetValue_3 = null;
        java.lang.String momentReplyFragmentVMMTimeGetValue_5 = null;


        // 0x7f covers flags 0 to 6: any of the five LiveData, a new model, or invalidateAll.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is invalidateAll (0x40), new model (0x20) or mTime changed (0x1).
            if ((dirtyFlags & 0x61L) != 0) {
                        if (momentReplyFragmentVM != null) {
                            // read momentReplyFragmentVM.mTime
                            momentReplyFragmentVMMTime = momentReplyFragmentVM.mTime;
                        }
                        // Observes the current mTime under local id 0, replacing any observer on
                        // an earlier instance. When the model or its field is null, the
                        // registration is dropped.
                        updateLiveDataRegistration(0, momentReplyFragmentVMMTime);


                        if (momentReplyFragmentVMMTime != null) {
                            // read momentReplyFragmentVM.mTime.getValue()
                            momentReplyFragmentVMMTimeGetValue_5 = momentReplyFragmentVMMTime.getValue();
                        }
            }
            // 0x62 adds mDelete (0x2) to the shared bits. safeUnbox turns a null Boolean into
            // false, so an unset mDelete shows the views with the dark color.
            if ((dirtyFlags & 0x62L) != 0) {
                        if (momentReplyFragmentVM != null) {
                            // read momentReplyFragmentVM.mDelete
                            momentReplyFragmentVMMDelete = momentReplyFragmentVM.mDelete;
                        }
                        updateLiveDataRegistration(1, momentReplyFragmentVMMDelete);


                        if (momentReplyFragmentVMMDelete != null) {
                            // read momentReplyFragmentVM.mDelete.getValue()
                            momentReplyFragmentVMMDeleteGetValue = momentReplyFragmentVMMDelete.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVM.mDelete.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVMMDeleteGetValue);
                    // Branch bits go into the local copy only and never into mDirtyFlags.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValue) {
                                dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVM.mDelete.getValue()) ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValueViewGoneViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVM.mDelete.getValue()) ? @color/foundation_color_8F8F8F : @color/foundation_color_080808
                        androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValueFoundationColor8F8F8FFoundationColor080808 = ((androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValue) ? (getColorFromResource(baseTextview2, R.color.foundation_color_8F8F8F)) : (getColorFromResource(baseTextview2, R.color.foundation_color_080808)));
            }
            // 0x64 adds mComments (0x4). safeUnbox turns a null Integer into 0, so a missing count
            // behaves like zero.
            if ((dirtyFlags & 0x64L) != 0) {
                        if (momentReplyFragmentVM != null) {
                            // read momentReplyFragmentVM.mComments
                            momentReplyFragmentVMMComments = momentReplyFragmentVM.mComments;
                        }
                        updateLiveDataRegistration(2, momentReplyFragmentVMMComments);


                        if (momentReplyFragmentVMMComments != null) {
                            // read momentReplyFragmentVM.mComments.getValue()
                            momentReplyFragmentVMMCommentsGetValue = momentReplyFragmentVMMComments.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVM.mComments.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue0 = androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVMMCommentsGetValue);



                        // read androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVM.mComments.getValue()) == 0
                        androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue0_1 = (androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue0) == (0);
                    // Zero sets flag 8 (0x100), and anything else sets flag 7 (0x80). Flag 7 later
                    // decides whether to build the numeric text.
                    if((dirtyFlags & 0x64L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue0_1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
            }
            // 0x68 adds mName (0x8); the value is passed on as is, null included.
            if ((dirtyFlags & 0x68L) != 0) {
                        if (momentReplyFragmentVM != null) {
                            // read momentReplyFragmentVM.mName
                            momentReplyFragmentVMMName = momentReplyFragmentVM.mName;
                        }
                        updateLiveDataRegistration(3, momentReplyFragmentVMMName);


                        if (momentReplyFragmentVMMName != null) {
                            // read momentReplyFragmentVM.mName.getValue()
                            momentReplyFragmentVMMNameGetValue_3 = momentReplyFragmentVMMName.getValue();
                        }
            }
            // 0x70 adds mContent (0x10); the value is passed on as is, null included.
            if ((dirtyFlags & 0x70L) != 0) {
                        if (momentReplyFragmentVM != null) {
                            // read momentReplyFragmentVM.mContent
                            momentReplyFragmentVMMContent = momentReplyFragmentVM.mContent;
                        }
                        updateLiveDataRegistration(4, momentReplyFragmentVMMContent);


                        if (momentReplyFragmentVMMContent != null) {
                            // read momentReplyFragmentVM.mContent.getValue()
                            momentReplyFragmentVMMContentGetValue_2 = momentReplyFragmentVMMContent.getValue();
                        }
            }
        }
        // String.valueOf runs only for a nonzero count. Example: mComments = 12 sets 0x80 and
        // yields "12". A count of 0 or null sets 0x100 instead, so this step is skipped and the
        // leave-message string is used.
        if ((dirtyFlags & 0x80L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue0);
        }
        // The string resource is resolved through mboundView6's resources, so it follows that
        // view's configuration.
        if ((dirtyFlags & 0x64L) != 0) {

                // read (androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVM.mComments.getValue()) == 0) ? @string/foundation_leave_message : String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(momentReplyFragmentVM.mComments.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValueViewStringLeaveMessage = ((androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue0_1) ? (mboundView6.getResources().getString(R.string.foundation_leave_message)) : (androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValue));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Passing null leaves the view empty, and the adapter skips setText when the text is
            // unchanged.
            TextViewBindingAdapter.setText(this.baseTextview2, momentReplyFragmentVMMContentGetValue_2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.baseTextview, momentReplyFragmentVMMNameGetValue_3);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // When mDelete is true, the text turns grey and the like view, leave-message view,
            // neighborView3 and neighborView4 become GONE. When it is false or null, the text is
            // dark and those views are VISIBLE.
            this.baseTextview2.setTextColor(androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValueFoundationColor8F8F8FFoundationColor080808);
            this.neighborDetailsReplyLikeView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValueViewGoneViewVisible);
            this.neighborLeaveMessage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValueViewGoneViewVisible);
            this.neighborView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValueViewGoneViewVisible);
            this.neighborView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMDeleteGetValueViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.baseTextview4, momentReplyFragmentVMMTimeGetValue_5);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxMomentReplyFragmentVMMCommentsGetValueViewStringLeaveMessage);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x40. Only
     * bits 0 to 6 are ever written to this field; bits 7 to 12 exist only in the local copy inside
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MomentReplyFragmentVM.mTime
        flag 1 (0x2L): MomentReplyFragmentVM.mDelete
        flag 2 (0x4L): MomentReplyFragmentVM.mComments
        flag 3 (0x8L): MomentReplyFragmentVM.mName
        flag 4 (0x10L): MomentReplyFragmentVM.mContent
        flag 5 (0x20L): MomentReplyFragmentVM
        flag 6 (0x40L): null
        flag 7 (0x80L): mComments value != 0
        flag 8 (0x100L): mComments value == 0
        flag 9 (0x200L): mDelete value false
        flag 10 (0x400L): mDelete value true
        flag 11 (0x800L): mDelete value false
        flag 12 (0x1000L): mDelete value true
    flag mapping end*/
}
