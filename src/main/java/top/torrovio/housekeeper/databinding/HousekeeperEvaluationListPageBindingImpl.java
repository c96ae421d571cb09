/*
 * The concrete binding for the evaluation list page. A static table sends the list id to slot 1
 * and the bottom layout id to slot 2, with slot 0 as the root ConstraintLayout. The public
 * constructor fills that array once through mapBindings, and the private constructor passes the
 * views up in the order the superclass expects. A single long dirty mask tracks pending work:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * only clears it without touching any view.
 */
package top.torrovio.housekeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.housekeeper.BR;
import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.viewmodel.EvaluationListPageViewModel;

public class HousekeeperEvaluationListPageBindingImpl extends HousekeeperEvaluationListPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indexes cast in the private constructor.
    sViewsWithIds.put(R.id.evaluation_list, 1);
    sViewsWithIds.put(R.id.bottom_layout, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public HousekeeperEvaluationListPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length that mapBindings fills, covering slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HousekeeperEvaluationListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared once mapping is done, and setRootTag then records this binding on
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to zero.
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
    if (BR.EvaluationListPageVM == variableId) {
      setEvaluationListPageVM((EvaluationListPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setEvaluationListPageVM(@Nullable EvaluationListPageViewModel EvaluationListPageVM) {
      this.mEvaluationListPageVM = EvaluationListPageVM;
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
