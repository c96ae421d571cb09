/*
 * Concrete binding for the launch layout. Construction maps the root and the two views with ids
 * into a three-slot array: index 0 is the root constraint layout, and indexes 1 and 2 are the ad
 * image and the countdown. It then marks the binding dirty and requests a rebind. A dirty flag
 * guarded by the object's lock tracks pending work. executeBindings only clears that flag and
 * writes nothing to the views, and the view model setter stores its value without requesting a
 * rebind.
 */
package top.torrovio.smarthomeplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.RoundProgressBar;
import top.torrovio.smarthomeplus.R;
import top.torrovio.smarthomeplus.viewmodel.LaunchViewModel;

public class AppFragmentLaunchBindingImpl extends AppFragmentLaunchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here match the bindings array indexes read in the private constructor, and
        // slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_image, 1);
        sViewsWithIds.put(R.id.count_down, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AppFragmentLaunchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppFragmentLaunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RoundProgressBar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flag to zero.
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
        // Variable id 84 is the only one accepted; any other id returns false to tell the caller
        // this layout lacks that variable.
        if (84 == variableId) {
            setLaunchViewModel((LaunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model only; no dirty bit is set and no rebind follows, and executeBindings does
     * not read it.
     */
    public void setLaunchViewModel(@Nullable LaunchViewModel LaunchViewModel) {
        this.mLaunchViewModel = LaunchViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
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
