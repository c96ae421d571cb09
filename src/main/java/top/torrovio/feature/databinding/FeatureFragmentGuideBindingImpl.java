/*
 * Wires the guide fragment layout into a concrete binding. The constructor maps the inflated tree
 * into a five-slot array, hands four of the views to the parent and keeps the ConstraintLayout
 * root itself. It then tags the root and requests a first rebind. The dirty-flag word tracks
 * whether a rebind is pending. The bound module is stored but observed for no field changes.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

public class FeatureFragmentGuideBindingImpl extends FeatureFragmentGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.first_frame, 2);
        sViewsWithIds.put(R.id.feature_login, 3);
        sViewsWithIds.put(R.id.feature_login_guest, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeatureFragmentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus four views with ids; it must stay one above the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FeatureFragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order: the
        // button comes from slot 3, guest text from 4, image from 2 and video view from 1.
        // Swapping two of them fails the casts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (top.torrovio.feature.login.widget.FullScreenVideoView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the inflation marker tag from the root before setRootTag records this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes flag 1 (0x2L), which keeps hasPendingBindings true until executeBindings
                // resets the word to 0.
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
        // An id other than BR.guideViewModule returns false without touching the binding; a value
        // of a different type throws ClassCastException at the cast.
        if (BR.guideViewModule == variableId) {
            setGuideViewModule((top.torrovio.feature.login.viewmodel.GuideViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideViewModule(@Nullable top.torrovio.feature.login.viewmodel.GuideViewModule GuideViewModule) {
        this.mGuideViewModule = GuideViewModule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch reflects a local field count of 0, so no observed field change ever
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as invalidateAll keeps a concurrent
            // invalidate from being half-seen by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guideViewModule
        flag 1 (0x2L): null
    flag mapping end*/
}
