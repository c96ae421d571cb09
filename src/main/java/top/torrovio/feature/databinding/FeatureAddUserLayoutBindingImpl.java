/*
 * Binds the add-user layout to an AddUserViewModel. The views left and right get selected colours
 * and backgrounds when the model's currentSelected LiveData holds 4 or 5, and clicking them calls
 * onItemSelected with 4 or 5. Pending work is tracked in the mDirtyFlags bitmask: 0x1 means the
 * LiveData changed, 0x2 means a new model was set and 0x4 means a full invalidation. Each change
 * sets its bit and asks for a rebind. executeBindings later takes and clears the mask under the
 * object lock and repaints. Click listeners are attached only in a pass that carries 0x4.
 */
package top.torrovio.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureAddUserLayoutBindingImpl extends FeatureAddUserLayoutBinding implements top.torrovio.feature.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views used only by id get fixed slots 3 to 6 in the bindings array; slots 0 to 2, which
        // hold the root bar, left and right, are found through their binding tags instead.
        sViewsWithIds.put(R.id.gray_band, 3);
        sViewsWithIds.put(R.id.bind_type, 4);
        sViewsWithIds.put(R.id.phone_value, 5);
        sViewsWithIds.put(R.id.commit, 6);
    }

    // views
    // variables
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener for left; it and mCallback2 forward clicks to _internalCallbackOnClick with source
     * ids 1 and 2, and the id picks the value passed to the model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FeatureAddUserLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, cover the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeatureAddUserLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 tracks the currentSelected LiveData, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (top.torrovio.foundation.widget.PhoneEditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so the tags do not remain on
        // the views.
        this.collapsingBar.setTag(null);
        this.left.setTag(null);
        this.right.setTag(null);
        // Links the root view to this binding, so later lookups on that view return this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new top.torrovio.feature.generated.callback.OnClickListener(this, 2);
        mCallback1 = new top.torrovio.feature.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, because the first pass it requests attaches them to
        // left and right.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the field begins with every bit set, and 0x4 alone
                // already makes executeBindings recompute everything and attach the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a new model, a LiveData change or an invalidation,
            // means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the userVM variable is accepted; any other id returns false and leaves the state
        // untouched.
        if (BR.userVM == variableId) {
            setUserVM((top.torrovio.feature.property.viewmodel.AddUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserVM(@Nullable top.torrovio.feature.property.viewmodel.AddUserViewModel UserVM) {
        // The field is stored before the flag is raised, so the pass that requestRebind schedules
        // sees the new model; nothing is drawn during this call.
        this.mUserVM = UserVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the single observed field, so every other slot id reports no change.
                return onChangeUserVMCurrentSelected((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserVMCurrentSelected(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserVMCurrentSelected, int fieldId) {
        // Only a BR._all notice marks the LiveData bit, and returning true lets the base class
        // schedule a rebind; any other field id is ignored.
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
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets a fresh bit and schedules another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        top.torrovio.feature.property.viewmodel.AddUserViewModel userVM = mUserVM;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> userVMCurrentSelected = null;
        java.lang.Integer userVMCurrentSelectedGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxUserVMCurrentSelectedGetValue = 0;
        boolean userVMCurrentSelectedInt4 = false;
        boolean userVMCurrentSelectedInt5 = false;
        int leftTextColor = 0;
        int rightTextColor = 0;
        android.graphics.drawable.Drawable leftBackground = null;
        android.graphics.drawable.Drawable rightBackground = null;

        // Any of the three low bits leads to the same full recompute; no narrower path exists for
        // a change to just one of them.
        if ((dirtyFlags & 0x7L) != 0) {



                if (userVM != null) {
                    // read userVM.currentSelected
                    userVMCurrentSelected = userVM.currentSelected;
                }
                // Re-points observation slot 0 at the current model's LiveData, or drops it when
                // there is no model, so replacing the model stops updates from the old one.
                updateLiveDataRegistration(0, userVMCurrentSelected);


                if (userVMCurrentSelected != null) {
                    // read userVM.currentSelected.getValue()
                    userVMCurrentSelectedGetValue = userVMCurrentSelected.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(userVM.currentSelected.getValue())
                androidxDatabindingViewDataBindingSafeUnboxUserVMCurrentSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userVMCurrentSelectedGetValue);


                // read userVM.currentSelected.getValue() == 4
                userVMCurrentSelectedInt4 = (androidxDatabindingViewDataBindingSafeUnboxUserVMCurrentSelectedGetValue) == (4);
                // read userVM.currentSelected.getValue() == 5
                userVMCurrentSelectedInt5 = (androidxDatabindingViewDataBindingSafeUnboxUserVMCurrentSelectedGetValue) == (5);
            if((dirtyFlags & 0x7L) != 0) {
                if(userVMCurrentSelectedInt4) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(userVMCurrentSelectedInt5) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read userVM.currentSelected.getValue() == 4 ? @android:color/white : @color/mainColor
                leftTextColor = ((userVMCurrentSelectedInt4) ? (getColorFromResource(left, android.R.color.white)) : (getColorFromResource(left, R.color.mainColor)));
                // read userVM.currentSelected.getValue() == 4 ? @drawable/foundation_left_corner_selected : @drawable/foundation_left_corner
                leftBackground = ((userVMCurrentSelectedInt4) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(left.getContext(), R.drawable.foundation_left_corner_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(left.getContext(), R.drawable.foundation_left_corner)));
                // read userVM.currentSelected.getValue() == 5 ? @android:color/white : @color/mainColor
                rightTextColor = ((userVMCurrentSelectedInt5) ? (getColorFromResource(right, android.R.color.white)) : (getColorFromResource(right, R.color.mainColor)));
                // read userVM.currentSelected.getValue() == 5 ? @drawable/foundation_right_corner_selected : @drawable/foundation_right_corner
                rightBackground = ((userVMCurrentSelectedInt5) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(right.getContext(), R.drawable.foundation_right_corner_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(right.getContext(), R.drawable.foundation_right_corner)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.left, leftBackground);
            // Applied on every pass that carries any of 0x7, including the first, even when the
            // computed values equal what is already shown.
            this.left.setTextColor(leftTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.right, rightBackground);
            this.right.setTextColor(rightTextColor);
        }
        // Only full invalidations attach listeners. A later setUserVM does not reattach them, and
        // it does not need to, because the callbacks read mUserVM at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.left.setOnClickListener(mCallback1);
            this.right.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // userVM
                top.torrovio.feature.property.viewmodel.AddUserViewModel userVM = mUserVM;
                // userVM != null
                boolean userVMJavaLangObjectNull = false;



                // A click before any model is set does nothing.
                userVMJavaLangObjectNull = (userVM) != (null);
                if (userVMJavaLangObjectNull) {



                    // 4 is the value the bindings treat as left selected; the styling changes only
                    // after currentSelected reports it and a new pass runs.
                    userVM.onItemSelected(4);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // userVM
                top.torrovio.feature.property.viewmodel.AddUserViewModel userVM = mUserVM;
                // userVM != null
                boolean userVMJavaLangObjectNull = false;



                userVMJavaLangObjectNull = (userVM) != (null);
                if (userVMJavaLangObjectNull) {



                    // The same for right with 5; clicking the side that is already selected still
                    // calls the model.
                    userVM.onItemSelected(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userVM.currentSelected
        flag 1 (0x2L): userVM
        flag 2 (0x4L): null
        flag 3 (0x8L): userVM.currentSelected.getValue() == 4 ? @android:color/white : @color/mainColor
        flag 4 (0x10L): userVM.currentSelected.getValue() == 4 ? @android:color/white : @color/mainColor
        flag 5 (0x20L): userVM.currentSelected.getValue() == 4 ? @drawable/foundation_left_corner_selected : @drawable/foundation_left_corner
        flag 6 (0x40L): userVM.currentSelected.getValue() == 4 ? @drawable/foundation_left_corner_selected : @drawable/foundation_left_corner
        flag 7 (0x80L): userVM.currentSelected.getValue() == 5 ? @android:color/white : @color/mainColor
        flag 8 (0x100L): userVM.currentSelected.getValue() == 5 ? @android:color/white : @color/mainColor
        flag 9 (0x200L): userVM.currentSelected.getValue() == 5 ? @drawable/foundation_right_corner_selected : @drawable/foundation_right_corner
        flag 10 (0x400L): userVM.currentSelected.getValue() == 5 ? @drawable/foundation_right_corner_selected : @drawable/foundation_right_corner
    flag mapping end*/
    //end
}
