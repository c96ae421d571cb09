/*
 * Binds the views of R.layout's pay-result layout to typed fields. The public constructor calls
 * mapBindings to walk the inflated tree into an eight-slot array. The private constructor passes
 * those slots, cast to their view types, to the abstract parent. After that the class only tracks
 * dirty state in mDirtyFlags under the instance lock. executeBindings clears that state without
 * touching any view, because no expression here reads the view model.
 */
package top.torrovio.feature.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.pay.viewmodel.PayResultViewModel;

public class FeatureFragmentPayResultBindingImpl extends FeatureFragmentPayResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.propertypayment_check_pay, 1);
        sViewsWithIds.put(R.id.propertypayment_back_home, 2);
        sViewsWithIds.put(R.id.propertypayment_pay_status_img, 3);
        sViewsWithIds.put(R.id.propertypayment_pay_title, 4);
        sViewsWithIds.put(R.id.propertypayment_pay_tip, 5);
        sViewsWithIds.put(R.id.propertypayment_pay_again, 6);
        sViewsWithIds.put(R.id.propertypayment_pay_back, 7);
    }

    public FeatureFragmentPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must exceed the highest slot index in sViewsWithIds (7), or mapBindings
        // cannot store that view; adding an id at index 8 needs a count of 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeatureFragmentPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // has no cases. The casts follow the parent's parameter order, not slot order; for example
        // bindings[2] is passed before bindings[1].
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to find the root view, so the view's tag is free
        // for other use.
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled binding pass sees a
        // fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with flag 1, the
                // invalidate-all bit of the mapping below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so a caller can tell that this layout has no such
        // variable.
        if (BR.payResultViewModel == variableId) {
            setPayResultViewModel((PayResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayResultViewModel(@Nullable PayResultViewModel PayResultViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind, so assigning a
        // view model changes nothing on screen.
        this.mPayResultViewModel = PayResultViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits, so hasPendingBindings returns false after the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payResultViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
