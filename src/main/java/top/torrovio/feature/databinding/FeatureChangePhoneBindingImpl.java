/*
 * Shows ChangePhoneViewModel.mPhone in featurePhone and keeps observing that LiveData, so later
 * values reach the view. Bits in mDirtyFlags record what changed: 0x1 for the LiveData, 0x2 for a
 * new model and 0x4 for a full invalidation. executeBindings takes and clears the bits under the
 * object lock, re-registers the observer, reads the current value and sets the text. The other
 * views are only exposed to callers; nothing here attaches listeners to them.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureChangePhoneBindingImpl extends FeatureChangePhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views used only by id get slots 2 to 4; slot 0, the scroll-view root, and slot 1,
        // featurePhone, are found through binding tags.
        sViewsWithIds.put(R.id.feature_code, 2);
        sViewsWithIds.put(R.id.feature_send_code, 3);
        sViewsWithIds.put(R.id.feature_confirm, 4);
    }

    public FeatureChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the mPhone LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (top.torrovio.foundation.widget.NestedScrollView) bindings[0]
            );
        this.featurePhone.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Requests the first pass, which sets the phone text and starts observing mPhone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within 0x7, so it forces a full pass; assigning it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x4L;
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
        // Only ChangePhoneFragmentVM is accepted; any other id returns false.
        if (BR.ChangePhoneFragmentVM == variableId) {
            setChangePhoneFragmentVM((top.torrovio.feature.login.viewmodel.ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangePhoneFragmentVM(@Nullable top.torrovio.feature.login.viewmodel.ChangePhoneViewModel ChangePhoneFragmentVM) {
        // Stored before the flag is raised, so the scheduled pass reads the new model.
        this.mChangePhoneFragmentVM = ChangePhoneFragmentVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ChangePhoneFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChangePhoneFragmentVMMPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePhoneFragmentVMMPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ChangePhoneFragmentVMMPhone, int fieldId) {
        // Only a BR._all notice from the LiveData sets bit 0x1 and requests a rebind.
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
            // Taking and clearing the mask together lets a change that arrives during the pass
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.feature.login.viewmodel.ChangePhoneViewModel changePhoneFragmentVM = mChangePhoneFragmentVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> changePhoneFragmentVMMPhone = null;
        java.lang.String changePhoneFragmentVMMPhoneGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (changePhoneFragmentVM != null) {
                    // read ChangePhoneFragmentVM.mPhone
                    changePhoneFragmentVMMPhone = changePhoneFragmentVM.mPhone;
                }
                // Moves observation to the current model's mPhone, or drops it if there is no
                // model, so a replaced model no longer updates the text.
                updateLiveDataRegistration(0, changePhoneFragmentVMMPhone);


                // With no model, no LiveData or no value, null is passed on to
                // TextViewBindingAdapter.setText.
                if (changePhoneFragmentVMMPhone != null) {
                    // read ChangePhoneFragmentVM.mPhone.getValue()
                    changePhoneFragmentVMMPhoneGetValue = changePhoneFragmentVMMPhone.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.featurePhone, changePhoneFragmentVMMPhoneGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ChangePhoneFragmentVM.mPhone
        flag 1 (0x2L): ChangePhoneFragmentVM
        flag 2 (0x4L): null
    flag mapping end*/
}
