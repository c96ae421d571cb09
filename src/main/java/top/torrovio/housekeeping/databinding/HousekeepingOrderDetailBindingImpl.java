/*
 * Binds an order-detail layout to an OrderDetailViewModel. The constructor resolves the layout's
 * views into fields once. Each rebind then copies order fields (code, status name, creation date,
 * apply time, apply name, evaluation text) into seven views and sets two visibilities. Setting the
 * view model, or a change in its detailEntity LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock; if any of the
 * low three are set, it rereads the whole chain and writes every bound view. The LiveData is
 * observed through local field slot 0, which is re-registered on each pass.
 */
package top.torrovio.housekeeping.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;

public class HousekeepingOrderDetailBindingImpl extends HousekeepingOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.order_status_icon, 9);
        sViewsWithIds.put(R.id.content_card, 10);
        sViewsWithIds.put(R.id.indicator, 11);
        sViewsWithIds.put(R.id.order_info, 12);
        sViewsWithIds.put(R.id.service_type, 13);
        sViewsWithIds.put(R.id.service_time, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.service_place, 16);
        sViewsWithIds.put(R.id.service_place_value, 17);
        sViewsWithIds.put(R.id.service_place_area, 18);
        sViewsWithIds.put(R.id.service_place_area_value, 19);
        sViewsWithIds.put(R.id.service_people, 20);
        sViewsWithIds.put(R.id.service_people_value, 21);
        sViewsWithIds.put(R.id.divider3, 22);
        sViewsWithIds.put(R.id.order_code, 23);
        sViewsWithIds.put(R.id.order_time, 24);
        sViewsWithIds.put(R.id.bottom_layout, 25);
        sViewsWithIds.put(R.id.order_deposit, 26);
        sViewsWithIds.put(R.id.order_deposit_price, 27);
        sViewsWithIds.put(R.id.refund, 28);
        sViewsWithIds.put(R.id.order_deposit_all, 29);
        sViewsWithIds.put(R.id.order_deposit_all_price, 30);
        sViewsWithIds.put(R.id.order_cash, 31);
        sViewsWithIds.put(R.id.order_price, 32);
        sViewsWithIds.put(R.id.order_crash_group, 33);
        sViewsWithIds.put(R.id.bottom_space, 34);
        sViewsWithIds.put(R.id.indicator1, 35);
        sViewsWithIds.put(R.id.my_evaluation, 36);
        sViewsWithIds.put(R.id.score, 37);
        sViewsWithIds.put(R.id.star_view, 38);
        sViewsWithIds.put(R.id.evaluation_recycle, 39);
        sViewsWithIds.put(R.id.track, 40);
        sViewsWithIds.put(R.id.time_recycle, 41);
        sViewsWithIds.put(R.id.divider, 42);
        sViewsWithIds.put(R.id.operate_layout, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HousekeepingOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 44-slot array (slots 0 to 43, matching the highest
        // mapped slot) and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private HousekeepingOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one observable, detailViewModel.detailEntity,
        // is tracked (slot 0 in onFieldChange). Each cast must match the view type found at that
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.Space) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (top.torrovio.foundation.widget.ViewStar) bindings[38]
            , (top.torrovio.base.widget.TimeLineView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[40]
            );
        // Clears the tag on each view that carries an expression and on the root; setRootTag then
        // attaches this binding to the root.
        this.evaluationContent.setTag(null);
        this.evaluationLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCodeValue.setTag(null);
        this.orderStatus.setTag(null);
        this.orderTimeValue.setTag(null);
        this.serviceTimeValue.setTag(null);
        this.serviceTypeValue.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so the views are filled even
        // before a view model is set: text is null and both evaluation views are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.detailViewModel == variableId) {
            setDetailViewModel((top.torrovio.housekeeping.viewmodel.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailViewModel(@Nullable top.torrovio.housekeeping.viewmodel.OrderDetailViewModel DetailViewModel) {
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailViewModelDetailEntity((androidx.lifecycle.MutableLiveData<top.torrovio.housekeeping.entity.OrderDetailEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change, reported as BR._all, marks bit 0x1 and returns true; any other
     * field id returns false.
     */
    private boolean onChangeDetailViewModelDetailEntity(androidx.lifecycle.MutableLiveData<top.torrovio.housekeeping.entity.OrderDetailEntity> DetailViewModelDetailEntity, int fieldId) {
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
        java.lang.String detailViewModelDetailEntityDetailEntityCode = null;
        java.lang.String detailViewModelDetailEntityDetailEntityEvaluateContent = null;
        boolean detailViewModelDetailEntityDetailEntityHasCommend = false;
        androidx.lifecycle.MutableLiveData<top.torrovio.housekeeping.entity.OrderDetailEntity> detailViewModelDetailEntity = null;
        boolean viewModelDetailEntityDetailEntityCommendBoolean = false;
        java.lang.String detailViewModelDetailEntityDetailEntityStatusName = null;
        java.lang.String detailViewModelDetailEntityDetailEntityCtDate = null;
        java.lang.String detailViewModelDetailEntityDetailEntityApplyTime = null;
        java.lang.String detailViewModelDetailEntityDetailEntityApplyName = null;
        top.torrovio.housekeeping.entity.OrderDetailEntity detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue = null;
        top.torrovio.housekeeping.viewmodel.OrderDetailViewModel detailViewModel = mDetailViewModel;
        int evaluationContentVisibleInvisibleLngEmptyDetailViewModelDetailEntityDetailEntityEvaluateContentBooleanEvaluationContentGONEViewGONE = 0;
        int evaluationLayoutVisibleInvisibleIntDetailViewModelDetailEntityDetailEntityHasCommendBooleanIntEvaluationLayoutVISIBLEViewGONE = 0;

        // Any of bits 0x1, 0x2 or 0x4 triggers a full reread, since every output here depends on
        // the same single chain from the view model.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each step of detailViewModel.detailEntity.getValue() is null-checked. A null at
                // any step leaves all strings null and the commend flag false.
                if (detailViewModel != null) {
                    // read detailViewModel.detailEntity
                    detailViewModelDetailEntity = detailViewModel.detailEntity;
                }
                // Runs even when the LiveData is null, so the slot-0 observer follows whatever
                // detailEntity now refers to and leaves an old LiveData when the view model is
                // replaced.
                updateLiveDataRegistration(0, detailViewModelDetailEntity);


                if (detailViewModelDetailEntity != null) {
                    // read detailViewModel.detailEntity.getValue()
                    detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue = detailViewModelDetailEntity.getValue();
                }


                if (detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue != null) {
                    // read detailViewModel.detailEntity.getValue().code
                    detailViewModelDetailEntityDetailEntityCode = detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue.getCode();
                    // read detailViewModel.detailEntity.getValue().evaluateContent
                    detailViewModelDetailEntityDetailEntityEvaluateContent = detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue.getEvaluateContent();
                    // read detailViewModel.detailEntity.getValue().commend
                    detailViewModelDetailEntityDetailEntityHasCommend = detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue.isCommend();
                    // read detailViewModel.detailEntity.getValue().statusName
                    detailViewModelDetailEntityDetailEntityStatusName = detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue.getStatusName();
                    // read detailViewModel.detailEntity.getValue().ctDate
                    detailViewModelDetailEntityDetailEntityCtDate = detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue.getCtDate();
                    // read detailViewModel.detailEntity.getValue().applyTime
                    detailViewModelDetailEntityDetailEntityApplyTime = detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue.getApplyTime();
                    // read detailViewModel.detailEntity.getValue().applyName
                    detailViewModelDetailEntityDetailEntityApplyName = detailViewModelDetailEntityDetailEntityEvaluateContentHasCommendGetValue.getApplyName();
                }


                if ((dirtyFlags & 0x7L) != 0) {
                    if (detailViewModelDetailEntityDetailEntityHasCommend) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read android.text.TextUtils.isEmpty(detailViewModelDetailEntityDetailEntityEvaluateContent)
                viewModelDetailEntityDetailEntityCommendBoolean = android.text.TextUtils.isEmpty(detailViewModelDetailEntityDetailEntityEvaluateContent);
                // read detailViewModelDetailEntityDetailEntityHasCommend ? View.VISIBLE : View.GONE
                evaluationLayoutVisibleInvisibleIntDetailViewModelDetailEntityDetailEntityHasCommendBooleanIntEvaluationLayoutVISIBLEViewGONE = ((detailViewModelDetailEntityDetailEntityHasCommend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelDetailEntityDetailEntityCommendBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelDetailEntityDetailEntityCommendBoolean ? View.GONE : View.VISIBLE
                evaluationContentVisibleInvisibleLngEmptyDetailViewModelDetailEntityDetailEntityEvaluateContentBooleanEvaluationContentGONEViewGONE = ((viewModelDetailEntityDetailEntityCommendBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // TextUtils.isEmpty treats null and "" alike. With commend true and evaluateContent
            // "", the layout is VISIBLE but the content view is GONE. With evaluateContent "Clean
            // and fast", both are VISIBLE. With commend false, the layout is GONE whatever the
            // text.
            this.evaluationContent.setVisibility(evaluationContentVisibleInvisibleLngEmptyDetailViewModelDetailEntityDetailEntityEvaluateContentBooleanEvaluationContentGONEViewGONE);
            // The adapter's setText writes only when the new text differs from what the view
            // shows, so rewriting all seven views each pass stays cheap; a null value empties the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluationContent, detailViewModelDetailEntityDetailEntityEvaluateContent);
            this.evaluationLayout.setVisibility(evaluationLayoutVisibleInvisibleIntDetailViewModelDetailEntityDetailEntityHasCommendBooleanIntEvaluationLayoutVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCodeValue, detailViewModelDetailEntityDetailEntityCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, detailViewModelDetailEntityDetailEntityStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTimeValue, detailViewModelDetailEntityDetailEntityCtDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTimeValue, detailViewModelDetailEntityDetailEntityApplyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTypeValue, detailViewModelDetailEntityDetailEntityApplyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailViewModel.detailEntity
        flag 1 (0x2L): detailViewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModelDetailEntityDetailEntityCommendBoolean ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModelDetailEntityDetailEntityCommendBoolean ? View.GONE : View.VISIBLE
        flag 5 (0x20L): detailViewModelDetailEntityDetailEntityHasCommend ? View.VISIBLE : View.GONE
        flag 6 (0x40L): detailViewModelDetailEntityDetailEntityHasCommend ? View.VISIBLE : View.GONE
      flag mapping end*/
}
