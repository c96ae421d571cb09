/*
 * Keeps the system message details screen in step with its view model: three LiveData fields on
 * the model drive the text of two text views and the visibility of three views. Changes come in
 * two ways. The setter and the LiveData observers routed into onFieldChange only OR a bit into
 * mDirtyFlags under the instance lock, then ask for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the sources whose bits are set, refreshes the observer
 * registrations and writes only the views that depend on them.
 */
package top.torrovio.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.message.BR;
import top.torrovio.message.R;

public class MessageFragmentMessageSystemDetailsBindingImpl extends MessageFragmentMessageSystemDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression; each number is the slot the view gets
        // in the array that mapBindings fills, after slots 0 to 5, which the private constructor
        // casts to the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.message_imageview2, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public MessageFragmentMessageSystemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 9 slots; the size must stay one
        // more than the highest slot used here or in the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageFragmentMessageSystemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching ids 0 to 2 in onFieldChange and
        // in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (top.torrovio.weblib.TBSWebView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // The tags on these views were only used to find them while mapping, so they are cleared
        // and left free for other code.
        this.contentTextView.setTag(null);
        this.messageLinearlayout2.setTag(null);
        this.messageSmartrefreshlayout.setTag(null);
        this.messageTextview10.setTag(null);
        this.messageTextview9.setTag(null);
        this.messageView3.setTag(null);
        // Links the root view back to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this replaces it with the
        // single invalidate-all bit, which still selects every branch of the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask that executeBindings tests (0x19, 0x1a, 0x1c, 0x1f),
                // so all three sources are re-read and every bound view is rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable belongs to this layout; any other id leaves the binding
        // unchanged and returns false.
        if (BR.systemMessageDetailsModuleViewModel == variableId) {
            setSystemMessageDetailsModuleViewModel((top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemMessageDetailsModuleViewModel(@Nullable top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel SystemMessageDetailsModuleViewModel) {
        this.mSystemMessageDetailsModuleViewModel = SystemMessageDetailsModuleViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three read masks, so a new model re-reads all three LiveData
            // fields. With a null model all three stay null: both texts are cleared, and the error
            // Boolean unboxes to false, so the three views become VISIBLE.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this bindable property about the new model, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.systemMessageDetailsModuleViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 mBrowse, 1 mError, 2
        // mComments. Any other id marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSystemMessageDetailsModuleViewModelMBrowse((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSystemMessageDetailsModuleViewModelMError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSystemMessageDetailsModuleViewModelMComments((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSystemMessageDetailsModuleViewModelMBrowse(androidx.lifecycle.MutableLiveData<java.lang.String> SystemMessageDetailsModuleViewModelMBrowse, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is the bit set and true returned, and
        // that true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemMessageDetailsModuleViewModelMError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SystemMessageDetailsModuleViewModelMError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSystemMessageDetailsModuleViewModelMComments(androidx.lifecycle.MutableLiveData<java.lang.String> SystemMessageDetailsModuleViewModelMComments, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that comes in while the
            // views are being written sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String systemMessageDetailsModuleViewModelMBrowseGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> systemMessageDetailsModuleViewModelMBrowse = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSystemMessageDetailsModuleViewModelMErrorGetValue = false;
        java.lang.Boolean systemMessageDetailsModuleViewModelMErrorGetValue = null;
        int systemMessageDetailsModuleViewModelMErrorViewGONEViewVISIBLE = 0;
        java.lang.String systemMessageDetailsModuleViewModelMCommentsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> systemMessageDetailsModuleViewModelMError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> systemMessageDetailsModuleViewModelMComments = null;
        // Read once into a local so every branch below works with the same model.
        top.torrovio.message.viewmodel.SystemMessageDetailsModuleViewModel systemMessageDetailsModuleViewModel = mSystemMessageDetailsModuleViewModel;

        // 0x1f covers bits 0 to 4; when none of them is set, no source is read again.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is mBrowse (0x1), model (0x8) and invalidate all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (systemMessageDetailsModuleViewModel != null) {
                        // read systemMessageDetailsModuleViewModel.mBrowse
                        systemMessageDetailsModuleViewModelMBrowse = systemMessageDetailsModuleViewModel.mBrowse;
                    }
                    // Points slot 0 at whatever LiveData the current model holds, so replacing the
                    // model moves the observer to the new object; null drops the registration.
                    updateLiveDataRegistration(0, systemMessageDetailsModuleViewModelMBrowse);


                    if (systemMessageDetailsModuleViewModelMBrowse != null) {
                        // read systemMessageDetailsModuleViewModel.mBrowse.getValue()
                        systemMessageDetailsModuleViewModelMBrowseGetValue = systemMessageDetailsModuleViewModelMBrowse.getValue();
                    }
            }
            // 0x1a is mError (0x2), model (0x8) and invalidate all (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (systemMessageDetailsModuleViewModel != null) {
                        // read systemMessageDetailsModuleViewModel.mError
                        systemMessageDetailsModuleViewModelMError = systemMessageDetailsModuleViewModel.mError;
                    }
                    updateLiveDataRegistration(1, systemMessageDetailsModuleViewModelMError);


                    // A null LiveData or a null value leaves the Boolean null, which safeUnbox
                    // turns into false; false maps to VISIBLE and only true maps to GONE.
                    if (systemMessageDetailsModuleViewModelMError != null) {
                        // read systemMessageDetailsModuleViewModel.mError.getValue()
                        systemMessageDetailsModuleViewModelMErrorGetValue = systemMessageDetailsModuleViewModelMError.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(systemMessageDetailsModuleViewModel.mError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSystemMessageDetailsModuleViewModelMErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(systemMessageDetailsModuleViewModelMErrorGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSystemMessageDetailsModuleViewModelMErrorGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(systemMessageDetailsModuleViewModel.mError.getValue()) ? View.GONE : View.VISIBLE
                    systemMessageDetailsModuleViewModelMErrorViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxSystemMessageDetailsModuleViewModelMErrorGetValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0x1c is mComments (0x4), model (0x8) and invalidate all (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (systemMessageDetailsModuleViewModel != null) {
                        // read systemMessageDetailsModuleViewModel.mComments
                        systemMessageDetailsModuleViewModelMComments = systemMessageDetailsModuleViewModel.mComments;
                    }
                    updateLiveDataRegistration(2, systemMessageDetailsModuleViewModelMComments);


                    if (systemMessageDetailsModuleViewModelMComments != null) {
                        // read systemMessageDetailsModuleViewModel.mComments.getValue()
                        systemMessageDetailsModuleViewModelMCommentsGetValue = systemMessageDetailsModuleViewModelMComments.getValue();
                    }
            }
        }
        // Example: mError posting true sets 0x2. Since 0x2 & 0x1a is nonzero, the value is read as
        // true and the three views below become GONE. Since 0x2 & 0x19 and 0x2 & 0x1c are zero,
        // both texts are left untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.contentTextView.setVisibility(systemMessageDetailsModuleViewModelMErrorViewGONEViewVISIBLE);
            this.messageLinearlayout2.setVisibility(systemMessageDetailsModuleViewModelMErrorViewGONEViewVISIBLE);
            this.messageView3.setVisibility(systemMessageDetailsModuleViewModelMErrorViewGONEViewVISIBLE);
        }
        // Uses the same mask as the read above, so the text written is the one just read; a null
        // value is passed to the adapter as it is.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextview10, systemMessageDetailsModuleViewModelMBrowseGetValue);
        }
        // mComments feeds messageTextview9, while mBrowse feeds messageTextview10.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextview9, systemMessageDetailsModuleViewModelMCommentsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemMessageDetailsModuleViewModel.mBrowse
        flag 1 (0x2L): systemMessageDetailsModuleViewModel.mError
        flag 2 (0x4L): systemMessageDetailsModuleViewModel.mComments
        flag 3 (0x8L): systemMessageDetailsModuleViewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): mError value is false
        flag 6 (0x40L): mError value is true
    flag mapping end*/
}
