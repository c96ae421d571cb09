/*
 * Keeps the order-details screen in step with its view model: six string LiveData fields fill the
 * status name, name, address, remark, code and date text views, and an empty remark hides a
 * constraint Group. Changes are tracked in the bitmask mDirtyFlags, where bits 0x1 to 0x20 mark
 * one LiveData each, 0x40 a new view model and 0x80 a full refresh. setOrderDetailsFragmentVM,
 * invalidateAll and the change handlers only set bits and request a rebind; executeBindings later
 * takes and clears the bits, re-reads and re-registers the affected LiveData, and writes only the
 * views whose bits were set.
 */
package top.torrovio.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.OrderDetailsViewModel;

public class MallOrderDetailsBindingImpl extends MallOrderDetailsBinding {

  /**
   * No included layouts, so mapBindings has no nested bindings to build.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the ids of views that carry no expressions to slots 8 to 23 of the bindings array; slots
   * 0 to 7 hold the views with expressions, whose binding tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mall_view9, 8);
    sViewsWithIds.put(R.id.image, 9);
    sViewsWithIds.put(R.id.mall_cardview, 10);
    sViewsWithIds.put(R.id.mall_imageview7, 11);
    sViewsWithIds.put(R.id.mall_nestedscrollview3, 12);
    sViewsWithIds.put(R.id.recycle_view, 13);
    sViewsWithIds.put(R.id.mall_view10, 14);
    sViewsWithIds.put(R.id.mall_view13, 15);
    sViewsWithIds.put(R.id.mall_textview8, 16);
    sViewsWithIds.put(R.id.mall_textview9, 17);
    sViewsWithIds.put(R.id.mall_view14, 18);
    sViewsWithIds.put(R.id.total, 19);
    sViewsWithIds.put(R.id.confirm, 20);
    sViewsWithIds.put(R.id.pay, 21);
    sViewsWithIds.put(R.id.cancel, 22);
    sViewsWithIds.put(R.id.refund, 23);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.Group mboundView5;

  /**
   * mapBindings walks the root's view tree and fills a 24-slot array, one slot for each index 0 to
   * 23 read below.
   */
  public MallOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  /**
   * The 6 passed up is the number of LiveData observer slots, 0 to 5, used by
   * updateLiveDataRegistration and onFieldChange. Each bindings slot is cast to the type of the
   * matching base-class field, so the slot numbers here must agree with sViewsWithIds and the
   * layout's tags.
   */
  private MallOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 6
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[19]
        );
    // The tags only served to find these views during mapping; clearing them leaves each view's
    // tag free.
    this.addr.setTag(null);
    this.code.setTag(null);
    this.container.setTag(null);
    this.date.setTag(null);
    // The Group at slot 5 has no public field in the base class, so it is kept here for the remark
    // visibility update.
    this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
    this.mboundView5.setTag(null);
    this.name.setTag(null);
    this.remark.setTag(null);
    this.statusName.setTag(null);
    // Links the root view to this binding so later binding lookups on that root find it.
    setRootTag(root);
    // Sets 0x80 and schedules the first pass, so the views get their initial values even before a
    // view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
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
    if (BR.OrderDetailsFragmentVM == variableId) {
      setOrderDetailsFragmentVM((OrderDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x40 is in every update mask, so a new or null view model makes the next pass re-read and
   * re-register all six LiveData. requestRebind schedules executeBindings instead of running it
   * here, so several calls before the next pass lead to one update.
   */
  public void setOrderDetailsFragmentVM(@Nullable OrderDetailsViewModel OrderDetailsFragmentVM) {
    this.mOrderDetailsFragmentVM = OrderDetailsFragmentVM;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.OrderDetailsFragmentVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOrderDetailsFragmentVMMRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeOrderDetailsFragmentVMMStatusName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeOrderDetailsFragmentVMMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeOrderDetailsFragmentVMMDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeOrderDetailsFragmentVMMAddr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeOrderDetailsFragmentVMMCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData reports its changes with BR._all, so only that id marks bit 0x1; returning true makes
   * the base class request a rebind, while false leaves the flags untouched.
   */
  private boolean onChangeOrderDetailsFragmentVMMRemark(androidx.lifecycle.MutableLiveData<java.lang.String> OrderDetailsFragmentVMMRemark, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks bit 0x2, which mask 0xc2 uses both to re-read mStatusName and to set the statusName
   * text.
   */
  private boolean onChangeOrderDetailsFragmentVMMStatusName(androidx.lifecycle.MutableLiveData<java.lang.String> OrderDetailsFragmentVMMStatusName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks bit 0x4, matched by mask 0xc4 for the name text.
   */
  private boolean onChangeOrderDetailsFragmentVMMName(androidx.lifecycle.MutableLiveData<java.lang.String> OrderDetailsFragmentVMMName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks bit 0x8, matched by mask 0xc8 for the date text.
   */
  private boolean onChangeOrderDetailsFragmentVMMDate(androidx.lifecycle.MutableLiveData<java.lang.String> OrderDetailsFragmentVMMDate, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks bit 0x10, matched by mask 0xd0 for the address text.
   */
  private boolean onChangeOrderDetailsFragmentVMMAddr(androidx.lifecycle.MutableLiveData<java.lang.String> OrderDetailsFragmentVMMAddr, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Marks bit 0x20, matched by mask 0xe0 for the code text.
   */
  private boolean onChangeOrderDetailsFragmentVMMCode(androidx.lifecycle.MutableLiveData<java.lang.String> OrderDetailsFragmentVMMCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a LiveData change that lands while the
    // views are being written sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All locals start as null, false or 0; with a null view model they stay that way, so every
    // text view is set to null and the remark counts as empty.
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMStatusNameGet = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMDateGet = null;
    int orderDetailsFragmentVMMRemarkEmptyViewGONEViewVISIBLE = 0;
    top.torrovio.mall.viewmodel.OrderDetailsViewModel orderDetailsFragmentVM = mOrderDetailsFragmentVM;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMNameGet = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMAddrGet = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMRemarkGet = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMCodeGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> orderDetailsFragmentVMMRemark = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> orderDetailsFragmentVMMStatusName = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> orderDetailsFragmentVMMName = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> orderDetailsFragmentVMMDate = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> orderDetailsFragmentVMMAddr = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> orderDetailsFragmentVMMCode = null;
    boolean textUtilsIsEmptyOrderDetailsFragmentVMMRemarkGet = false;

    // 0xff covers bits 0 to 7, every bit that can be set from outside this method.
    if ((dirtyFlags & 0xffL) != 0) {


      // 0xc1 is the remark bit 0x1 plus 0x40 and 0x80; each block below pairs its own field's bit
      // with those two the same way.
      if ((dirtyFlags & 0xc1L) != 0) {

            if (orderDetailsFragmentVM != null) {
              // read orderDetailsFragmentVM.mRemark
              orderDetailsFragmentVMMRemark = (androidx.lifecycle.MutableLiveData<java.lang.String>) orderDetailsFragmentVM.mRemark;
            }
            // Moves observer slot 0 to the current mRemark, or detaches it when that is null, so
            // replacing the view model stops updates from the old LiveData. Observation only runs
            // once a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, orderDetailsFragmentVMMRemark);


            if (orderDetailsFragmentVMMRemark != null) {
              // read orderDetailsFragmentVM.mRemark.getValue()
              androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMRemarkGet = orderDetailsFragmentVMMRemark.getValue();
            }


        // TextUtils.isEmpty is true for null and for an empty string, so a null view model, a null
        // remark and "" all give View.GONE, while a remark such as "ok" gives View.VISIBLE.
        textUtilsIsEmptyOrderDetailsFragmentVMMRemarkGet = android.text.TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMRemarkGet);
        if ((dirtyFlags & 0xc1L) != 0) {
          if (textUtilsIsEmptyOrderDetailsFragmentVMMRemarkGet) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }
        // the remark group is hidden when there is no remark
        orderDetailsFragmentVMMRemarkEmptyViewGONEViewVISIBLE = textUtilsIsEmptyOrderDetailsFragmentVMMRemarkGet ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0xc2L) != 0) {

            if (orderDetailsFragmentVM != null) {
              // read orderDetailsFragmentVM.mStatusName
              orderDetailsFragmentVMMStatusName = (androidx.lifecycle.MutableLiveData<java.lang.String>) orderDetailsFragmentVM.mStatusName;
            }
            updateLiveDataRegistration(1, orderDetailsFragmentVMMStatusName);


            if (orderDetailsFragmentVMMStatusName != null) {
              // read orderDetailsFragmentVM.mStatusName.getValue()
              androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMStatusNameGet = orderDetailsFragmentVMMStatusName.getValue();
            }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

            if (orderDetailsFragmentVM != null) {
              // read orderDetailsFragmentVM.mName
              orderDetailsFragmentVMMName = (androidx.lifecycle.MutableLiveData<java.lang.String>) orderDetailsFragmentVM.mName;
            }
            updateLiveDataRegistration(2, orderDetailsFragmentVMMName);


            if (orderDetailsFragmentVMMName != null) {
              // read orderDetailsFragmentVM.mName.getValue()
              androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMNameGet = orderDetailsFragmentVMMName.getValue();
            }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

            if (orderDetailsFragmentVM != null) {
              // read orderDetailsFragmentVM.mDate
              orderDetailsFragmentVMMDate = (androidx.lifecycle.MutableLiveData<java.lang.String>) orderDetailsFragmentVM.mDate;
            }
            updateLiveDataRegistration(3, orderDetailsFragmentVMMDate);


            if (orderDetailsFragmentVMMDate != null) {
              // read orderDetailsFragmentVM.mDate.getValue()
              androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMDateGet = orderDetailsFragmentVMMDate.getValue();
            }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

            if (orderDetailsFragmentVM != null) {
              // read orderDetailsFragmentVM.mAddr
              orderDetailsFragmentVMMAddr = (androidx.lifecycle.MutableLiveData<java.lang.String>) orderDetailsFragmentVM.mAddr;
            }
            updateLiveDataRegistration(4, orderDetailsFragmentVMMAddr);


            if (orderDetailsFragmentVMMAddr != null) {
              // read orderDetailsFragmentVM.mAddr.getValue()
              androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMAddrGet = orderDetailsFragmentVMMAddr.getValue();
            }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

            if (orderDetailsFragmentVM != null) {
              // read orderDetailsFragmentVM.mCode
              orderDetailsFragmentVMMCode = (androidx.lifecycle.MutableLiveData<java.lang.String>) orderDetailsFragmentVM.mCode;
            }
            updateLiveDataRegistration(5, orderDetailsFragmentVMMCode);


            if (orderDetailsFragmentVMMCode != null) {
              // read orderDetailsFragmentVM.mCode.getValue()
              androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMCodeGet = orderDetailsFragmentVMMCode.getValue();
            }
      }
    }
    // Each view is written under the same mask that re-read its value, so no view is set from a
    // stale local. Example: if only mAddr changed, dirtyFlags is 0x10, only the 0xd0 test passes
    // and only the addr text is rewritten.
    if ((dirtyFlags & 0xd0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addr, androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMAddrGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMCodeGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMDateGet);
    }
    // Visibility and text change together, so a remark that becomes empty both clears the text and
    // hides its Group.
    if ((dirtyFlags & 0xc1L) != 0) {

      this.mboundView5.setVisibility(orderDetailsFragmentVMMRemarkEmptyViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remark, androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMRemarkGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMNameGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusName, androidxDatabindingViewDataBindingSafeUnboxOrderDetailsFragmentVMMStatusNameGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): OrderDetailsFragmentVM.mRemark
      flag 1 (0x2L): OrderDetailsFragmentVM.mStatusName
      flag 2 (0x4L): OrderDetailsFragmentVM.mName
      flag 3 (0x8L): OrderDetailsFragmentVM.mDate
      flag 4 (0x10L): OrderDetailsFragmentVM.mAddr
      flag 5 (0x20L): OrderDetailsFragmentVM.mCode
      flag 6 (0x40L): OrderDetailsFragmentVM
      flag 7 (0x80L): null
      flag 8 (0x100L): OrderDetailsFragmentVM.mRemark not empty
      flag 9 (0x200L): OrderDetailsFragmentVM.mRemark empty
    flag mapping end*/
}
