/*
 * Concrete binding for survey_home that maps the refresh layout and list into slots, keeps the
 * home view model and tracks rebind state in mDirtyFlags. No view expression uses the model, so a
 * binding pass only clears the flag.
 */
package top.torrovio.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.survey.BR;
import top.torrovio.survey.R;
import top.torrovio.survey.viewmodel.HomeViewModel;

public class SurveyHomeBindingImpl extends SurveyHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the list needs an id entry; the root SmartRefreshLayout takes slot 0, so two slots are
    // mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycle_view, 1);
  }

  private long mDirtyFlags = -1L;

  public SurveyHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SurveyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 becomes recycleView and slot 0, the root, becomes smartLayout, matching the id map;
      // 0 observable fields are watched.
      super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (SmartRefreshLayout) bindings[0]
            );
        // The root's tag is cleared after mapping, setRootTag ties the view to this binding, and
        // invalidateAll queues the first pass.
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded by the lock; any non-zero value counts as pending until executeBindings resets
        // it to 0.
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
    // Only HomeFragmentVM is handled and other ids report false; a value of the wrong type throws
    // ClassCastException.
    if (BR.HomeFragmentVM == variableId) {
      setHomeFragmentVM((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHomeFragmentVM(@Nullable HomeViewModel HomeFragmentVM) {
    // Stores the reference only, without marking anything dirty or requesting a rebind.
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
}
