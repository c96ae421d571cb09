/*
 * Concrete binding for fleamarket_home. It resolves the root frame and two tagged views into
 * slots, passes them to the parent fields and tracks pending work in a dirty-flag word guarded by
 * the instance lock. The layout binds no expressions, so a binding pass only clears the flags, and
 * setting the home view model only stores it.
 */
package top.torrovio.fleamarket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.fleamarket.BR;
import top.torrovio.fleamarket.R;

public class FleamarketHomeBindingImpl extends FleamarketHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root frame, so
    // the array needs 3 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycle_view, 1);
    sViewsWithIds.put(R.id.add, 2);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FleamarketHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * mapBindings fills the slots as follows: 0 is the root FrameLayout, 1 the recycler view and 2
   * the add image. A local field count of zero means no observables are watched, which is why
   * onFieldChange returns false.
   */
  private FleamarketHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root so DataBindingUtil can find it from the view later.
    // invalidateAll then marks everything dirty to schedule the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set. Any non-zero value makes hasPendingBindings report true until
        // executeBindings clears it.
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
    // Only the home view model id is accepted. Any other id leaves the binding untouched and
    // returns false. A value of the wrong type under the right id fails the cast with
    // ClassCastException.
    if (BR.HomeFragmentVM == variableId) {
      setHomeFragmentVM((top.torrovio.fleamarket.viewmodel.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHomeFragmentVM(@Nullable top.torrovio.fleamarket.viewmodel.HomeViewModel HomeFragmentVM) {
    this.mHomeFragmentVM = HomeFragmentVM;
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
  /**
   * Starts with every bit set. The constructor's invalidateAll overwrites it with 0x2 before the
   * first pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
