/*
 * Binds a CommunityActivityViewModel's commActivityEntity LiveData to the title, status tag, view
 * count, enrolment count and points views of the detail top item. Calling setItemVM, or a change
 * to the LiveData, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then
 * snapshots and clears the bits, re-registers the LiveData observer in slot 0, reads the current
 * entity and pushes text and visibility to eight views. The dirty bits are shared state guarded by
 * synchronized blocks on this. A pass touches views only when bit 0x1, 0x2 or 0x4 was set.
 */
package top.torrovio.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

public class ActivityDetailTopItemBindingImpl extends ActivityDetailTopItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that no expression touches are mapped by id, to slots 9 to 12. Slots 0 to 8
        // hold the root and the bound views, found by the tags that the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_layout, 9);
        sViewsWithIds.put(R.id.store_text, 10);
        sViewsWithIds.put(R.id.browse_layout, 11);
        sViewsWithIds.put(R.id.browse, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetailTopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, eight bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDetailTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, index 0, which holds the commActivityEntity LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Space) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags on slots 0 to 8 served only to find these views during mapping and are cleared
        // one by one.
        this.browseValue.setTag(null);
        // The root has no superclass field, so it is kept here from slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.register.setTag(null);
        this.registerValue.setTag(null);
        this.space.setTag(null);
        this.storeLayout.setTag(null);
        this.storeValue.setTag(null);
        this.tag.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Any of 0x1, 0x2 or 0x4 makes executeBindings
                // recompute every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any change until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemVM is accepted. A non-null value of another type under that id throws
        // ClassCastException at the cast.
        if (BR.itemVM == variableId) {
            setItemVM((top.torrovio.activity.viewmodel.CommunityActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVM(@Nullable top.torrovio.activity.viewmodel.CommunityActivityViewModel ItemVM) {
        // Stores the model and sets 0x2, so the next pass rereads it and moves the LiveData
        // observer. It then notifies listeners of BR.itemVM and schedules the pass. A null model
        // is allowed and returns every view to its default values.
        this.mItemVM = ItemVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVMCommActivityEntity((androidx.lifecycle.MutableLiveData<top.torrovio.activity.entity.CommActivityEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVMCommActivityEntity(androidx.lifecycle.MutableLiveData<top.torrovio.activity.entity.CommActivityEntity> ItemVMCommActivityEntity, int fieldId) {
        // Sets 0x1 and returns true only for BR._all, meaning the whole value changed; a true
        // result leads ViewDataBinding to request a rebind.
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
        // Copying and then zeroing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemVMStoreLayoutVisibility = 0;
        int itemVMAllowEnrollViewVISIBLEItemVMAllowEnrollViewGONE = 0;
        boolean itemVMEnrollSpendIntegralInt00 = false;
        int ItemVMEnrollSpendIntegralInt0ViewVISIBLEViewGONE = 0;
        boolean itemVMAllowEnroll = false;
        java.lang.String itemVMTitle = null;
        top.torrovio.activity.viewmodel.CommunityActivityViewModel itemVM = mItemVM;
        int itemVMViewNum = 0;
        java.lang.String itemVMViewNumString = null;
        int itemVMEnrollSpendIntegral = 0;
        java.lang.String itemVMActivityStatus = null;
        int itemVMEnrollNum = 0;
        java.lang.String itemVMEnrollNumString = null;
        java.lang.String itemVMEnrollSpendIntegral1 = null;

        // Bits 0x1, 0x2 and 0x4 stand for the entity value, the model and full invalidation, and
        // each of them feeds every expression below.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<top.torrovio.activity.entity.CommActivityEntity> itemVMCommActivityEntity = null;
                top.torrovio.activity.entity.CommActivityEntity itemVMCommActivityEntityGetValue = null;

                // With a null model the LiveData stays null and every value keeps its default:
                // null strings, zero counts and allowEnroll false.
                if (itemVM != null) {
                    // read itemVM.commActivityEntity
                    itemVMCommActivityEntity = itemVM.commActivityEntity;
                }
                // Runs on every pass, so a new model or a new LiveData instance moves the observer
                // off the old one; passing null drops the registration.
                updateLiveDataRegistration(0, itemVMCommActivityEntity);


                if (itemVMCommActivityEntity != null) {
                    // read itemVM.commActivityEntity.getValue()
                    itemVMCommActivityEntityGetValue = itemVMCommActivityEntity.getValue();
                }


                // A LiveData holding no value gives the same defaults as a null model.
                if (itemVMCommActivityEntityGetValue != null) {
                    // read itemVM.commActivityEntity.getValue().title
                    itemVMTitle = itemVMCommActivityEntityGetValue.getTitle();
                    // read itemVM.commActivityEntity.getValue().activityStatus
                    itemVMActivityStatus = itemVMCommActivityEntityGetValue.getActivityStatus();
                    // read itemVM.commActivityEntity.getValue().enrollSpendIntegral
                    itemVMEnrollSpendIntegral = itemVMCommActivityEntityGetValue.getEnrollSpendIntegral();
                    // read itemVM.commActivityEntity.getValue().viewNum
                    itemVMViewNum = itemVMCommActivityEntityGetValue.getViewNum();
                    // read itemVM.commActivityEntity.getValue().enrollNum
                    itemVMEnrollNum = itemVMCommActivityEntityGetValue.getEnrollNum();
                    // read itemVM.commActivityEntity.getValue().allowEnroll
                    itemVMAllowEnroll = itemVMCommActivityEntityGetValue.isAllowEnroll();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemVMAllowEnroll) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read (itemVM.commActivityEntity.getValue().enrollSpendIntegral) == (0)
                itemVMEnrollSpendIntegralInt00 = ((itemVMEnrollSpendIntegral) == (0));
                // read String.valueOf(itemVM.commActivityEntity.getValue().enrollSpendIntegral)
                itemVMEnrollSpendIntegral1 = String.valueOf(itemVMEnrollSpendIntegral);
                // read String.valueOf(itemVM.commActivityEntity.getValue().viewNum)
                itemVMViewNumString = String.valueOf(itemVMViewNum);
                // read String.valueOf(itemVM.commActivityEntity.getValue().enrollNum)
                itemVMEnrollNumString = String.valueOf(itemVMEnrollNum);
                // read itemVM.commActivityEntity.getValue().allowEnroll ? View.VISIBLE : View.GONE
                itemVMAllowEnrollViewVISIBLEItemVMAllowEnrollViewGONE = ((itemVMAllowEnroll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if(itemVMEnrollSpendIntegralInt00) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }

                // read (itemVM.commActivityEntity.getValue().enrollSpendIntegral) == (0) ? View.VISIBLE : View.GONE
                ItemVMEnrollSpendIntegralInt0ViewVISIBLEViewGONE = ((itemVMEnrollSpendIntegralInt00) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (itemVM.commActivityEntity.getValue().enrollSpendIntegral) == (0) ? View.GONE : View.VISIBLE
                ItemVMStoreLayoutVisibility = ((itemVMEnrollSpendIntegralInt00) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Views are written only when one of the three source bits was set. For example,
            // enrollSpendIntegral 30, viewNum 120 and enrollNum 8 put "120" in browseValue, "8" in
            // registerValue and "30" in storeValue; a missing entity puts "0" in all three.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.browseValue, itemVMViewNumString);
            // The register icon and its count share one visibility: VISIBLE when allowEnroll is
            // true and GONE otherwise, so a missing entity hides both.
            this.register.setVisibility(itemVMAllowEnrollViewVISIBLEItemVMAllowEnrollViewGONE);
            this.registerValue.setVisibility(itemVMAllowEnrollViewVISIBLEItemVMAllowEnrollViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerValue, itemVMEnrollNumString);
            // space and storeLayout take opposite visibilities. An enrollSpendIntegral of 0 shows
            // space and hides storeLayout; 30 hides space and shows storeLayout holding "30".
            this.space.setVisibility(ItemVMEnrollSpendIntegralInt0ViewVISIBLEViewGONE);
            this.storeLayout.setVisibility(ItemVMStoreLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeValue, itemVMEnrollSpendIntegral1);
            // tag and title receive null when there is no entity, which a TextView shows as empty
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tag, itemVMActivityStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemVMTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVM.commActivityEntity
        flag 1 (0x2L): itemVM
        flag 2 (0x4L): null
        flag 3 (0x8L): itemVM.commActivityEntity.getValue().enrollSpendIntegral != 0
        flag 4 (0x10L): itemVM.commActivityEntity.getValue().enrollSpendIntegral == 0
        flag 5 (0x20L): !itemVM.commActivityEntity.getValue().allowEnroll
        flag 6 (0x40L): itemVM.commActivityEntity.getValue().allowEnroll
        flag 7 (0x80L): itemVM.commActivityEntity.getValue().enrollSpendIntegral != 0
        flag 8 (0x100L): itemVM.commActivityEntity.getValue().enrollSpendIntegral == 0
    flag mapping end*/
}
