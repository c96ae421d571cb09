/*
 * Concrete binding for the merchant detail layout. The constructor maps the layout's views into 18
 * slots, hands them to the base class and schedules a full first bind. Setting the view model, or
 * a change in its detailEntity LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies name, business hours, address and view count from the entity into
 * four text views. The flag word is read and cleared under synchronized(this), so bits set after
 * the copy survive for the next pass.
 */
package top.torrovio.communityaround.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.communityaround.BR;
import top.torrovio.communityaround.R;

public class CommunityaroundDetailPageBindingImpl extends CommunityaroundDetailPageBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array. Slots 0 to 4 are the root and the expression-bound views (title 1, timeValue 2,
        // addressValue 3, the unnamed count text 4), so ids start at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line, 5);
        sViewsWithIds.put(R.id.top_header, 6);
        sViewsWithIds.put(R.id.call_layout, 7);
        sViewsWithIds.put(R.id.call, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.address, 11);
        sViewsWithIds.put(R.id.position_layout, 12);
        sViewsWithIds.put(R.id.position, 13);
        sViewsWithIds.put(R.id.communityaround_textview, 14);
        sViewsWithIds.put(R.id.gray_band, 15);
        sViewsWithIds.put(R.id.store_detail_text, 16);
        sViewsWithIds.put(R.id.content, 17);
    }
    /**
     * Expression-bound view without an id, so the base class has no public field for it. It
     * receives the view count.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public CommunityaroundDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, indices 0 through 17, matching the highest index 17 used for
        // content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CommunityaroundDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the detailEntity LiveData, watched as local field 0.
        // Each index links to a slot above, for example address is slot 11 and the root
        // NestedScrollView is slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (top.torrovio.weblib.TBSWebView) bindings[17]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags mapBindings used to find these expression-bound views, so the views'
        // tags are free for other use.
        this.addressValue.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.nestedScrollView.setTag(null);
        this.timeValue.setTag(null);
        this.title.setTag(null);
        // Associates this binding with the root view, so binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Forces the first pass, because no dirty bit from a variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the no-variable bit. Any bit inside 0x7 makes executeBindings
                // rewrite all four texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a bind pass has consumed every set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the detail view-model id is accepted. Other ids return false so the caller knows
        // this layout lacks that variable, and a wrong object type fails at the cast.
        if (BR.CommunityDetailPageVM == variableId) {
            setCommunityDetailPageVM((top.torrovio.communityaround.viewmodel.CommunityDetailPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommunityDetailPageVM(@Nullable top.torrovio.communityaround.viewmodel.CommunityDetailPageViewModel CommunityDetailPageVM) {
        // The field is set before the flag, so the next executeBindings reads the new model. Flag
        // 1 (0x2) marks the model as changed, and notifyPropertyChanged informs observers of the
        // bindable getter.
        this.mCommunityDetailPageVM = CommunityDetailPageVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.CommunityDetailPageVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings by
        // updateLiveDataRegistration(0, ...). Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommunityDetailPageVMDetailEntity((androidx.lifecycle.MutableLiveData<top.torrovio.communityaround.entity.AroundItemDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommunityDetailPageVMDetailEntity(androidx.lifecycle.MutableLiveData<top.torrovio.communityaround.entity.AroundItemDetailEntity> CommunityDetailPageVMDetailEntity, int fieldId) {
        // A LiveData update reports BR._all. Marking flag 0 and returning true makes the base
        // class schedule a rebind.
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
        // Copying then zeroing inside one lock means a change arriving mid-pass sets a fresh bit
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewNum = null;
        java.lang.String CommunityDetailPageVMDetailEntityAddress = null;
        java.lang.String javaLangStringBusinessHours = null;
        String javaLangStringName = null;
        top.torrovio.communityaround.viewmodel.CommunityDetailPageViewModel CommunityDetailPageVM = mCommunityDetailPageVM;
        androidx.lifecycle.MutableLiveData<top.torrovio.communityaround.entity.AroundItemDetailEntity> CommunityDetailPageVMDetailEntity = null;
        top.torrovio.communityaround.entity.AroundItemDetailEntity CommunityDetailPageVMDetailEntityValue = null;

        // 0x7 covers the entity, model and no-variable flags, so any of them leads to a full
        // reread. For example, invalidateAll's 0x4 gives 0x4 & 0x7 = 4, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model the LiveData stays null, and every text below resolves to
                // null.
                if (CommunityDetailPageVM != null) {
                    // read CommunityDetailPageVM.detailEntity
                    CommunityDetailPageVMDetailEntity = CommunityDetailPageVM.detailEntity;
                }
                // Moves the observer for slot 0 to the current LiveData, or drops it when that is
                // null. This keeps entity changes routed to onFieldChange only for the model now
                // bound.
                updateLiveDataRegistration(0, CommunityDetailPageVMDetailEntity);


                if (CommunityDetailPageVMDetailEntity != null) {
                    // read CommunityDetailPageVM.detailEntity.getValue()
                    CommunityDetailPageVMDetailEntityValue = CommunityDetailPageVMDetailEntity.getValue();
                }


                // If the model, the LiveData or its value is null, all four strings stay null, and
                // the views are given null text, which TextView shows as empty.
                if (CommunityDetailPageVMDetailEntityValue != null) {
                    // read CommunityDetailPageVM.detailEntity.getValue().getViewNum()
                    javaLangStringViewNum = CommunityDetailPageVMDetailEntityValue.getViewNum();
                    // read CommunityDetailPageVM.detailEntity.getValue().getAddress()
                    CommunityDetailPageVMDetailEntityAddress = CommunityDetailPageVMDetailEntityValue.getAddress();
                    // read CommunityDetailPageVM.detailEntity.getValue().getBusinessHours()
                    javaLangStringBusinessHours = CommunityDetailPageVMDetailEntityValue.getBusinessHours();
                    // read CommunityDetailPageVM.detailEntity.getValue().getName()
                    javaLangStringName = CommunityDetailPageVMDetailEntityValue.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so unchanged fields cause no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, CommunityDetailPageVMDetailEntityAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringViewNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeValue, javaLangStringBusinessHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, javaLangStringName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CommunityDetailPageVM.detailEntity
        flag 1 (0x2L): CommunityDetailPageVM
        flag 2 (0x4L): null
    flag mapping end*/
}
