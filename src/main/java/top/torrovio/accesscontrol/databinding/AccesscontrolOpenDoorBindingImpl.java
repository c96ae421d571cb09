/*
 * Concrete open-door binding that shows the text of the view model's mTips LiveData in the
 * TextView at slot 2. Setting the model raises flag 0x2 and requests a rebind; executeBindings
 * then reads mTips, registers it as observed local field 0 and writes its current value. That
 * registration routes later LiveData changes to onFieldChange, which raises flag 0x1, so the next
 * pass rewrites the text. All flag reads and writes happen under the instance lock.
 */
package top.torrovio.accesscontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.torrovio.accesscontrol.BR;
import top.torrovio.accesscontrol.R;

public class AccesscontrolOpenDoorBindingImpl extends AccesscontrolOpenDoorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 has no id entry because it is the TextView reached through mboundView2; slots 1,
        // 3 and 4 are the animation, reload and exit views.
        sViewsWithIds.put(R.id.accesscontrol_lottieanimationview, 1);
        sViewsWithIds.put(R.id.accesscontrol_reload, 3);
        sViewsWithIds.put(R.id.accesscontrol_exit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AccesscontrolOpenDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccesscontrolOpenDoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which holds mTips.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag; any of the three bits makes executeBindings recompute
                // the text.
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
        if (BR.OpenDoorFragmentVM == variableId) {
            setOpenDoorFragmentVM((top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOpenDoorFragmentVM(@Nullable top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel OpenDoorFragmentVM) {
        this.mOpenDoorFragmentVM = OpenDoorFragmentVM;
        synchronized(this) {
            // Raising 0x2 makes the scheduled pass read mTips again from the new model, even when
            // the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.OpenDoorFragmentVM);
        // Schedules executeBindings; without it the text would stay stale until something else
        // invalidated the binding.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOpenDoorFragmentVMMTips((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOpenDoorFragmentVMMTips(androidx.lifecycle.MutableLiveData<java.lang.String> OpenDoorFragmentVMMTips, int fieldId) {
        // Only the whole-value notification BR._all counts; any other field id is ignored and
        // returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.accesscontrol.viewmodel.OpenDoorViewModel openDoorFragmentVM = mOpenDoorFragmentVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> openDoorFragmentVMMTips = null;
        java.lang.String openDoorFragmentVMMTipsGetValue = null;

        // 0x7 covers all three flags, so any pending change reads the model, mTips and its value
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves mTips null, so the registration below drops any LiveData
                // observed before and null is passed to setText.
                if (openDoorFragmentVM != null) {
                    // read OpenDoorFragmentVM.mTips
                    openDoorFragmentVMMTips = openDoorFragmentVM.mTips;
                }
                // Registering before reading the value means a later setValue or postValue on this
                // LiveData reaches onFieldChange with field 0.
                updateLiveDataRegistration(0, openDoorFragmentVMMTips);


                if (openDoorFragmentVMMTips != null) {
                    // read OpenDoorFragmentVM.mTips.getValue()
                    openDoorFragmentVMMTipsGetValue = openDoorFragmentVMMTips.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, openDoorFragmentVMMTipsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OpenDoorFragmentVM.mTips
        flag 1 (0x2L): OpenDoorFragmentVM
        flag 2 (0x4L): null
    flag mapping end*/
}
