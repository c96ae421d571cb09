/*
 * Implements the shopping-car binding for a layout that has no binding expressions. The
 * constructor finds eight id-only views plus the root and hands them to the superclass. There are
 * no observer slots, so onFieldChange never reports a change, and executeBindings only clears the
 * dirty bits. The view model passed to setShoppingCarFragmentVM is stored for
 * getShoppingCarFragmentVM but does not affect any view.
 */
package top.torrovio.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.viewmodel.ShoppingCarViewModel;

public class MallShoppingCarBindingImpl extends MallShoppingCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by id through this table, in slots 1 to 8, and slot
        // 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_layout, 1);
        sViewsWithIds.put(R.id.recycle_view, 2);
        sViewsWithIds.put(R.id.mall_view8, 3);
        sViewsWithIds.put(R.id.mall_all_check, 4);
        sViewsWithIds.put(R.id.all_check_image, 5);
        sViewsWithIds.put(R.id.mall_buy, 6);
        sViewsWithIds.put(R.id.total_money, 7);
        sViewsWithIds.put(R.id.bottom, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MallShoppingCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MallShoppingCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this layout observes no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (Group) bindings[8]
            , (LinearLayout) bindings[4]
            , (SuperButton) bindings[6]
            , (View) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings is true until the first executeBindings pass clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than ShoppingCarFragmentVM returns false and leaves the stored model
        // unchanged.
        if (BR.ShoppingCarFragmentVM == variableId) {
            setShoppingCarFragmentVM((ShoppingCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShoppingCarFragmentVM(@Nullable ShoppingCarViewModel ShoppingCarFragmentVM) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since no view
        // reads from it.
        this.mShoppingCarFragmentVM = ShoppingCarFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no slot that could fire, so every call reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass just resets the bits, which makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
