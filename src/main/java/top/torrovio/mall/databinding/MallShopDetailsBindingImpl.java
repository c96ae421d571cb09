/*
 * Connects the shop-details layout to a ShopDetailsViewModel so that six MutableLiveData values
 * (sale count, specification, tip, stock, name, price) show up in text views and in the visibility
 * of the out-of-stock label. The constructor maps the inflated tree into a 19-slot array, passes
 * the slots to the superclass and calls invalidateAll to schedule the first bind. Later changes
 * come in through setShopDetailsFragmentVM or onFieldChange. Each one ORs a bit into mDirtyFlags
 * under synchronized(this) and asks for a rebind. executeBindings then takes a snapshot of the
 * bits, re-reads and re-observes only the LiveData whose masks match, and writes only the views
 * that those values feed.
 */
package top.torrovio.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.mall.BR;
import top.torrovio.mall.R;

public class MallShopDetailsBindingImpl extends MallShopDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Views that have an id but no binding expression get the fixed slots
        // 8 to 18 listed here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mall_nestedscrollview2, 8);
        sViewsWithIds.put(R.id.mall_banner, 9);
        sViewsWithIds.put(R.id.mall_view, 10);
        sViewsWithIds.put(R.id.mall_view2, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.fixStatusBarToolbar, 13);
        sViewsWithIds.put(R.id.mall_view11, 14);
        sViewsWithIds.put(R.id.mall_linearlayout, 15);
        sViewsWithIds.put(R.id.shopping_car, 16);
        sViewsWithIds.put(R.id.mall_add_shopping_car, 17);
        sViewsWithIds.put(R.id.mall_buy, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MallShopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 is the root, slots 1 to 7 are views with expressions found
        // through their layout tags, and slots 8 to 18 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MallShopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count. It must match the six observer slots (0 to 5) used by
        // updateLiveDataRegistration and by the switch in onFieldChange.
        super(bindingComponent, root, 6
            , (top.torrovio.weblib.TBSWebView) bindings[12]
            , (top.torrovio.foundation.widget.FixStatusBarToolbar) bindings[13]
            , (com.allen.library.SuperButton) bindings[17]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[9]
            , (com.allen.library.SuperButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (top.torrovio.mall.widget.ShoppingCarImageView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that located views 0 to 7 during mapping are reset to null here, so the views
        // carry no binding marker once they are bound.
        this.mboundView0.setTag(null);
        this.mallSpecification.setTag(null);
        this.mallTextview.setTag(null);
        this.mallTextview2.setTag(null);
        this.mallTextview3.setTag(null);
        this.mallTextview4.setTag(null);
        this.mallTextview5.setTag(null);
        this.noStock.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind. Without it the views would keep their layout defaults
        // until some LiveData or the view model changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 is part of every mask in executeBindings
                // (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so this single bit re-reads everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x80 placed there by the constructor, counts as a pending
            // bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ShopDetailsFragmentVM == variableId) {
            setShopDetailsFragmentVM((top.torrovio.mall.viewmodel.ShopDetailsViewModel) variable);
        }
        else {
            // Returns false for any other variable id, so a caller can tell that this layout does
            // not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShopDetailsFragmentVM(@Nullable top.torrovio.mall.viewmodel.ShopDetailsViewModel ShopDetailsFragmentVM) {
        this.mShopDetailsFragmentVM = ShopDetailsFragmentVM;
        synchronized(this) {
            // Bit 0x40 is in every mask, so a new view model, or null, makes all six LiveData
            // slots re-register and all views refresh.
            mDirtyFlags |= 0x40L;
        }
        // Notifies anyone observing this binding's ShopDetailsFragmentVM property, separately from
        // the rebind request.
        notifyPropertyChanged(BR.ShopDetailsFragmentVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings passed to
        // updateLiveDataRegistration: 0 sale count, 1 specification, 2 tip, 3 stock, 4 name, 5
        // price. Returning true marks the binding dirty for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShopDetailsFragmentVMMSaleNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShopDetailsFragmentVMMSpecification((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShopDetailsFragmentVMMTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeShopDetailsFragmentVMMStock((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeShopDetailsFragmentVMMName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeShopDetailsFragmentVMMPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot changes nothing and reports no change.
        return false;
    }
    private boolean onChangeShopDetailsFragmentVMMSaleNum(androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMSaleNum, int fieldId) {
        // A LiveData change always arrives with BR._all. Any other id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Only the sale-count bit is set, so the next pass refreshes just the view under
                // mask 0xc1.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsFragmentVMMSpecification(androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMSpecification, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Specification change. The next pass refreshes only the specification text (mask
                // 0xc2).
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsFragmentVMMTip(androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Tip change. The next pass refreshes only the tip text (mask 0xc4).
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsFragmentVMMStock(androidx.lifecycle.MutableLiveData<java.lang.Integer> ShopDetailsFragmentVMMStock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Stock change. The next pass rebuilds both the stock text and the out-of-stock
                // visibility (mask 0xc8).
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsFragmentVMMName(androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Name change. The next pass refreshes only the name text (mask 0xd0).
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopDetailsFragmentVMMPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Price change. The next pass refreshes only the price text (mask 0xe0).
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the bits and clears them inside one lock. A change that arrives
            // during this pass sets new bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopDetailsFragmentVMMSaleNumGetValue = null;
        // The view model is read once into a local, so every branch in this pass uses the same
        // instance even if the setter runs at the same time.
        top.torrovio.mall.viewmodel.ShopDetailsViewModel ShopDetailsFragmentVM = mShopDetailsFragmentVM;
        java.lang.String shopDetailsFragmentVMMSpecificationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMSaleNum = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMSpecification = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMTip = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ShopDetailsFragmentVMMStock = null;
        java.lang.Integer shopDetailsFragmentVMMStockGetValue = null;
        java.lang.String mallTextview5AndroidStringMallSkuShopDetailsFragmentVMMStockGetValue = null;
        boolean shopDetailsFragmentVMMStockGetValueInt0 = false;
        int shopDetailsFragmentVMMStockGetValueInt0ViewGONEViewVISIBLE = 0;
        java.lang.String shopDetailsFragmentVMMNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMName = null;
        java.lang.String shopDetailsFragmentVMMTipGetValue = null;
        java.lang.String shopDetailsFragmentVMMPriceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ShopDetailsFragmentVMMPrice = null;

        // 0xff covers bits 0 to 7. When none are set, all the locals stay null and nothing below
        // writes to a view.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the invalidate bit, the view-model bit and the sale-count bit. Example: only
            // mSaleNum changes, the snapshot is 0x1, and this is the only read branch taken.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (ShopDetailsFragmentVM != null) {
                        // read ShopDetailsFragmentVM.mSaleNum
                        ShopDetailsFragmentVMMSaleNum = ShopDetailsFragmentVM.mSaleNum;
                    }
                    // Moves observer slot 0 to the current LiveData. With a null view model it
                    // passes null, which drops the old observer, and the text is set to null.
                    updateLiveDataRegistration(0, ShopDetailsFragmentVMMSaleNum);


                    if (ShopDetailsFragmentVMMSaleNum != null) {
                        // read ShopDetailsFragmentVM.mSaleNum.getValue()
                        shopDetailsFragmentVMMSaleNumGetValue = ShopDetailsFragmentVMMSaleNum.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (ShopDetailsFragmentVM != null) {
                        // read ShopDetailsFragmentVM.mSpecification
                        ShopDetailsFragmentVMMSpecification = ShopDetailsFragmentVM.mSpecification;
                    }
                    // Slot 1 follows the specification LiveData, and a null source unregisters it
                    // in the same way.
                    updateLiveDataRegistration(1, ShopDetailsFragmentVMMSpecification);


                    if (ShopDetailsFragmentVMMSpecification != null) {
                        // read ShopDetailsFragmentVM.mSpecification.getValue()
                        shopDetailsFragmentVMMSpecificationGetValue = ShopDetailsFragmentVMMSpecification.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (ShopDetailsFragmentVM != null) {
                        // read ShopDetailsFragmentVM.mTip
                        ShopDetailsFragmentVMMTip = ShopDetailsFragmentVM.mTip;
                    }
                    // Slot 2 follows the tip LiveData.
                    updateLiveDataRegistration(2, ShopDetailsFragmentVMMTip);


                    if (ShopDetailsFragmentVMMTip != null) {
                        // read ShopDetailsFragmentVM.mTip.getValue()
                        shopDetailsFragmentVMMTipGetValue = ShopDetailsFragmentVMMTip.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (ShopDetailsFragmentVM != null) {
                        // read ShopDetailsFragmentVM.mStock
                        ShopDetailsFragmentVMMStock = ShopDetailsFragmentVM.mStock;
                    }
                    // Slot 3 follows the stock LiveData. Its changes reach
                    // onChangeShopDetailsFragmentVMMStock.
                    updateLiveDataRegistration(3, ShopDetailsFragmentVMMStock);


                    if (ShopDetailsFragmentVMMStock != null) {
                        // read ShopDetailsFragmentVM.mStock.getValue()
                        shopDetailsFragmentVMMStockGetValue = ShopDetailsFragmentVMMStock.getValue();
                    }


                    // read (mallTextview5.getResources().getString(R.string.mall_sku)) + (ShopDetailsFragmentVM.mStock.getValue())
                    mallTextview5AndroidStringMallSkuShopDetailsFragmentVMMStockGetValue = mallTextview5.getResources().getString(R.string.mall_sku) + shopDetailsFragmentVMMStockGetValue;
                    // read ShopDetailsFragmentVM.mStock.getValue() > 0
                    shopDetailsFragmentVMMStockGetValueInt0 = (shopDetailsFragmentVMMStockGetValue != null ? shopDetailsFragmentVMMStockGetValue.intValue() : 0) > 0;
                if((dirtyFlags & 0xc8L) != 0) {
                    if(shopDetailsFragmentVMMStockGetValueInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // the out-of-stock label is hidden while stock is available
                    shopDetailsFragmentVMMStockGetValueInt0ViewGONEViewVISIBLE = ((shopDetailsFragmentVMMStockGetValueInt0) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (ShopDetailsFragmentVM != null) {
                        // read ShopDetailsFragmentVM.mName
                        ShopDetailsFragmentVMMName = ShopDetailsFragmentVM.mName;
                    }
                    // Slot 4 follows the name LiveData.
                    updateLiveDataRegistration(4, ShopDetailsFragmentVMMName);


                    if (ShopDetailsFragmentVMMName != null) {
                        // read ShopDetailsFragmentVM.mName.getValue()
                        shopDetailsFragmentVMMNameGetValue = ShopDetailsFragmentVMMName.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (ShopDetailsFragmentVM != null) {
                        // read ShopDetailsFragmentVM.mPrice
                        ShopDetailsFragmentVMMPrice = ShopDetailsFragmentVM.mPrice;
                    }
                    // Slot 5 follows the price LiveData.
                    updateLiveDataRegistration(5, ShopDetailsFragmentVMMPrice);


                    if (ShopDetailsFragmentVMMPrice != null) {
                        // read ShopDetailsFragmentVM.mPrice.getValue()
                        shopDetailsFragmentVMMPriceGetValue = ShopDetailsFragmentVMMPrice.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // The write phase uses the same masks as the read phase, so each view is touched only
            // when its own source or the view model changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallSpecification, shopDetailsFragmentVMMSpecificationGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview, shopDetailsFragmentVMMNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview2, shopDetailsFragmentVMMTipGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview3, shopDetailsFragmentVMMPriceGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview4, shopDetailsFragmentVMMSaleNumGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mallTextview5, mallTextview5AndroidStringMallSkuShopDetailsFragmentVMMStockGetValue);
            // The stock text and the label visibility come from one value, so they are updated
            // together under 0xc8.
            this.noStock.setVisibility(shopDetailsFragmentVMMStockGetValueInt0ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ShopDetailsFragmentVM.mSaleNum
        flag 1 (0x2L): ShopDetailsFragmentVM.mSpecification
        flag 2 (0x4L): ShopDetailsFragmentVM.mTip
        flag 3 (0x8L): ShopDetailsFragmentVM.mStock
        flag 4 (0x10L): ShopDetailsFragmentVM.mName
        flag 5 (0x20L): ShopDetailsFragmentVM.mPrice
        flag 6 (0x40L): ShopDetailsFragmentVM
        flag 7 (0x80L): null
        flag 8 (0x100L): ShopDetailsFragmentVM.mStock.getValue() > 0 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): ShopDetailsFragmentVM.mStock.getValue() > 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
