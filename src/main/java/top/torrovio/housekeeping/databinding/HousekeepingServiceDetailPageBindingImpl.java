/*
 * Fills the service detail page from a ServiceDetailPageViewModel. The model's detailEntity
 * LiveData supplies the service name, the amount and the deposit type name, which go into three
 * text views. Setting the model, or a change in that LiveData, sets a dirty bit and requests a
 * rebind. executeBindings then takes the bits under the lock and rewrites all three texts at once.
 * The constructor runs invalidateAll so the first pass fills the views even before a model is set.
 */
package top.torrovio.housekeeping.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.allen.library.SuperButton;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.ServiceDetailEntity;
import top.torrovio.housekeeping.viewmodel.ServiceDetailPageViewModel;
import top.torrovio.weblib.TBSWebView;

public class HousekeepingServiceDetailPageBindingImpl extends HousekeepingServiceDetailPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids for views with no binding expression, at slots 4 to 15. Slot 0 is the root. Slots 1
        // to 3 (serviceItemValue, servicePriceValue and depositText) are found by mapBindings from
        // view tags.
        sViewsWithIds.put(R.id.top_banner, 4);
        sViewsWithIds.put(R.id.frame, 5);
        sViewsWithIds.put(R.id.frame_divider, 6);
        sViewsWithIds.put(R.id.service_item, 7);
        sViewsWithIds.put(R.id.service_price, 8);
        sViewsWithIds.put(R.id.gray_band, 9);
        sViewsWithIds.put(R.id.rich_text_content, 10);
        sViewsWithIds.put(R.id.tips_title, 11);
        sViewsWithIds.put(R.id.rich_text_tips, 12);
        sViewsWithIds.put(R.id.bottom_divider, 13);
        sViewsWithIds.put(R.id.deposit_amount, 14);
        sViewsWithIds.put(R.id.deposit_now, 15);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 means the detailEntity LiveData changed, 0x2 means the model was replaced, and 0x4
     * means a full invalidation. The -1 start value is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public HousekeepingServiceDetailPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HousekeepingServiceDetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means one observed slot, slot 0 for detailEntity. The casts follow
        // the superclass parameter order, so for example bottomDivider is slot 13 and topBanner is
        // slot 4.
        super(bindingComponent, root, 1, (View) bindings[13], (TextView) bindings[14], (SuperButton) bindings[15], (TextView) bindings[3], (View) bindings[5], (View) bindings[6], (View) bindings[9], (TBSWebView) bindings[10], (TBSWebView) bindings[12], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[11], (ImageView) bindings[4]);
        // The tags on the three bound text views and on the root are cleared once mapping is done.
        this.depositText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceItemValue.setTag(null);
        this.servicePriceValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which falls inside the 0x7 mask, so the next pass rewrites every bound
            // view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.ServiceDetailPageVM == variableId) {
            setServiceDetailPageVM((ServiceDetailPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServiceDetailPageVM(@Nullable ServiceDetailPageViewModel ServiceDetailPageVM) {
        this.mServiceDetailPageVM = ServiceDetailPageVM;
        synchronized (this) {
            // The field is written outside the lock; bit 0x2 makes the next pass re-read
            // detailEntity from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ServiceDetailPageVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field; any other id returns false.
                return onChangeServiceDetailPageVMDetailEntity((androidx.lifecycle.MutableLiveData<ServiceDetailEntity>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeServiceDetailPageVMDetailEntity(androidx.lifecycle.MutableLiveData<ServiceDetailEntity> ServiceDetailPageVMDetailEntity, int fieldId) {
        // Only a BR._all change marks 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps changes that land during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detailEntityName = null;
        String detailEntityAmount = null;
        String depositTextTextJavaLangString = null;
        ServiceDetailPageViewModel ServiceDetailPageVM = mServiceDetailPageVM;
        String detailEntityDepositTypeName = null;
        androidx.lifecycle.MutableLiveData<ServiceDetailEntity> ServiceDetailPageVMDetailEntity = null;
        ServiceDetailEntity detailEntity = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (ServiceDetailPageVM != null) {
                ServiceDetailPageVMDetailEntity = ServiceDetailPageVM.detailEntity;
            }
            // Moves the slot 0 observer to the current model's LiveData, or drops it when the
            // model or its detailEntity is null.
            updateLiveDataRegistration(0, ServiceDetailPageVMDetailEntity);


            if (ServiceDetailPageVMDetailEntity != null) {
                detailEntity = ServiceDetailPageVMDetailEntity.getValue();
            }


            // With no model, LiveData or value, the three strings stay null, so serviceItemValue
            // and servicePriceValue show empty text. depositText still gets the
            // housekeeping_deposit string, formatted with a null type name.
            if (detailEntity != null) {
                detailEntityDepositTypeName = detailEntity.getDepositTypeName();
                detailEntityName = detailEntity.getName();
                detailEntityAmount = detailEntity.getAmount();
            }
            depositTextTextJavaLangString = java.lang.String.format(depositText.getResources().getString(R.string.housekeeping_deposit), detailEntityDepositTypeName);
        }

        // Uses the same 0x7 mask as the read block, so a change to any bit rewrites all three
        // texts. The amount is shown as the String the entity returns, without formatting.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.depositText, depositTextTextJavaLangString);
            TextViewBindingAdapter.setText(this.serviceItemValue, detailEntityName);
            TextViewBindingAdapter.setText(this.servicePriceValue, detailEntityAmount);
        }
    }
}
