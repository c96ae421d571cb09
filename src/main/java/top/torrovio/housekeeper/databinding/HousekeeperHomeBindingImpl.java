/*
 * The concrete binding for the housekeeper home layout. A static table sends header image, header
 * list and indicator to slots 1 to 3, and the root FrameLayout fills slot 0 and becomes the
 * rootView field, so no separate root reference is kept. The public constructor maps the views
 * once and the private one passes them up. A dirty mask links invalidateAll, which sets it and
 * requests a rebind, hasPendingBindings, which reads it, and executeBindings, which clears it and
 * updates no views.
 */
package top.torrovio.housekeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.gridlayoutmanager.PageIndicatorView;
import top.torrovio.housekeeper.BR;
import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.viewmodel.HousekeeperHomeViewModel;

public class HousekeeperHomeBindingImpl extends HousekeeperHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_image, 1);
    sViewsWithIds.put(R.id.header_recycle, 2);
    sViewsWithIds.put(R.id.indicator, 3);
  }

  public HousekeeperHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the bindings array length, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HousekeeperHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[2]
        , (PageIndicatorView) bindings[3]
        , (FrameLayout) bindings[0]
        );
    // The root is already held as rootView, so its tag is cleared through that field before
    // setRootTag records the binding.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Nonzero means pending until executeBindings runs.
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
    // The id checked here is BR.housekeeperHomeVM in lower camel case, so callers must pass that
    // constant; any other id returns false.
    if (BR.housekeeperHomeVM == variableId) {
      setHousekeeperHomeVM((HousekeeperHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    /**
     * Only stores the reference; the mask is untouched, so nothing is scheduled.
     */
    public void setHousekeeperHomeVM(@Nullable HousekeeperHomeViewModel housekeeperHomeVM) {
      this.mHousekeeperHomeVM = housekeeperHomeVM;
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
