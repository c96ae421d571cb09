/*
 * Concrete binding for survey_answer that resolves the four views into slots, stores the answer
 * view model and tracks pending work in mDirtyFlags. No view expression reads the model, so
 * executeBindings only clears the flags and setting the model never changes a view.
 */
package top.torrovio.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.survey.BR;
import top.torrovio.survey.R;
import top.torrovio.survey.viewmodel.AnswerViewModel;

public class SurveyAnswerBindingImpl extends SurveyAnswerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array; the root holds slot 0, so these use 1 to 3 and
    // mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.survey_tag, 1);
    sViewsWithIds.put(R.id.survey_name, 2);
    sViewsWithIds.put(R.id.recycle_view, 3);
  }

  private long mDirtyFlags = -1L;

  public SurveyAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SurveyAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots follow the id map: slot 1 (survey_tag) becomes surveyTag and slot 2 (survey_name)
      // becomes surveyName, crossed against the parameter order; the 0 means no observable fields
      // are watched.
      super(bindingComponent, root, 0
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root's tag is cleared once it is mapped, setRootTag links the view back to this
        // binding, and invalidateAll schedules the first binding pass.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps flag reads and writes consistent across threads; any non-zero value makes
        // hasPendingBindings report work until executeBindings zeroes it.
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
    // Only the AnswerFragmentVM id is accepted and others return false; a value of the wrong type
    // throws ClassCastException at the cast.
    if (BR.AnswerFragmentVM == variableId) {
      setAnswerFragmentVM((AnswerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAnswerFragmentVM(@Nullable AnswerViewModel AnswerFragmentVM) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mAnswerFragmentVM = AnswerFragmentVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
