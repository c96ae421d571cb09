/*
 * Pushes two LiveData values from PayViewModel into two TextViews, one way only: a SpannableString
 * total fee and a String transaction digest. Setting the view model, or a change in either
 * LiveData, sets a bit in mDirtyFlags under the lock and asks for a rebind. executeBindings
 * snapshots and clears the bits and refreshes only the text views whose masks match. The remaining
 * views are handed to the base class with no binding logic.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.pay.viewmodel.PayViewModel;

public class FeatureFragmentPayBindingImpl extends FeatureFragmentPayBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 come from these resource ids. Slot 0 is the root container, and slots 1 and
        // 2 are the two bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feature_pay_tip, 3);
        sViewsWithIds.put(R.id.feature_pay, 4);
        sViewsWithIds.put(R.id.propertypayment_view5, 5);
        sViewsWithIds.put(R.id.methodRecyclerView, 6);
    }

    public FeatureFragmentPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slots 0 to 6, which the constructor's casts use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeatureFragmentPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 for mTotalFee and 1 for mTransDigest, matching onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.container.setTag(null);
        this.propertypaymentPayBillTotalMoney.setTag(null);
        this.propertypaymentTranDigest.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, which passes both masks, so the first pass
        // fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.payViewModel == variableId) {
            setPayViewModel((PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayViewModel(@Nullable PayViewModel PayViewModel) {
        this.mPayViewModel = PayViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both 0xd and 0xe, so swapping the view model re-reads and
            // re-registers both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.payViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 or 1 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePayViewModelMTotalFee((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangePayViewModelMTransDigest((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayViewModelMTotalFee(androidx.lifecycle.MutableLiveData<android.text.SpannableString> PayViewModelMTotalFee, int fieldId) {
        // Only BR._all, the id that LiveData changes carry, marks the field dirty. Returning true
        // lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayViewModelMTransDigest(androidx.lifecycle.MutableLiveData<java.lang.String> PayViewModelMTransDigest, int fieldId) {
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
            // Clearing inside the lock means a change arriving during this pass sets a new bit and
            // triggers its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString payViewModelMTotalFeeValue = null;
        top.torrovio.feature.pay.viewmodel.PayViewModel payViewModel = mPayViewModel;
        java.lang.String payViewModelMTransDigestValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> payViewModelMTransDigest = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> payViewModelMTotalFee = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Worked example: a new mTotalFee value leaves dirtyFlags at 0x1. 0x1 & 0xd is
                // 0x1, so this branch runs, while 0x1 & 0xe is 0, so the digest is neither re-read
                // nor re-registered.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read payViewModel.mTotalFee
                        payViewModelMTotalFee = (payViewModel != null) ? payViewModel.mTotalFee : null;
                        // Points slot 0's observer at the current LiveData, or removes it when the
                        // view model or the field is null.
                        updateLiveDataRegistration(0, payViewModelMTotalFee);


                        if (payViewModelMTotalFee != null) {
                            // read payViewModel.mTotalFee.getValue()
                            payViewModelMTotalFeeValue = payViewModelMTotalFee.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read payViewModel.mTransDigest
                        payViewModelMTransDigest = (payViewModel != null) ? payViewModel.mTransDigest : null;
                        updateLiveDataRegistration(1, payViewModelMTransDigest);


                        if (payViewModelMTransDigest != null) {
                            // read payViewModel.mTransDigest.getValue()
                            payViewModelMTransDigestValue = payViewModelMTransDigest.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The SpannableString keeps its spans when passed as a CharSequence, and a null value
            // clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertypaymentPayBillTotalMoney, payViewModelMTotalFeeValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertypaymentTranDigest, payViewModelMTransDigestValue);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x8 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payViewModel.mTotalFee
        flag 1 (0x2L): payViewModel.mTransDigest
        flag 2 (0x4L): payViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
