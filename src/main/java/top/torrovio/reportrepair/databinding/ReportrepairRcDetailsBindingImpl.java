/*
 * Fills the repair details screen from the view model's repair record and keeps it current. The
 * constructor sorts the inflated layout into 26 view slots. Changes arrive in three ways, each
 * setting its own dirty bit: setDetailViewModel (0x2), a new value in the repairEntity LiveData
 * tracked as local field 0 (0x1), or invalidateAll (0x4). executeBindings takes and clears those
 * bits under the object lock. It then walks viewModel, repairEntity, value and repair with null
 * checks and writes six text views plus the repair type's visibility. Views reached only through
 * the id table are left for other code to fill.
 */
package top.torrovio.reportrepair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;

public class ReportrepairRcDetailsBindingImpl extends ReportrepairRcDetailsBinding {

  /**
   * The layout has no include tags, so mapBindings receives null for included layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each referenced-only view id to its slot, 7 through 25, in the bindings array. Slots 0 to
   * 6 hold the root and the six views the binding writes, which are located without this table.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image_grid_layout, 7);
    sViewsWithIds.put(R.id.voice_card_layout, 8);
    sViewsWithIds.put(R.id.voice_image, 9);
    sViewsWithIds.put(R.id.voice_time, 10);
    sViewsWithIds.put(R.id.divider2, 11);
    sViewsWithIds.put(R.id.indicator1, 12);
    sViewsWithIds.put(R.id.my_evaluation, 13);
    sViewsWithIds.put(R.id.score, 14);
    sViewsWithIds.put(R.id.star_view, 15);
    sViewsWithIds.put(R.id.name, 16);
    sViewsWithIds.put(R.id.evaluation_content, 17);
    sViewsWithIds.put(R.id.comment_group, 18);
    sViewsWithIds.put(R.id.gray_band, 19);
    sViewsWithIds.put(R.id.time_recycle, 20);
    sViewsWithIds.put(R.id.divider, 21);
    sViewsWithIds.put(R.id.repair_text, 22);
    sViewsWithIds.put(R.id.status1, 23);
    sViewsWithIds.put(R.id.repair_pay, 24);
    sViewsWithIds.put(R.id.status2, 25);
  }
  /**
   * Root ConstraintLayout taken from slot 0.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The size 26 must cover the highest slot index used below, 25, or the casts in the private
   * constructor would read past the array.
   */
  public ReportrepairRcDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 1 as the local field count because exactly one observable, the repairEntity LiveData,
   * is tracked (slot 0). Each cast index must match the slot the layout gives that view; for
   * example, title is slot 1 and content is slot 3.
   */
  private ReportrepairRcDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.Group) bindings[18]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[21]
      , (android.view.View) bindings[11]
      , (android.widget.TextView) bindings[17]
      , (android.view.View) bindings[19]
      , (top.torrovio.base.widget.NineGridView) bindings[7]
      , (android.view.View) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[16]
      , (androidx.constraintlayout.widget.Group) bindings[24]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[14]
      , (top.torrovio.foundation.widget.ViewStar) bindings[15]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (top.torrovio.base.widget.TimeLineView) bindings[20]
      , (android.widget.TextView) bindings[1]
      , (androidx.cardview.widget.CardView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.TextView) bindings[10]
      );
    // Clears the layout tags on the written views once they have been mapped, so the tags are not
    // left on the views afterwards.
    this.content.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.repairType.setTag(null);
    this.repairValue.setTag(null);
    this.subtitle.setTag(null);
    this.time.setTag(null);
    this.title.setTag(null);
    // Associates the root view with this binding so later lookups from the view return this
    // instance.
    setRootTag(root);
    // Marks everything dirty so the first binding pass fills the views even before any view model
    // is set.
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
    // Reads the flags under the same lock the setters use, so a change made on another thread is
    // seen.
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
      setDetailViewModel((top.torrovio.reportrepair.viewmodel.MyReportRepairDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The view model field is written before the lock is taken. The bit 0x2 then makes the next
   * executeBindings reread repairEntity, which also moves the LiveData observation to the new
   * model.
   */
  public void setDetailViewModel(@Nullable top.torrovio.reportrepair.viewmodel.MyReportRepairDetailViewModel DetailViewModel) {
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
        return onChangeDetailViewModelRepairEntity((androidx.lifecycle.MutableLiveData<top.torrovio.reportrepair.entity.ReportDetailEntity>) object, fieldId);
    }
    return false;
  }
  /**
   * A LiveData change arrives with fieldId BR._all; only that case sets 0x1 and asks for a rebind.
   * Other field ids are ignored.
   */
  private boolean onChangeDetailViewModelRepairEntity(androidx.lifecycle.MutableLiveData<top.torrovio.reportrepair.entity.ReportDetailEntity> DetailViewModelRepairEntity, int fieldId) {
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
    // Defaults used when any link of the chain is null: the pay amount stays 0f and the strings
    // stay null, so the text views are set to empty text.
    float detailViewModelRepairEntityRepairPayAmount = 0f;
    int repairTypeVISIBLEGONE = 0;
    top.torrovio.reportrepair.entity.ReportDetailEntity.RepairBean detailViewModelRepairEntityRepair = null;
    java.lang.String detailViewModelRepairEntityRepairStatus = null;
    java.lang.String detailViewModelRepairEntityRepairPayAmountJavaLangString = null;
    boolean detailViewModelRepairEntityRepairKindNameIsEmptyJavaLangStringObjectNull = false;
    String detailViewModelRepairEntityRepairCommunityNameDetailViewModelRepairEntityRepairHouseName = null;
    java.lang.String detailViewModelRepairEntityRepairCtDateStr = null;
    java.lang.String detailViewModelRepairEntityRepairRepairDesc = null;
    java.lang.String detailViewModelRepairEntityRepairCommunityName = null;
    java.lang.String detailViewModelRepairEntityRepairHouseName = null;
    java.lang.String detailViewModelRepairEntityRepairRepairKindName = null;
    top.torrovio.reportrepair.viewmodel.MyReportRepairDetailViewModel detailViewModel = mDetailViewModel;
    androidx.lifecycle.MutableLiveData<top.torrovio.reportrepair.entity.ReportDetailEntity> detailViewModelRepairEntity = null;
    top.torrovio.reportrepair.entity.ReportDetailEntity detailViewModelRepairEntityValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData reference null, and the observation is
                // then dropped below.
                if (detailViewModel != null) {
                    // read detailViewModel.repairEntity
                    detailViewModelRepairEntity = detailViewModel.repairEntity;
                }
                // Points observation slot 0 at the current LiveData, replacing any earlier one, so
                // a later postValue or setValue reaches onFieldChange.
                updateLiveDataRegistration(0, detailViewModelRepairEntity);


                // Only the LiveData's current value is read. A LiveData that has never been given
                // a value yields null here, and the defaults stay in place.
                if (detailViewModelRepairEntity != null) {
                    // read detailViewModel.repairEntity.getValue()
                    detailViewModelRepairEntityValue = detailViewModelRepairEntity.getValue();
                }


                if (detailViewModelRepairEntityValue != null) {
                    // read detailViewModel.repairEntity.value.repair
                    detailViewModelRepairEntityRepair = detailViewModelRepairEntityValue.getRepair();
                }


                // All seven repair fields are read together, so every write below reflects the
                // same RepairBean.
                if (detailViewModelRepairEntityRepair != null) {
                    // read detailViewModel.repairEntity.value.repair.payAmount
                    detailViewModelRepairEntityRepairPayAmount = detailViewModelRepairEntityRepair.getPayAmount();
                    // read detailViewModel.repairEntity.value.repair.communityName
                    detailViewModelRepairEntityRepairCommunityName = detailViewModelRepairEntityRepair.getCommunityName();
                    // read detailViewModel.repairEntity.value.repair.status
                    detailViewModelRepairEntityRepairStatus = detailViewModelRepairEntityRepair.getStatus();
                    // read detailViewModel.repairEntity.value.repair.houseName
                    detailViewModelRepairEntityRepairHouseName = detailViewModelRepairEntityRepair.getHouseName();
                    // read detailViewModel.repairEntity.value.repair.ctDateStr
                    detailViewModelRepairEntityRepairCtDateStr = detailViewModelRepairEntityRepair.getCtDateStr();
                    // read detailViewModel.repairEntity.value.repair.repairDesc
                    detailViewModelRepairEntityRepairRepairDesc = detailViewModelRepairEntityRepair.getRepairDesc();
                    // read detailViewModel.repairEntity.value.repair.repairKindName
                    detailViewModelRepairEntityRepairRepairKindName = detailViewModelRepairEntityRepair.getRepairKindName();
                }


                // read String.format(@string/reportrepair_pay_value, detailViewModel.repairEntity.value.repair.payAmount)
                detailViewModelRepairEntityRepairPayAmountJavaLangString = java.lang.String.format(repairValue.getResources().getString(R.string.reportrepair_pay_value), detailViewModelRepairEntityRepairPayAmount);
                // read (detailViewModel.repairEntity.value.repair.communityName) + (detailViewModel.repairEntity.value.repair.houseName)
                detailViewModelRepairEntityRepairCommunityNameDetailViewModelRepairEntityRepairHouseName = (detailViewModelRepairEntityRepairCommunityName) + (detailViewModelRepairEntityRepairHouseName);


                // read TextUtils.isEmpty(detailViewModel.repairEntity.value.repair.repairKindName)
                detailViewModelRepairEntityRepairKindNameIsEmptyJavaLangStringObjectNull = android.text.TextUtils.isEmpty(detailViewModelRepairEntityRepairRepairKindName);
        if((dirtyFlags & 0x7L) != 0) {
            if(detailViewModelRepairEntityRepairKindNameIsEmptyJavaLangStringObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // hide the repair type when it has no name
        repairTypeVISIBLEGONE = ((detailViewModelRepairEntityRepairKindNameIsEmptyJavaLangStringObjectNull) ? (8) : (0));
    }
    // Any dirty bit rewrites all bound views, because they all depend on the same chain of
    // objects.
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.content, detailViewModelRepairEntityRepairRepairDesc);
        // The kind name is set even when the view is about to be hidden, so the stored text always
        // matches the current record.
        TextViewBindingAdapter.setText(this.repairType, detailViewModelRepairEntityRepairRepairKindName);
        this.repairType.setVisibility(repairTypeVISIBLEGONE);
        // The text comes from a string resource used as a format pattern, with the float as its
        // argument. With no repair loaded, the argument is 0f.
        TextViewBindingAdapter.setText(this.repairValue, detailViewModelRepairEntityRepairPayAmountJavaLangString);
        TextViewBindingAdapter.setText(this.subtitle, detailViewModelRepairEntityRepairStatus);
        TextViewBindingAdapter.setText(this.time, detailViewModelRepairEntityRepairCtDateStr);
        // The title joins community and house with no separator; for example, "Garden" and "3-201"
        // give "Garden3-201".
        TextViewBindingAdapter.setText(this.title, detailViewModelRepairEntityRepairCommunityNameDetailViewModelRepairEntityRepairHouseName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
