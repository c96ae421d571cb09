/*
 * Backs the wonderful-review layout, whose root is a SmartRefreshLayout wrapping a RecyclerView,
 * and exposes those two views as fields. No layout expression reads the WonderfulReviewFragmentVM
 * variable. Setting it only stores the reference, nothing is observed, and executeBindings just
 * clears the dirty flags.
 */
package top.torrovio.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;

public class ActivityWonderfulReviewBindingImpl extends ActivityWonderfulReviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // recycle_view has an id but no expression, so it is found by id at slot 1; slot 0 is the
    // tagged root.
    sViewsWithIds.put(R.id.recycle_view, 1);
  }

  public ActivityWonderfulReviewBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root and the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityWonderfulReviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    this.smartLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; the pending bind only resets it, since no view value
        // depends on it.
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
    if (BR.WonderfulReviewFragmentVM == variableId) {
      setWonderfulReviewFragmentVM((top.torrovio.activity.viewmodel.WonderfulReviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWonderfulReviewFragmentVM(@Nullable top.torrovio.activity.viewmodel.WonderfulReviewViewModel wonderfulReviewFragmentVM) {
    // Stores the reference only: no dirty bit is set and no rebind is requested. The views are
    // unaffected, and getWonderfulReviewFragmentVM returns this value.
    this.mWonderfulReviewFragmentVM = wonderfulReviewFragmentVM;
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
  /* flag mapping
      flag 0 (0x1L): WonderfulReviewFragmentVM
      flag 1 (0x2L): null
    flag mapping end*/
}
