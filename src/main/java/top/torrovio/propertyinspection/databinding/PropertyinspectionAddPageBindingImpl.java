/*
 * Concrete binding for the add page. A static table maps seven view ids to slots in the array that
 * mapBindings fills, and the private constructor casts those slots into the parent's view fields.
 * Pending work is tracked in mDirtyFlags: invalidateAll sets a bit and schedules a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings only clears it.
 */
package top.torrovio.propertyinspection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.propertyinspection.BR;
import top.torrovio.propertyinspection.R;

public class PropertyinspectionAddPageBindingImpl extends PropertyinspectionAddPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots begin at 2 because slot 0 holds the root CollapsingAppBar and slot 1 the inner
    // LinearLayout, neither of which is listed here; the count of 9 passed to mapBindings covers
    // slots 0 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address_info, 2);
    sViewsWithIds.put(R.id.nestedScrollView, 3);
    sViewsWithIds.put(R.id.gray_band, 4);
    sViewsWithIds.put(R.id.content_container, 5);
    sViewsWithIds.put(R.id.property_add, 6);
    sViewsWithIds.put(R.id.super_commit, 7);
    sViewsWithIds.put(R.id.record_mask, 8);
  }
  @NonNull
  private final android.widget.LinearLayout boundView1;
  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PropertyinspectionAddPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PropertyinspectionAddPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.allen.library.SuperTextView) bindings[6]
        , (top.torrovio.foundation.widget.audio.RecordingView) bindings[8]
        , (com.allen.library.SuperButton) bindings[7]
        );
    // Clearing the tags that mapBindings used to find these two views stops them from being
    // matched again; setRootTag then links the root view back to this binding.
    this.collapsingBar.setTag(null);
    this.boundView1 = (android.widget.LinearLayout) bindings[1];
    this.boundView1.setTag(null);
    setRootTag(root);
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

  /**
   * Returns true only for BR.PropertyAddPageVM; any other id is ignored and reports false. A value
   * of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.PropertyAddPageVM == variableId) {
      setPropertyAddPageVM((top.torrovio.propertyinspection.viewmodel.PropertyAddPageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPropertyAddPageVM(@Nullable top.torrovio.propertyinspection.viewmodel.PropertyAddPageViewModel PropertyAddPageVM) {
    this.mPropertyAddPageVM = PropertyAddPageVM;
  }

  /**
   * The binding observes no fields (local field count 0), so a change never marks it dirty.
   */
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
}
