/*
 * Concrete binding for survey_answer_details whose only view is the root RecyclerView. It stores
 * the details view model and keeps a dirty flag for the binding cycle. With no expressions to
 * evaluate, a binding pass simply clears the flag.
 */
package top.torrovio.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.survey.BR;
import top.torrovio.survey.viewmodel.AnswerDetailsViewModel;

public class SurveyAnswerDetailsBindingImpl extends SurveyAnswerDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No views need ids beyond the root, so the map is null and mapBindings uses a single slot.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public SurveyAnswerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SurveyAnswerDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Slot 0 is the root itself, so the RecyclerView and the layout root are the same view; 0
      // observable fields are tracked.
      super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.recycleView.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Held under the lock so hasPendingBindings sees a consistent value; it stays non-zero
        // until executeBindings runs.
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
    // Returns false for any id other than answerDetailsViewModel; a value of another type throws
    // ClassCastException.
    if (BR.answerDetailsViewModel == variableId) {
      setAnswerDetailsViewModel((AnswerDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAnswerDetailsViewModel(
      @Nullable AnswerDetailsViewModel AnswerDetailsViewModel) {
    // Stores the model only, so no rebind is scheduled by this call.
    this.mAnswerDetailsViewModel = AnswerDetailsViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing reads the model, so the pass only marks the binding clean.
        mDirtyFlags = 0;
    }
  }
}
