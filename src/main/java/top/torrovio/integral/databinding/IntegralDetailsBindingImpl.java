/*
 * Concrete binding for integral_details that keeps two text views in step with the view model:
 * headerName shows mMonth and the TextView in slot 1 shows mScore, both MutableLiveData of String.
 * A long mDirtyFlags records what changed, one bit per source. Setters and LiveData callbacks set
 * bits and ask for a rebind, and executeBindings takes and clears the bits under the lock, then
 * reads and writes only what those bits cover. The two LiveData fields are registered under local
 * ids 0 and 1, so their changes come back through onFieldChange.
 */
package top.torrovio.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.integral.BR;
import top.torrovio.integral.R;

public class IntegralDetailsBindingImpl extends IntegralDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array that mapBindings fills; slots 0 to 2 (root,
        // score text, headerName) are located without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.integral_textview7, 3);
        sViewsWithIds.put(R.id.integral_view6, 4);
        sViewsWithIds.put(R.id.pagerSlidingTabStrip, 5);
        sViewsWithIds.put(R.id.smart_layout, 6);
        sViewsWithIds.put(R.id.integral_recyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IntegralDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the two bound text views and the five ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IntegralDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields, matching local ids 0 (mMonth) and 1 (mScore) in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (top.torrovio.foundation.widget.PagerSlidingTabStrip) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        // The tags used to locate these views are cleared once they are mapped, leaving the views'
        // tags free.
        this.headerName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full pass, because both masks 0xd and 0xe include it.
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
        // Only the integralDetailsViewModule id is accepted; any other id returns false so the
        // caller knows it was not handled here.
        if (BR.integralDetailsViewModule == variableId) {
            setIntegralDetailsViewModule((top.torrovio.integral.viewmodel.IntegralDetailsViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntegralDetailsViewModule(@Nullable top.torrovio.integral.viewmodel.IntegralDetailsViewModule IntegralDetailsViewModule) {
        this.mIntegralDetailsViewModule = IntegralDetailsViewModule;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model re-registers both LiveData
            // fields and refreshes both text views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.integralDetailsViewModule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIntegralDetailsViewModuleMMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIntegralDetailsViewModuleMScore((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIntegralDetailsViewModuleMMonth(androidx.lifecycle.MutableLiveData<java.lang.String> IntegralDetailsViewModuleMMonth, int fieldId) {
        // Only the whole-object change id marks mMonth dirty; any other field id returns false and
        // asks for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntegralDetailsViewModuleMScore(androidx.lifecycle.MutableLiveData<java.lang.String> IntegralDetailsViewModuleMScore, int fieldId) {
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
        // Reading and clearing the flags under one lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String IntegralDetailsViewModuleMMonthGetValue = null;
        top.torrovio.integral.viewmodel.IntegralDetailsViewModule integralDetailsViewModule = mIntegralDetailsViewModule;
        java.lang.String IntegralDetailsViewModuleMScoreGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> integralDetailsViewModuleMMonth = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> integralDetailsViewModuleMScore = null;

        // 0xf covers all four bits; with none set there is nothing to read or write.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8: a new mMonth value, a new model or a full invalidation.
                // After setIntegralDetailsViewModule only 0x4 is set, and 0x4 & 0xd is non-zero,
                // so mMonth is read.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (integralDetailsViewModule != null) {
                            // read IntegralDetailsViewModule.mMonth
                            integralDetailsViewModuleMMonth = integralDetailsViewModule.mMonth;
                        }
                        // Registering under id 0 moves observation to the current LiveData, or
                        // drops it when the model or field is null, so later values arrive through
                        // onFieldChange.
                        updateLiveDataRegistration(0, integralDetailsViewModuleMMonth);

                        // With a null model or LiveData the value stays null and is still passed
                        // to setText below.
                        if (integralDetailsViewModuleMMonth != null) {
                            // read IntegralDetailsViewModule.mMonth.getValue()
                            IntegralDetailsViewModuleMMonthGetValue = integralDetailsViewModuleMMonth.getValue();
                        }
                }
                // 0xe is 0x2, 0x4 and 0x8, the mScore counterpart of the branch above.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (integralDetailsViewModule != null) {
                            // read IntegralDetailsViewModule.mScore
                            integralDetailsViewModuleMScore = integralDetailsViewModule.mScore;
                        }
                        updateLiveDataRegistration(1, integralDetailsViewModuleMScore);

                        if (integralDetailsViewModuleMScore != null) {
                            // read IntegralDetailsViewModule.mScore.getValue()
                            IntegralDetailsViewModuleMScoreGetValue = integralDetailsViewModuleMScore.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Views are written only after both reads, using the same masks that chose which
            // values to read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerName, IntegralDetailsViewModuleMMonthGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, IntegralDetailsViewModuleMScoreGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): integralDetailsViewModule.mMonth
        flag 1 (0x2L): integralDetailsViewModule.mScore
        flag 2 (0x4L): integralDetailsViewModule
        flag 3 (0x8L): null
    flag mapping end*/
}
