/*
 * Concrete binding for storedvalue_pay_result. It collects the root ConstraintLayout and five
 * id-mapped views into a slot array, passes the buttons, image and texts to the base class in
 * constructor order, and keeps the root privately. After construction it is flagged dirty and a
 * rebind is requested. The layout has no expressions reading the PayResultViewModel, so
 * executeBindings only resets the flags, and setting the view model stores it without scheduling
 * anything.
 */
package top.torrovio.storedvalue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.viewmodel.PayResultViewModel;

public class StoredvaluePayResultBindingImpl extends StoredvaluePayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: status image 1, title 2, tip 3, back button 4, refresh button 5, with slot 0
        // reserved for the root.
        sViewsWithIds.put(R.id.propertypayment_pay_status_img, 1);
        sViewsWithIds.put(R.id.propertypayment_pay_title, 2);
        sViewsWithIds.put(R.id.propertypayment_pay_tip, 3);
        sViewsWithIds.put(R.id.pay_back, 4);
        sViewsWithIds.put(R.id.pay_refresh, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public StoredvaluePayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoredvaluePayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor, for example payBack comes from slot 4
        // and the title TextView from slot 2; a wrong index here would fail the cast at runtime.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping, before setRootTag attaches this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the PayResultFragmentVM id is handled; other ids return false and are ignored.
        if (BR.PayResultFragmentVM == variableId) {
            setPayResultFragmentVM((PayResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This only stores the value; unlike invalidateAll, it does not mark the binding dirty.
     */
    public void setPayResultFragmentVM(@Nullable PayResultViewModel PayResultFragmentVM) {
        this.mPayResultFragmentVM = PayResultFragmentVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
