/*
 * Drives the housebind_indentity layout from a SelectedIdentityViewModel. Three LiveData integers
 * decide which of two containers is visible, the colour of the code text, and which of the left
 * and right tabs looks selected. Changes arrive through onFieldChange or setIdentityViewModel,
 * which set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, recomputes only the sections they name and writes the results to the views. Clicks on the
 * two tabs come back through _internalCallbackOnClick and are passed on to the view model.
 */
package top.torrovio.housebind.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.housebind.BR;
import top.torrovio.housebind.R;

public class HousebindIndentityBindingImpl extends HousebindIndentityBinding implements top.torrovio.housebind.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 14 are views looked up by id. Slots 0 to 5 are not listed here; they are the
        // root, the left and right tabs, the two containers and the code text, and the constructor
        // takes them from the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bind_type, 6);
        sViewsWithIds.put(R.id.gray_band, 7);
        sViewsWithIds.put(R.id.phone_value, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.name_value, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.house_qrcode, 12);
        sViewsWithIds.put(R.id.qrcode, 13);
        sViewsWithIds.put(R.id.commit, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * mboundView3 and mboundView5 are the two containers whose visibility follows bindType: a
     * value of 2 shows mboundView3 and a value of 1 shows mboundView5.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 serves the left tab and mCallback2 the right; each hands its id back to
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;

    public HousebindIndentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HousebindIndentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observed fields: slot 0 for bindType, 1 for countdown and 2 for
        // currentSelected. These match the ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (top.torrovio.foundation.widget.FrameTextView) bindings[4]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (android.widget.Button) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the slot 0 to 5 views now that each is held in a field.
        this.codeValue.setTag(null);
        this.collapsingBar.setTag(null);
        this.left.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.right.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new top.torrovio.housebind.generated.callback.OnClickListener(this, 2);
        mCallback1 = new top.torrovio.housebind.generated.callback.OnClickListener(this, 1);
        // Sets 0x10 so that the first executeBindings fills every section and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 bindType changed, 0x2 countdown, 0x4 currentSelected, 0x8 view
                // model replaced, 0x10 everything. Assigning 0x10 rather than OR-ing it drops
                // other pending bits. That loses nothing, because every section's mask includes
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; there are no included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.identityViewModel; any other variable id returns false and
        // changes nothing.
        if (BR.identityViewModel == variableId) {
            setIdentityViewModel((top.torrovio.housebind.viewmodel.SelectedIdentityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIdentityViewModel(@Nullable top.torrovio.housebind.viewmodel.SelectedIdentityViewModel IdentityViewModel) {
        this.mIdentityViewModel = IdentityViewModel;
        synchronized(this) {
            // 0x8 lies in all three section masks (0x19, 0x1a, 0x1c), so a new model makes
            // executeBindings re-read and re-register all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.identityViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings.
        // Returning true makes the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIdentityViewModelBindType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeIdentityViewModelCountdown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeIdentityViewModelCurrentSelected((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdentityViewModelBindType(androidx.lifecycle.MutableLiveData<java.lang.Integer> IdentityViewModelBindType, int fieldId) {
        // LiveData changes are reported with BR._all. Only then is bit 0x1 set and true returned;
        // the two handlers below do the same with 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdentityViewModelCountdown(androidx.lifecycle.MutableLiveData<java.lang.Integer> IdentityViewModelCountdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIdentityViewModelCurrentSelected(androidx.lifecycle.MutableLiveData<java.lang.Integer> IdentityViewModelCurrentSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a change that lands during this
            // pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.housebind.viewmodel.SelectedIdentityViewModel identityViewModel = mIdentityViewModel;
        // Each local starts at a default. Each write block further down uses the same mask as the
        // section that computes its values, so a default is never written by mistake.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> identityViewModelBindType = null;
        java.lang.Integer identityViewModelBindTypeGetValue = null;
        boolean identityViewModelBindTypeInt1 = false;
        boolean identityViewModelBindTypeInt2 = false;
        int mboundView3Visibility = 0;
        int mboundView5Visibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> identityViewModelCountdown = null;
        java.lang.Integer identityViewModelCountdownGetValue = null;
        boolean identityViewModelCountdownInt0 = false;
        int codeValueTextColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> identityViewModelCurrentSelected = null;
        java.lang.Integer identityViewModelCurrentSelectedGetValue = null;
        boolean identityViewModelCurrentSelectedInt0 = false;
        boolean identityViewModelCurrentSelectedInt1 = false;
        int leftTextColor = 0;
        int rightTextColor = 0;
        android.graphics.drawable.Drawable leftBackground = null;
        android.graphics.drawable.Drawable rightBackground = null;

        // 0x1f is the union of the five input bits; nothing is read from the model unless at least
        // one is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers bindType, model replacement and full invalidate; this section decides
            // the two containers' visibility.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (identityViewModel != null) {
                        // read identityViewModel.bindType
                        identityViewModelBindType = identityViewModel.bindType;
                    }
                    // Watches the current bindType LiveData in slot 0, replacing any earlier
                    // registration; passing null drops it.
                    updateLiveDataRegistration(0, identityViewModelBindType);


                    if (identityViewModelBindType != null) {
                        // read identityViewModel.bindType.getValue()
                        identityViewModelBindTypeGetValue = identityViewModelBindType.getValue();
                    }
                    // safeUnbox turns a null value into 0, so a missing model or an unset LiveData
                    // counts as 0.
                    int bindTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(identityViewModelBindTypeGetValue);


                    // read identityViewModel.bindType.getValue() == 1
                    identityViewModelBindTypeInt1 = bindTypeValue == 1;
                    // read identityViewModel.bindType.getValue() == 2
                    identityViewModelBindTypeInt2 = bindTypeValue == 2;
                // These extra bits record which branch each comparison took, and they are set only
                // in the local dirtyFlags copy.
                if((dirtyFlags & 0x19L) != 0) {
                    if(identityViewModelBindTypeInt1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(identityViewModelBindTypeInt2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // Example: bindType 1 shows mboundView5 and hides mboundView3; 2 does the
                    // reverse; 0 or any other value hides both.
                    mboundView5Visibility = ((identityViewModelBindTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    mboundView3Visibility = ((identityViewModelBindTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a covers countdown, model replacement and full invalidate; only the code text
            // colour depends on it.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (identityViewModel != null) {
                        // read identityViewModel.countdown
                        identityViewModelCountdown = identityViewModel.countdown;
                    }
                    updateLiveDataRegistration(1, identityViewModelCountdown);


                    if (identityViewModelCountdown != null) {
                        // read identityViewModel.countdown.getValue()
                        identityViewModelCountdownGetValue = identityViewModelCountdown.getValue();
                    }


                    // read identityViewModel.countdown.getValue() == 0
                    identityViewModelCountdownInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(identityViewModelCountdownGetValue)) == (0);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(identityViewModelCountdownInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // A countdown of 0, which includes null, gives mainColor. Any other value,
                    // such as 5, gives foundation_color_8F8F8F.
                    codeValueTextColor = getColorFromResource(codeValue, (identityViewModelCountdownInt0) ? (R.color.mainColor) : (R.color.foundation_color_8F8F8F));
            }
            // 0x1c covers currentSelected, model replacement and full invalidate; this section
            // styles the left and right tabs.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (identityViewModel != null) {
                        // read identityViewModel.currentSelected
                        identityViewModelCurrentSelected = identityViewModel.currentSelected;
                    }
                    updateLiveDataRegistration(2, identityViewModelCurrentSelected);


                    if (identityViewModelCurrentSelected != null) {
                        // read identityViewModel.currentSelected.getValue()
                        identityViewModelCurrentSelectedGetValue = identityViewModelCurrentSelected.getValue();
                    }
                    // Unboxed the same way as bindType, so null counts as 0, which makes the left
                    // tab look selected.
                    int currentSelectedValue = androidx.databinding.ViewDataBinding.safeUnbox(identityViewModelCurrentSelectedGetValue);


                    // read identityViewModel.currentSelected.getValue() == 0
                    identityViewModelCurrentSelectedInt0 = currentSelectedValue == 0;
                    // read identityViewModel.currentSelected.getValue() == 1
                    identityViewModelCurrentSelectedInt1 = currentSelectedValue == 1;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(identityViewModelCurrentSelectedInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(identityViewModelCurrentSelectedInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(identityViewModelCurrentSelectedInt1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // Example: currentSelected 0 gives the left tab white text on its selected
                    // corner drawable and the right tab mainColor on its plain drawable. 1 swaps
                    // the two. Any other value, such as 2, leaves both tabs plain.
                    leftTextColor = getColorFromResource(left, (identityViewModelCurrentSelectedInt0) ? (R.color.foundation_color_ffffff) : (R.color.mainColor));
                    leftBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(left.getContext(), (identityViewModelCurrentSelectedInt0) ? (R.drawable.foundation_left_corner_selected) : (R.drawable.foundation_left_corner));
                    rightTextColor = getColorFromResource(right, (identityViewModelCurrentSelectedInt1) ? (R.color.foundation_color_ffffff) : (R.color.mainColor));
                    rightBackground = ((identityViewModelCurrentSelectedInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(right.getContext(), R.drawable.foundation_right_corner_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(right.getContext(), R.drawable.foundation_right_corner)));
            }
        }

        // Views are written only for sections whose bits were set, so a change to one LiveData
        // leaves the other views untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.codeValue.setTextColor(codeValueTextColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.left.setTextColor(leftTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.left, leftBackground);
            this.right.setTextColor(rightTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.right, rightBackground);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers.
        // Replacing the model does not reattach them; instead each click reads whatever model is
        // current at that moment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.left.setOnClickListener(mCallback1);
            this.right.setOnClickListener(mCallback2);
        }
    }
    // left (1) selects item 0, right (2) selects item 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with. If the model is null when the click
        // happens, the click does nothing.
        if (sourceId == 1) {
            // localize variables for thread safety
            // identityViewModel
            top.torrovio.housebind.viewmodel.SelectedIdentityViewModel identityViewModel = mIdentityViewModel;
            // identityViewModel != null
            boolean identityViewModelJavaLangObjectNull = false;



            identityViewModelJavaLangObjectNull = (identityViewModel) != (null);
            if (identityViewModelJavaLangObjectNull) {




                identityViewModel.onItemSelected(0);
            }
        } else if (sourceId == 2) {
            // localize variables for thread safety
            // identityViewModel
            top.torrovio.housebind.viewmodel.SelectedIdentityViewModel identityViewModel = mIdentityViewModel;
            // identityViewModel != null
            boolean identityViewModelJavaLangObjectNull = false;



            identityViewModelJavaLangObjectNull = (identityViewModel) != (null);
            if (identityViewModelJavaLangObjectNull) {




                identityViewModel.onItemSelected(1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
