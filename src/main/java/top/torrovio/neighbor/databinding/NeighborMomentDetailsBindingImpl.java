/*
 * Binds the text views of a moment-details screen to five LiveData fields of a
 * MomentDetailsViewModel: address, content, name, time and a comment count. Construction collects
 * the layout's 23 views into an array, hands them to the superclass and schedules a full bind.
 * Setting the view model, or a change in any watched LiveData, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, re-reads only the fields
 * whose bits are set, re-registers observers and writes the text. The flags are shared by setters,
 * change callbacks and the binding pass, so each read or write of them inside a method is
 * synchronized.
 */
package top.torrovio.neighbor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;

public class NeighborMomentDetailsBindingImpl extends NeighborMomentDetailsBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 6 to 22 of the 23-slot array built by mapBindings; slots 0
     * to 5 are not taken by this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smart_layout, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.neighbor_constraintlayout, 8);
        sViewsWithIds.put(R.id.top_group, 9);
        sViewsWithIds.put(R.id.top_img, 10);
        sViewsWithIds.put(R.id.neighbor_textview6, 11);
        sViewsWithIds.put(R.id.neighbor_details_image, 12);
        sViewsWithIds.put(R.id.neighbor_usertagview, 13);
        sViewsWithIds.put(R.id.ninegridlayout, 14);
        sViewsWithIds.put(R.id.neighbor_details_del, 15);
        sViewsWithIds.put(R.id.base_line, 16);
        sViewsWithIds.put(R.id.recycle_view, 17);
        sViewsWithIds.put(R.id.bottomView, 18);
        sViewsWithIds.put(R.id.neighbor_view4, 19);
        sViewsWithIds.put(R.id.neighbor_details_leaveLayout, 20);
        sViewsWithIds.put(R.id.neighbor_view3, 21);
        sViewsWithIds.put(R.id.neighbor_details_likeView, 22);
    }

    /**
     * mapBindings walks the view tree under root and fills an Object[23]; the size must stay above
     * the highest slot index used here, which is 22.
     */
    public NeighborMomentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to the superclass is the number of observed-field slots, matching the five
     * LiveData registrations 0 to 4 used in executeBindings and onFieldChange. Each array slot is
     * cast to the view type the superclass expects, so a layout whose views differ in type fails
     * here with a ClassCastException.
     */
    private NeighborMomentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (com.plattysoft.leonids.CustomLikeView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (top.torrovio.foundation.widget.UserTagView) bindings[13]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (top.torrovio.base.widget.NineGridView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tags on the views that receive text, so they carry no leftover tag after
        // mapBindings has used it to find them.
        this.leaveMessage.setTag(null);
        this.neighborDetailsAddr.setTag(null);
        this.neighborDetailsContent.setTag(null);
        this.neighborDetailsName.setTag(null);
        this.neighborDetailsName4.setTag(null);
        this.rootLayout.setTag(null);
        // setRootTag links this binding to root so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 alone instead of setting every bit. Each group mask in
     * executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x40, so this one bit makes every
     * view update. For example, 0x40 & 0x61 = 0x40, which is not zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked. The field starts as all ones, so it reports
     * pending work until the first pass clears it.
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
     * Only the BR.MomentDetailsFragmentVM id is accepted; any other id returns false and changes
     * nothing. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.MomentDetailsFragmentVM == variableId) {
            setMomentDetailsFragmentVM((top.torrovio.neighbor.viewmodel.MomentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every group mask, so a new view model causes all five fields to be read again
     * from it. With null, every LiveData slot is unregistered and the four plain text views get
     * null. The comment count unboxes to 0, so the leave-message view shows the
     * foundation_leave_message string.
     */
    @Override
    public void setMomentDetailsFragmentVM(@Nullable top.torrovio.neighbor.viewmodel.MomentDetailsViewModel MomentDetailsFragmentVM) {
        this.mMomentDetailsFragmentVM = MomentDetailsFragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.MomentDetailsFragmentVM);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index given to updateLiveDataRegistration: 0 address, 1 content, 2
     * name, 3 time, 4 comments. Returning true asks the framework for a rebind; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMomentDetailsFragmentVMMAddr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMomentDetailsFragmentVMMContent((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeMomentDetailsFragmentVMMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMomentDetailsFragmentVMMTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMomentDetailsFragmentVMMComments((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on BR._all, the field id a LiveData value change arrives with; any other id leaves
     * the flags alone and returns false. The same pattern repeats for bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeMomentDetailsFragmentVMMAddr(androidx.lifecycle.MutableLiveData<java.lang.String> MomentDetailsFragmentVMMAddr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentDetailsFragmentVMMContent(androidx.lifecycle.MutableLiveData<android.text.SpannableString> MomentDetailsFragmentVMMContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentDetailsFragmentVMMName(androidx.lifecycle.MutableLiveData<java.lang.String> MomentDetailsFragmentVMMName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentDetailsFragmentVMMTime(androidx.lifecycle.MutableLiveData<java.lang.String> MomentDetailsFragmentVMMTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMomentDetailsFragmentVMMComments(androidx.lifecycle.MutableLiveData<java.lang.Integer> MomentDetailsFragmentVMMComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step. A change that arrives during the pass sets
     * new bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so a setter running on another thread cannot swap it halfway
        // through the pass.
        top.torrovio.neighbor.viewmodel.MomentDetailsViewModel momentDetailsFragmentVM = mMomentDetailsFragmentVM;
        java.lang.String momentDetailsFragmentVMMAddrValue = null;
        android.text.SpannableString momentDetailsFragmentVMMContentValue = null;
        boolean momentDetailsFragmentVMmCommentsGetValueEq0 = false;
        java.lang.String momentDetailsFragmentVMMNameValue = null;
        java.lang.String momentDetailsFragmentVMMTimeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> momentDetailsFragmentVMMComments = null;
        java.lang.Integer momentDetailsFragmentVMMCommentsValue = null;
        int momentDetailsFragmentVMmCommentsGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentDetailsFragmentVMMAddr = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> momentDetailsFragmentVMMContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentDetailsFragmentVMMName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> momentDetailsFragmentVMMTime = null;
        // Holds the leave-message text: either the string resource or the comment count as digits.
        java.lang.String momentDetailsFragmentVMmCommentsGetValueEq0MomentDetailsLeaveMessageAndroidStringFoundationLeaveMessageMomentDetailsFragmentVMmCommentsGetValueJavaLangStringValueOfMomentDetailsFragmentVMmCommentsGetValue = null;

        // 0x7f covers flags 0 to 6. Bits 0x80 and 0x100 are only set later in this pass, so they
        // never start one.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the field's own bit plus 0x20 (view model replaced) plus 0x40 (full
            // invalidate). Here 0x61 = 0x1 + 0x20 + 0x40, so the address is read again when any of
            // those three causes is present.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (momentDetailsFragmentVM != null) {
                        // read MomentDetailsFragmentVM.mAddr
                        momentDetailsFragmentVMMAddr = momentDetailsFragmentVM.mAddr;
                    }
                    // Moves the observer in slot 0 to the current LiveData, or removes it when
                    // that is null. This keeps future changes routed to case 0 of onFieldChange.
                    updateLiveDataRegistration(0, momentDetailsFragmentVMMAddr);


                    // A null LiveData leaves the value null, and the view's text is then set to
                    // null.
                    if (momentDetailsFragmentVMMAddr != null) {
                        // read MomentDetailsFragmentVM.mAddr.getValue()
                        momentDetailsFragmentVMMAddrValue = momentDetailsFragmentVMMAddr.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (momentDetailsFragmentVM != null) {
                        // read MomentDetailsFragmentVM.mContent
                        momentDetailsFragmentVMMContent = momentDetailsFragmentVM.mContent;
                    }
                    // Slot 1 must stay paired with case 1 of onFieldChange and bit 0x2.
                    updateLiveDataRegistration(1, momentDetailsFragmentVMMContent);


                    if (momentDetailsFragmentVMMContent != null) {
                        // read MomentDetailsFragmentVM.mContent.getValue()
                        momentDetailsFragmentVMMContentValue = momentDetailsFragmentVMMContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (momentDetailsFragmentVM != null) {
                        // read MomentDetailsFragmentVM.mName
                        momentDetailsFragmentVMMName = momentDetailsFragmentVM.mName;
                    }
                    updateLiveDataRegistration(2, momentDetailsFragmentVMMName);


                    if (momentDetailsFragmentVMMName != null) {
                        // read MomentDetailsFragmentVM.mName.getValue()
                        momentDetailsFragmentVMMNameValue = momentDetailsFragmentVMMName.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (momentDetailsFragmentVM != null) {
                        // read MomentDetailsFragmentVM.mTime
                        momentDetailsFragmentVMMTime = momentDetailsFragmentVM.mTime;
                    }
                    updateLiveDataRegistration(3, momentDetailsFragmentVMMTime);


                    if (momentDetailsFragmentVMMTime != null) {
                        // read MomentDetailsFragmentVM.mTime.getValue()
                        momentDetailsFragmentVMMTimeValue = momentDetailsFragmentVMMTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (momentDetailsFragmentVM != null) {
                        // read MomentDetailsFragmentVM.mComments
                        momentDetailsFragmentVMMComments = momentDetailsFragmentVM.mComments;
                    }
                    // Slot 4 watches the comment count, whose changes set bit 0x10.
                    updateLiveDataRegistration(4, momentDetailsFragmentVMMComments);


                    if (momentDetailsFragmentVMMComments != null) {
                        // read MomentDetailsFragmentVM.mComments.getValue()
                        momentDetailsFragmentVMMCommentsValue = momentDetailsFragmentVMMComments.getValue();
                    }

                    // safeUnbox turns a null Integer into 0, so a missing count and a zero count
                    // both show the resource string. For example, a count of 3 gives "3", while 0
                    // or null gives the foundation_leave_message text from leaveMessage's
                    // resources.
                    momentDetailsFragmentVMmCommentsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(momentDetailsFragmentVMMCommentsValue);

                    // read MomentDetailsFragmentVM.mComments.getValue() == 0
                    momentDetailsFragmentVMmCommentsGetValueEq0 = (momentDetailsFragmentVMmCommentsGetValue) == (0);
                // Records the chosen branch in the local flags: 0x100 for a zero count, 0x80
                // otherwise.
                if((dirtyFlags & 0x70L) != 0) {
                    if(momentDetailsFragmentVMmCommentsGetValueEq0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read MomentDetailsFragmentVM.mComments.getValue() == 0 ? leave message text : String.valueOf(MomentDetailsFragmentVM.mComments.getValue())
                    momentDetailsFragmentVMmCommentsGetValueEq0MomentDetailsLeaveMessageAndroidStringFoundationLeaveMessageMomentDetailsFragmentVMmCommentsGetValueJavaLangStringValueOfMomentDetailsFragmentVMmCommentsGetValue = ((momentDetailsFragmentVMmCommentsGetValueEq0) ? (leaveMessage.getResources().getString(R.string.foundation_leave_message)) : ((java.lang.String.valueOf(momentDetailsFragmentVMmCommentsGetValue))));
            }
        }
        // The writes are kept apart from the reads, and each uses the same mask as its read. A
        // view is touched only when its source may have changed, for example only leaveMessage
        // when only bit 0x10 is set.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaveMessage, momentDetailsFragmentVMmCommentsGetValueEq0MomentDetailsLeaveMessageAndroidStringFoundationLeaveMessageMomentDetailsFragmentVMmCommentsGetValueJavaLangStringValueOfMomentDetailsFragmentVMmCommentsGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.neighborDetailsAddr, momentDetailsFragmentVMMAddrValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.neighborDetailsContent, momentDetailsFragmentVMMContentValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.neighborDetailsName, momentDetailsFragmentVMMNameValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The time value is written to the view held in neighborDetailsName4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.neighborDetailsName4, momentDetailsFragmentVMMTimeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MomentDetailsFragmentVM.mAddr
        flag 1 (0x2L): MomentDetailsFragmentVM.mContent
        flag 2 (0x4L): MomentDetailsFragmentVM.mName
        flag 3 (0x8L): MomentDetailsFragmentVM.mTime
        flag 4 (0x10L): MomentDetailsFragmentVM.mComments
        flag 5 (0x20L): MomentDetailsFragmentVM
        flag 6 (0x40L): null
        flag 7 (0x80L): MomentDetailsFragmentVM.mComments.getValue() == 0 ? leave message text : String.valueOf(MomentDetailsFragmentVM.mComments.getValue())
        flag 8 (0x100L): MomentDetailsFragmentVM.mComments.getValue() == 0 ? leave message text : String.valueOf(MomentDetailsFragmentVM.mComments.getValue())
    flag mapping end*/
}
