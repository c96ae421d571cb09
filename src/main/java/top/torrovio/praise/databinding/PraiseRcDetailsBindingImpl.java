/*
 * Fills four text views of the praise_rc_details layout from the complaint held in the detail
 * view-model's entity LiveData. Two events feed one dirty-flag word, guarded by
 * synchronized(this): setDetailViewModel sets bit 0x2, and a LiveData change reaches onFieldChange
 * and sets bit 0x1. executeBindings takes a snapshot of the flags and clears them, then
 * re-registers the LiveData observer at local slot 0. It walks view-model, entity, value and
 * complaint, stopping at the first null, and writes description, status, date and the combined
 * community and house text. Any set bit re-reads the whole chain, because all three bits share one
 * mask.
 */
package top.torrovio.praise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.praise.BR;
import top.torrovio.praise.R;

public class PraiseRcDetailsBindingImpl extends PraiseRcDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 16 are located by id. Slots 0 to 4 are the root layout and the four text
        // views that receive expressions, so the constructor reads them from the array without an
        // entry here.
        sViewsWithIds.put(R.id.image_grid_layout, 5);
        sViewsWithIds.put(R.id.voice_card_layout, 6);
        sViewsWithIds.put(R.id.voice_image, 7);
        sViewsWithIds.put(R.id.voice_time, 8);
        sViewsWithIds.put(R.id.evaluation_layout, 9);
        sViewsWithIds.put(R.id.evaluation_recycle, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.gray_band, 12);
        sViewsWithIds.put(R.id.line_view, 13);
        sViewsWithIds.put(R.id.time_recycle, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.status, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PraiseRcDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots because the highest index is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PraiseRcDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: slot 0 holds the entity LiveData observed through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[12]
            , (top.torrovio.base.widget.NineGridView) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (top.torrovio.base.widget.TimeLineView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the root and on each text view that has an expression before
        // setRootTag puts this binding on the root.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is flag 2 in the mapping below. Any of the three bits passes the 0x7
                // mask in executeBindings, so this forces a full pass.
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
        // Only detailViewModel is recognized; any other id returns false and nothing changes.
        if (BR.detailViewModel == variableId) {
            setDetailViewModel((top.torrovio.praise.viewmodel.MyPraiseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailViewModel(@Nullable top.torrovio.praise.viewmodel.MyPraiseDetailViewModel DetailViewModel) {
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
            // Bit 0x2 records that the view-model reference itself was replaced.
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners watching this binding's detailViewModel property hear about the change
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.detailViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable: the entity LiveData registered in
                // executeBindings.
                return onChangeDetailViewModelEntity((androidx.lifecycle.MutableLiveData<top.torrovio.praise.entity.PraiseDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailViewModelEntity(androidx.lifecycle.MutableLiveData<top.torrovio.praise.entity.PraiseDetailEntity> DetailViewModelEntity, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and reports a change. Any other field id
        // returns false, and no rebind follows.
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
            // The flags are read and cleared under one lock. A change that arrives during this
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.praise.viewmodel.MyPraiseDetailViewModel detailViewModel = mDetailViewModel;
        // First holds the house name. It is then overwritten with the community name plus the
        // house name that goes into the title.
        java.lang.String detailViewModelEntityComplaintCommunityNameDetailViewModelEntityComplaintHouseName = null;
        top.torrovio.praise.entity.PraiseDetailEntity detailViewModelEntityGetValue = null;
        top.torrovio.praise.entity.PraiseDetailEntity.ComplaintBean detailViewModelEntityComplaint = null;
        androidx.lifecycle.MutableLiveData<top.torrovio.praise.entity.PraiseDetailEntity> detailViewModelEntity = null;
        java.lang.String detailViewModelEntityComplaintStatus = null;
        java.lang.String detailViewModelEntityComplaintCommunityName = null;
        java.lang.String detailViewModelEntityComplaintCtDateStr = null;
        java.lang.String detailViewModelEntityComplaintComplaintDesc = null;

        // All three flag bits fall inside 0x7, so any change, whether the view-model, the entity
        // value or invalidateAll, re-reads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (detailViewModel != null) {
                    // read detailViewModel.entity
                    detailViewModelEntity = detailViewModel.entity;
                }
                // Runs even when the LiveData is null. Registration moves the slot-0 observer to
                // the current entity, or removes it, so a replaced view-model's old LiveData no
                // longer triggers rebinds.
                updateLiveDataRegistration(0, detailViewModelEntity);


                // A null at any step leaves every later value null, and each text view is then set
                // from null.
                if (detailViewModelEntity != null) {
                    // read detailViewModel.entity.getValue()
                    detailViewModelEntityGetValue = detailViewModelEntity.getValue();
                }


                if (detailViewModelEntityGetValue != null) {
                    // read detailViewModel.entity.getValue().getComplaint()
                    detailViewModelEntityComplaint = detailViewModelEntityGetValue.getComplaint();
                }


                if (detailViewModelEntityComplaint != null) {
                    // read detailViewModel.entity.getValue().getComplaint().getHouseName()
                    detailViewModelEntityComplaintCommunityNameDetailViewModelEntityComplaintHouseName = detailViewModelEntityComplaint.getHouseName();
                    // read detailViewModel.entity.getValue().getComplaint().getStatus()
                    detailViewModelEntityComplaintStatus = detailViewModelEntityComplaint.getStatus();
                    // read detailViewModel.entity.getValue().getComplaint().getCommunityName()
                    detailViewModelEntityComplaintCommunityName = detailViewModelEntityComplaint.getCommunityName();
                    // read detailViewModel.entity.getValue().getComplaint().getCtDateStr()
                    detailViewModelEntityComplaintCtDateStr = detailViewModelEntityComplaint.getCtDateStr();
                    // read detailViewModel.entity.getValue().getComplaint().getComplaintDesc()
                    detailViewModelEntityComplaintComplaintDesc = detailViewModelEntityComplaint.getComplaintDesc();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read detailViewModel.entity.getValue().getComplaint().getCommunityName() + detailViewModel.entity.getValue().getComplaint().getHouseName()
                detailViewModelEntityComplaintCommunityNameDetailViewModelEntityComplaintHouseName = detailViewModelEntityComplaintCommunityName + detailViewModelEntityComplaintCommunityNameDetailViewModelEntityComplaintHouseName;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each setText goes through the TextView binding adapter, which skips the call when
            // the new text matches what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, detailViewModelEntityComplaintComplaintDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, detailViewModelEntityComplaintStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, detailViewModelEntityComplaintCtDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, detailViewModelEntityComplaintCommunityNameDetailViewModelEntityComplaintHouseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailViewModel.entity
        flag 1 (0x2L): detailViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
