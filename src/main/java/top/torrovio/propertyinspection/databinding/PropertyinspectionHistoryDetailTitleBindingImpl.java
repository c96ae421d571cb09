/*
 * Fills the title and status text views from the current entity held in the view model's
 * detailEntity LiveData. Replacing the view model raises flag 0x2, a change in the observed
 * LiveData raises 0x1, and invalidateAll sets 0x4. Any of these leads executeBindings to walk from
 * the view model to the LiveData to the entity with null checks, then write name and statusName
 * into the two views. The LiveData registration is renewed on every such pass, so the observer
 * follows whichever detailEntity the current view model holds.
 */
package top.torrovio.propertyinspection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.torrovio.propertyinspection.BR;

public class PropertyinspectionHistoryDetailTitleBindingImpl extends PropertyinspectionHistoryDetailTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes an array of root views. mapBindings fills three slots from the array, but only root[0]
     * becomes the binding root.
     */
    public PropertyinspectionHistoryDetailTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PropertyinspectionHistoryDetailTitleBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // One local observable field, the detailEntity LiveData, registered as field 0 in
        // executeBindings. Slot 2 feeds status and slot 1 feeds title.
        super(bindingComponent, root[0], 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x4, which falls inside the 0x7 mask that
                // executeBindings tests.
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
        // Only hdVM is accepted. Other ids return false and leave state unchanged.
        if (BR.hdVM == variableId) {
            setHdVM((top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHdVM(@Nullable top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel HdVM) {
        // Null is allowed. executeBindings then registers no LiveData and passes null text to both
        // views.
        this.mHdVM = HdVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hdVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the detailEntity LiveData. A change of its value arrives here with
                // field id BR._all.
                return onChangeHdVMDetailEntity((androidx.lifecycle.MutableLiveData<top.torrovio.propertyinspection.entity.HistoryDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHdVMDetailEntity(androidx.lifecycle.MutableLiveData<top.torrovio.propertyinspection.entity.HistoryDetailEntity> HdVMDetailEntity, int fieldId) {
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
            // Takes and clears the flags in one locked step, so a change during this pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hdVMDetailEntityName = null;
        java.lang.String hdVMDetailEntityStatusName = null;
        androidx.lifecycle.MutableLiveData<top.torrovio.propertyinspection.entity.HistoryDetailEntity> hdVMDetailEntity = null;
        top.torrovio.propertyinspection.entity.HistoryDetailEntity hdVMDetailEntityGetValue = null;
        top.torrovio.propertyinspection.viewmodel.PropertyHistoryDetailPageViewModel hdVM = mHdVM;

        // Mask 0x7 covers all three flags, so any change recomputes both texts. For example, flags
        // 0x1 after a LiveData update give 0x1 & 0x7 = 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (hdVM != null) {
                    // read hdVM.detailEntity
                    hdVMDetailEntity = hdVM.detailEntity;
                }
                // Called even when hdVMDetailEntity is null, so an earlier registration is dropped
                // and field 0 tracks the current LiveData, or none.
                updateLiveDataRegistration(0, hdVMDetailEntity);


                // Each step is null-checked. A missing view model, LiveData or value leaves both
                // strings null.
                if (hdVMDetailEntity != null) {
                    // read hdVM.detailEntity.getValue()
                    hdVMDetailEntityGetValue = hdVMDetailEntity.getValue();
                }


                if (hdVMDetailEntityGetValue != null) {
                    // read hdVM.detailEntity.getValue().name
                    hdVMDetailEntityName = hdVMDetailEntityGetValue.getName();
                    // read hdVM.detailEntity.getValue().statusName
                    hdVMDetailEntityStatusName = hdVMDetailEntityGetValue.getStatusName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.status, hdVMDetailEntityStatusName);
            // The title receives name and the status receives statusName. Null strings are passed
            // to the adapter as they are.
            TextViewBindingAdapter.setText(this.title, hdVMDetailEntityName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): hdVM.detailEntity
        flag 1 (0x2L): hdVM
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
