/*
 * Binds a TipAnswerViewModel to a scroll layout by copying four of its LiveData strings (start
 * time, score, end time, name) into four text views. Setting the model, or a change in any
 * observed LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. Each LiveData field sits
 * in its own observer slot, numbered 0 to 3, and onFieldChange maps the slot back to a dirty bit;
 * flag reads and writes happen under the instance lock.
 */
package top.torrovio.survey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.survey.BR;
import top.torrovio.survey.R;

public class SurveyTipAnswerBindingImpl extends SurveyTipAnswerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created for this layout.
        sIncludes = null;
        // Views located by id get fixed slots 5 to 14 in the array mapBindings fills; slots 0 to 4
        // hold the root and the four tagged text views, so the array has 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.survey_imageview2, 6);
        sViewsWithIds.put(R.id.survey_imageview3, 7);
        sViewsWithIds.put(R.id.survey_imageview4, 8);
        sViewsWithIds.put(R.id.survey_view2, 9);
        sViewsWithIds.put(R.id.score_group, 10);
        sViewsWithIds.put(R.id.tbs, 11);
        sViewsWithIds.put(R.id.mul_community_tip, 12);
        sViewsWithIds.put(R.id.mul_community_name, 13);
        sViewsWithIds.put(R.id.recycle_view, 14);
    }
    // views
    @NonNull
    private final top.torrovio.foundation.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public SurveyTipAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SurveyTipAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, one per LiveData field, matching ids 0 to 3 used
        // by updateLiveDataRegistration and onFieldChange; each cast must match the slot its view
        // was mapped to.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (top.torrovio.weblib.TBSWebView) bindings[11]
            );
        this.mboundView0 = (top.torrovio.foundation.widget.NestedScrollView) bindings[0];
        // The tags were only needed to locate these views during mapping, so they are cleared once
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.score.setTag(null);
        this.surveyTextview.setTag(null);
        this.surveyTextview2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; this replaces the all-ones starting value of mDirtyFlags
        // with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask checked in executeBindings (0x31, 0x32, 0x34,
                // 0x38), so all four text views refresh on the next pass; for example 0x20 & 0x31
                // = 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view still has to be refreshed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view-model variable id is accepted; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (BR.TipAnswerFragmentVM == variableId) {
            setTipAnswerFragmentVM((top.torrovio.survey.viewmodel.TipAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTipAnswerFragmentVM(@Nullable top.torrovio.survey.viewmodel.TipAnswerViewModel TipAnswerFragmentVM) {
        this.mTipAnswerFragmentVM = TipAnswerFragmentVM;
        synchronized(this) {
            // 0x10 is in all four branch masks, so a new model, or null, makes executeBindings
            // read and re-register all four LiveData fields against it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.TipAnswerFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 start time, 1
        // score, 2 end time, 3 name; an unknown slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTipAnswerFragmentVMMStartTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTipAnswerFragmentVMMScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTipAnswerFragmentVMMEndTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTipAnswerFragmentVMMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTipAnswerFragmentVMMStartTime(androidx.lifecycle.MutableLiveData<java.lang.String> TipAnswerFragmentVMMStartTime, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; any other property id returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipAnswerFragmentVMMScore(androidx.lifecycle.MutableLiveData<java.lang.String> TipAnswerFragmentVMMScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipAnswerFragmentVMMEndTime(androidx.lifecycle.MutableLiveData<java.lang.String> TipAnswerFragmentVMMEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipAnswerFragmentVMMName(androidx.lifecycle.MutableLiveData<java.lang.String> TipAnswerFragmentVMMName, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipAnswerFragmentVMMEndTime2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> tipAnswerFragmentVMMStartTime =null;
        java.lang.String strXnullable11 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> tipAnswerFragmentVMMEndTime =null;
        java.lang.String strXnullable00 = null;
        java.lang.String strXnullable = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> tipAnswerFragmentVMMScore =null;
        androidx.lifecycle.MutableLiveData<java.lang.String> tipAnswerFragmentVMMName =null;
        top.torrovio.survey.viewmodel.TipAnswerViewModel tipAnswerFragmentVM = mTipAnswerFragmentVM;

        // 0x3f covers all six bits; with none set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines start time (0x1), a replaced model (0x10) and a full invalidate
            // (0x20). For example, a score change alone leaves flags at 0x2, so only the 0x32
            // branch runs and only the score view changes.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (tipAnswerFragmentVM != null) {
                        // read TipAnswerFragmentVM.mStartTime
                        tipAnswerFragmentVMMStartTime = tipAnswerFragmentVM.mStartTime;
                    }
                    // Registration runs even when the model or the field is null, so slot 0
                    // follows whatever LiveData the current model holds.
                    updateLiveDataRegistration(0, tipAnswerFragmentVMMStartTime);


                    // With no model or no LiveData the string stays null, and the view below
                    // receives null text.
                    if (tipAnswerFragmentVMMStartTime != null) {
                        // read TipAnswerFragmentVM.mStartTime.getValue()
                        strXnullable11 = tipAnswerFragmentVMMStartTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (tipAnswerFragmentVM != null) {
                        // read TipAnswerFragmentVM.mScore
                        tipAnswerFragmentVMMScore = tipAnswerFragmentVM.mScore;
                    }
                    updateLiveDataRegistration(1, tipAnswerFragmentVMMScore);


                    if (tipAnswerFragmentVMMScore != null) {
                        // read TipAnswerFragmentVM.mScore.getValue()
                        strXnullable = tipAnswerFragmentVMMScore.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (tipAnswerFragmentVM != null) {
                        // read TipAnswerFragmentVM.mEndTime
                        tipAnswerFragmentVMMEndTime = tipAnswerFragmentVM.mEndTime;
                    }
                    updateLiveDataRegistration(2, tipAnswerFragmentVMMEndTime);


                    if (tipAnswerFragmentVMMEndTime != null) {
                        // read TipAnswerFragmentVM.mEndTime.getValue()
                        tipAnswerFragmentVMMEndTime2 = tipAnswerFragmentVMMEndTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (tipAnswerFragmentVM != null) {
                        // read TipAnswerFragmentVM.mName
                        tipAnswerFragmentVMMName = tipAnswerFragmentVM.mName;
                    }
                    updateLiveDataRegistration(3, tipAnswerFragmentVMMName);


                    if (tipAnswerFragmentVMMName != null) {
                        // read TipAnswerFragmentVM.mName.getValue()
                        strXnullable00 = tipAnswerFragmentVMMName.getValue();
                    }
            }
        }
        // Views are written only after all reads, each only when its own mask matched, so views
        // whose data did not change keep their text.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tipAnswerFragmentVMMEndTime2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, strXnullable);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The name goes to surveyTextview and the start time to surveyTextview2; the view
            // names do not follow the field order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surveyTextview, strXnullable00);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surveyTextview2, strXnullable11);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TipAnswerFragmentVM.mStartTime
        flag 1 (0x2L): TipAnswerFragmentVM.mScore
        flag 2 (0x4L): TipAnswerFragmentVM.mEndTime
        flag 3 (0x8L): TipAnswerFragmentVM.mName
        flag 4 (0x10L): TipAnswerFragmentVM
        flag 5 (0x20L): null
    flag mapping end*/
}
