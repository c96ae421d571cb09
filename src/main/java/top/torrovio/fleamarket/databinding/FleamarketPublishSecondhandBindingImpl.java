/*
 * Concrete binding for the publish form. It looks up eleven tagged views plus the root in one
 * pass, hands them to the parent constructor and keeps a dirty-flag word under the instance lock.
 * No layout expressions are bound, so executeBindings only clears the flags, and the view model
 * setter only stores the reference.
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

public class FleamarketPublishSecondhandBindingImpl extends FleamarketPublishSecondhandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 11. Slot 0 is the root, so the bindings array has 12 entries, matching
    // the count passed to mapBindings.
    sViewsWithIds.put(R.id.fleamarket_view, 1);
    sViewsWithIds.put(R.id.fleamarket_edittext, 2);
    sViewsWithIds.put(R.id.fleamarket_view2, 3);
    sViewsWithIds.put(R.id.fleamarket_edittext2, 4);
    sViewsWithIds.put(R.id.fleamarket_view3, 5);
    sViewsWithIds.put(R.id.publish_chooseImage, 6);
    sViewsWithIds.put(R.id.fleamarket_textview2, 7);
    sViewsWithIds.put(R.id.fleamarket_view4, 8);
    sViewsWithIds.put(R.id.fleamarket_textview3, 9);
    sViewsWithIds.put(R.id.fleamarket_view5, 10);
    sViewsWithIds.put(R.id.publish, 11);
  }

  public FleamarketPublishSecondhandBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FleamarketPublishSecondhandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order. For example, the first
    // argument, the plain edit text, is slot 2, and the last, the wrapper frame, is slot 0.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (top.torrovio.foundation.widget.WordLimitEditText) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[10]
        , (android.widget.Button) bindings[11]
        , (top.torrovio.base.widget.NineGridChooseImage) bindings[6]
        , (android.widget.FrameLayout) bindings[0]
        );
    // The wrapper is the root, so its tag is cleared here. setRootTag then records this binding on
    // it for later lookup.
    this.publishWrapper.setTag(null);
    setRootTag(root);
    // Marks all bindings dirty and requests a pass, so hasPendingBindings is true right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true only for the publish view model id. Other ids leave the binding unchanged and
    // return false. A wrong type under this id throws ClassCastException.
    if (BR.PublishSecondhandFragmentVM == variableId) {
      setPublishSecondhandFragmentVM((top.torrovio.fleamarket.viewmodel.PublishSecondhandViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPublishSecondhandFragmentVM(
      @Nullable top.torrovio.fleamarket.viewmodel.PublishSecondhandViewModel
      PublishSecondhandFragmentVM) {
    // Stores the model without setting a dirty bit or requesting a pass. executeBindings reads
    // nothing from the model.
    this.mPublishSecondhandFragmentVM = PublishSecondhandFragmentVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing to zero is the whole pass. After it, hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones. The constructor's invalidateAll replaces this with 0x2 before any pass
   * runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
