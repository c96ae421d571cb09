/*
 * The concrete binding for the evaluation page. A static table puts avatar, name, name tag, star
 * and suggestions in slots 1 to 5, with slot 0 as the root ConstraintLayout. The public
 * constructor runs mapBindings once, and the private one casts each slot and hands the views to
 * the superclass. One dirty mask coordinates the calls: invalidateAll sets it and requests a
 * rebind, hasPendingBindings checks it, and executeBindings clears it while updating no views.
 */
package top.torrovio.housekeeper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CanScrollContentEditText;
import top.torrovio.foundation.widget.ViewStar;
import top.torrovio.housekeeper.BR;
import top.torrovio.housekeeper.R;
import top.torrovio.housekeeper.viewmodel.EvaluationPageViewModel;

public class HousekeeperEvaluationPageBindingImpl extends HousekeeperEvaluationPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // A new id added here needs its own slot, a matching cast in the private constructor and a
    // larger size passed to mapBindings.
    sViewsWithIds.put(R.id.avatar, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.name_tag, 3);
    sViewsWithIds.put(R.id.star, 4);
    sViewsWithIds.put(R.id.suggestions, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public HousekeeperEvaluationPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the bindings array length, enough for slots 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HousekeeperEvaluationPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ViewStar) bindings[4]
        , (CanScrollContentEditText) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes to the mask happen under the instance lock because a rebind may run on another
        // thread than the caller.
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
    // Only BR.EvaluationPageVM is accepted; other ids return false, and a
    // non-EvaluationPageViewModel under this id throws on the cast.
    if (BR.EvaluationPageVM == variableId) {
      setEvaluationPageVM((EvaluationPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    /**
     * Assigning the view model changes no views and schedules nothing, because the mask is left
     * alone.
     */
    public void setEvaluationPageVM(@Nullable EvaluationPageViewModel EvaluationPageVM) {
      this.mEvaluationPageVM = EvaluationPageVM;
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
