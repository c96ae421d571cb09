/*
 * Pushes the fields of a MyActivityEntity, held in a LiveData on MyActivityDetailPageViewModel,
 * into the text views of the activity detail page. Three things mark work to do: setting the view
 * model, a LiveData change reported through onFieldChange, and invalidateAll. Each one sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * re-reads the entity and writes every bound text view. mDirtyFlags is the only state these paths
 * share, and every read or write of it happens inside synchronized(this). The LiveData must be
 * registered from executeBindings before its changes can reach onFieldChange.
 */
package top.torrovio.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

public class ActivityMyActivityDetailPageBindingImpl extends ActivityMyActivityDetailPageBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at slots 9 to
        // 19 of the bindings array. Slots 0 to 8 hold the root and the bound views, which
        // mapBindings finds by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.community, 10);
        sViewsWithIds.put(R.id.community_divider, 11);
        sViewsWithIds.put(R.id.enroll_date, 12);
        sViewsWithIds.put(R.id.enroll_date_divider, 13);
        sViewsWithIds.put(R.id.name, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.phone, 16);
        sViewsWithIds.put(R.id.people, 17);
        sViewsWithIds.put(R.id.baby, 18);
        sViewsWithIds.put(R.id.remark, 19);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMyActivityDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: 9 tagged slots (0 to 8) plus the 11 id-only slots
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMyActivityDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the single activityEntity LiveData,
        // watched as field 0. Each slot is cast and passed to the superclass in its constructor
        // order, so slot 0 becomes the NestedScrollView root and slot 18 the view with id baby. A
        // slot whose view is not of the cast type fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the mapping tags from the bound views now that each is held in a field.
        this.babyValue.setTag(null);
        this.communityValue.setTag(null);
        this.enrollDateValue.setTag(null);
        this.nameValue.setTag(null);
        this.nestedScrollView.setTag(null);
        this.peopleValue.setTag(null);
        this.phoneValue.setTag(null);
        this.remarkValue.setTag(null);
        this.status.setTag(null);
        // setRootTag links the root view to this binding, and the invalidateAll that follows
        // schedules the first full bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns 0x4, the full-refresh bit, rather than OR-ing it; that is enough because
     * executeBindings treats 0x1, 0x2 and 0x4 alike. When called from the constructor it also
     * replaces the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending exactly while any dirty bit is still set; there are no child bindings whose
        // state would also need checking.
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
        // Only the view model's BR id is accepted; any other id returns false so the caller learns
        // that this layout has no such variable. A value of the wrong class throws
        // ClassCastException at the cast.
        if (BR.MyActivityDetailPageVM == variableId) {
            setMyActivityDetailPageVM((top.torrovio.activity.viewmodel.MyActivityDetailPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyActivityDetailPageVM(@Nullable top.torrovio.activity.viewmodel.MyActivityDetailPageViewModel MyActivityDetailPageVM) {
        this.mMyActivityDetailPageVM = MyActivityDetailPageVM;
        // The field is stored before bit 0x2 is set, so the scheduled executeBindings reads the
        // new view model. notifyPropertyChanged informs observers of this binding's bindable
        // property, and requestRebind schedules the bind.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.MyActivityDetailPageVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the activityEntity LiveData registered in executeBindings; any other id
        // is not observed here and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMyActivityDetailPageVMActivityEntity((androidx.lifecycle.MutableLiveData<top.torrovio.activity.entity.MyActivityEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyActivityDetailPageVMActivityEntity(androidx.lifecycle.MutableLiveData<top.torrovio.activity.entity.MyActivityEntity> MyActivityDetailPageVMActivityEntity, int fieldId) {
        // A LiveData change arrives with BR._all; it sets bit 0x1 and returns true so the base
        // class requests a rebind. Other field ids are ignored.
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
        // The flags are copied and cleared under the lock. A change that lands while views are
        // being written therefore sets fresh bits and causes another pass, instead of being wiped
        // at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MyActivityDetailPageVMActivityEntityStatusName = null;
        java.lang.String MyActivityDetailPageVMActivityEntityCommunityName = null;
        java.lang.String MyActivityDetailPageVMActivityEntityEnrollDate = null;
        java.lang.String MyActivityDetailPageVMActivityEntityName = null;
        java.lang.String MyActivityDetailPageVMActivityEntityPhone = null;
        int MyActivityDetailPageVMActivityEntityEnrollNum = 0;
        java.lang.String MyActivityDetailPageVMActivityEntityEnrollNumString = null;
        boolean MyActivityDetailPageVMActivityEntityHasChild = false;
        int MyActivityDetailPageVMActivityEntityChildNum = 0;
        java.lang.String MyActivityDetailPageVMActivityEntityHasChildStringValueOfChildNumBabyValueAndroidStringActivityWithoutChild = null;
        java.lang.String MyActivityDetailPageVMActivityEntityEnrollRemark = null;
        top.torrovio.activity.viewmodel.MyActivityDetailPageViewModel MyActivityDetailPageVM = mMyActivityDetailPageVM;
        androidx.lifecycle.MutableLiveData<top.torrovio.activity.entity.MyActivityEntity> MyActivityDetailPageVMActivityEntity = null;
        top.torrovio.activity.entity.MyActivityEntity MyActivityDetailPageVMActivityEntityGetValue = null;

        // 0x7 covers entity change, view model change and full refresh; all three need the same
        // full re-read, so one test guards the whole block.
        if ((dirtyFlags & 0x7L) != 0) {



                if (MyActivityDetailPageVM != null) {
                    // read MyActivityDetailPageVM.activityEntity
                    MyActivityDetailPageVMActivityEntity = MyActivityDetailPageVM.activityEntity;
                }
                // Registration runs on every pass, even with a null argument, so swapping or
                // clearing the view model moves the observer off the old LiveData. Without it,
                // later entity updates would not reach onFieldChange.
                updateLiveDataRegistration(0, MyActivityDetailPageVMActivityEntity);


                if (MyActivityDetailPageVMActivityEntity != null) {
                    // read MyActivityDetailPageVM.activityEntity.getValue()
                    MyActivityDetailPageVMActivityEntityGetValue = MyActivityDetailPageVMActivityEntity.getValue();
                }


                // The view model, its LiveData or the current value may be null. In that case
                // every string stays null and the count and flag stay 0 and false. The views are
                // then cleared, except that peopleValue shows "0" and babyValue shows the
                // activity_without_child string.
                if (MyActivityDetailPageVMActivityEntityGetValue != null) {
                    // read MyActivityDetailPageVM.activityEntity.getValue().statusName
                    MyActivityDetailPageVMActivityEntityStatusName = MyActivityDetailPageVMActivityEntityGetValue.getStatusName();
                    // read MyActivityDetailPageVM.activityEntity.getValue().communityName
                    MyActivityDetailPageVMActivityEntityCommunityName = MyActivityDetailPageVMActivityEntityGetValue.getCommunityName();
                    // read MyActivityDetailPageVM.activityEntity.getValue().enrollDate
                    MyActivityDetailPageVMActivityEntityEnrollDate = MyActivityDetailPageVMActivityEntityGetValue.getEnrollDate();
                    // read MyActivityDetailPageVM.activityEntity.getValue().name
                    MyActivityDetailPageVMActivityEntityName = MyActivityDetailPageVMActivityEntityGetValue.getName();
                    // read MyActivityDetailPageVM.activityEntity.getValue().phone
                    MyActivityDetailPageVMActivityEntityPhone = MyActivityDetailPageVMActivityEntityGetValue.getPhone();
                    // read MyActivityDetailPageVM.activityEntity.getValue().enrollNum
                    MyActivityDetailPageVMActivityEntityEnrollNum = MyActivityDetailPageVMActivityEntityGetValue.getEnrollNum();
                    // read MyActivityDetailPageVM.activityEntity.getValue().hasChild
                    MyActivityDetailPageVMActivityEntityHasChild = MyActivityDetailPageVMActivityEntityGetValue.isHasChild();
                    // read MyActivityDetailPageVM.activityEntity.getValue().childNum
                    MyActivityDetailPageVMActivityEntityChildNum = MyActivityDetailPageVMActivityEntityGetValue.getChildNum();
                    // read MyActivityDetailPageVM.activityEntity.getValue().enrollRemark
                    MyActivityDetailPageVMActivityEntityEnrollRemark = MyActivityDetailPageVMActivityEntityGetValue.getEnrollRemark();
                }
                // The 0x10 and 0x8 bits note, in the local copy only, which branch of the hasChild
                // choice below is taken; they never reach mDirtyFlags.
                if((dirtyFlags & 0x7L) != 0) {
                    if(MyActivityDetailPageVMActivityEntityHasChild) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read String.valueOf(MyActivityDetailPageVM.activityEntity.getValue().enrollNum)
                MyActivityDetailPageVMActivityEntityEnrollNumString = String.valueOf(MyActivityDetailPageVMActivityEntityEnrollNum);
                // read MyActivityDetailPageVM.activityEntity.getValue().hasChild ? String.valueOf(MyActivityDetailPageVM.activityEntity.getValue().childNum) : @string/activity_without_child
                MyActivityDetailPageVMActivityEntityHasChildStringValueOfChildNumBabyValueAndroidStringActivityWithoutChild = ((MyActivityDetailPageVMActivityEntityHasChild) ? (String.valueOf(MyActivityDetailPageVMActivityEntityChildNum)) : (babyValue.getResources().getString(R.string.activity_without_child)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.babyValue, MyActivityDetailPageVMActivityEntityHasChildStringValueOfChildNumBabyValueAndroidStringActivityWithoutChild);
            // The same bits gate these writes, so all eight bound text views are refreshed
            // together from the values read above. The NestedScrollView carries no expression and
            // is never written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.communityValue, MyActivityDetailPageVMActivityEntityCommunityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enrollDateValue, MyActivityDetailPageVMActivityEntityEnrollDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, MyActivityDetailPageVMActivityEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleValue, MyActivityDetailPageVMActivityEntityEnrollNumString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneValue, MyActivityDetailPageVMActivityEntityPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkValue, MyActivityDetailPageVMActivityEntityEnrollRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, MyActivityDetailPageVMActivityEntityStatusName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MyActivityDetailPageVM.activityEntity
        flag 1 (0x2L): MyActivityDetailPageVM
        flag 2 (0x4L): null
        flag 3 (0x8L): MyActivityDetailPageVM.activityEntity.getValue().hasChild ? String.valueOf(MyActivityDetailPageVM.activityEntity.getValue().childNum) : @string/activity_without_child
        flag 4 (0x10L): MyActivityDetailPageVM.activityEntity.getValue().hasChild ? String.valueOf(MyActivityDetailPageVM.activityEntity.getValue().childNum) : @string/activity_without_child
    flag mapping end*/
    //end
}
