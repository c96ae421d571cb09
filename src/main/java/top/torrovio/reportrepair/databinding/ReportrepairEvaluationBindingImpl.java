/*
 * Keeps the three evaluation tiles in step with EvaluationViewModel.currentPos. Setting the view
 * model, or a LiveData change from currentPos, sets a dirty bit and requests a rebind.
 * executeBindings then reads currentPos, re-registers the LiveData observer, and gives the
 * selected tile the light drawable and the other two the gray one. Any of the bits 0x1, 0x2 or 0x4
 * inside mask 0x7 triggers the whole recompute.
 */
package top.torrovio.reportrepair.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.viewmodel.EvaluationViewModel;

public class ReportrepairEvaluationBindingImpl extends ReportrepairEvaluationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here. Slots 0 to 3 (the root bar,
        // good, general and bad) are found by mapBindings through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.good_recycle_item, 5);
        sViewsWithIds.put(R.id.good_icon, 6);
        sViewsWithIds.put(R.id.general_recycle_item, 7);
        sViewsWithIds.put(R.id.general_icon, 8);
        sViewsWithIds.put(R.id.bad_recycle_item, 9);
        sViewsWithIds.put(R.id.bad_icon, 10);
        sViewsWithIds.put(R.id.evaluation_recycle, 11);
        sViewsWithIds.put(R.id.suggestions, 12);
        sViewsWithIds.put(R.id.commit, 13);
    }

    public ReportrepairEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 through 13, from both the table and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ReportrepairEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the currentPos LiveData, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[0]
            , (android.widget.Button) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (top.torrovio.foundation.widget.CanScrollContentEditText) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // These four views were found by tag, so their tags are cleared once they are mapped.
        this.bad.setTag(null);
        this.collapsingBar.setTag(null);
        this.general.setTag(null);
        this.good.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the next executeBindings to recompute all three backgrounds.
                mDirtyFlags = 0x4L;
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
        if (BR.evaluation == variableId) {
            setEvaluation((top.torrovio.reportrepair.viewmodel.EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluation(@Nullable top.torrovio.reportrepair.viewmodel.EvaluationViewModel Evaluation) {
        this.mEvaluation = Evaluation;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread currentPos from the new model, or treat it as
            // absent when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.evaluation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvaluationCurrentPos((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvaluationCurrentPos(androidx.lifecycle.MutableLiveData<java.lang.Integer> EvaluationCurrentPos, int fieldId) {
        // Only BR._all sets the currentPos bit; any other id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EvaluationViewModel evaluation = mEvaluation;
        MutableLiveData<Integer> evaluationCurrentPos = null;
        Drawable badBackground = null;
        Drawable generalBackground = null;
        Drawable goodBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (evaluation != null) {
                // read evaluation.currentPos
                evaluationCurrentPos = evaluation.currentPos;
            }
            // Replaces any earlier observer on field 0 with one on this LiveData, or drops it when
            // the LiveData is null.
            updateLiveDataRegistration(0, evaluationCurrentPos);

            // safeUnbox turns a null value into 0, so a missing view model or an unset LiveData
            // highlights good.
            int currentPos = ViewDataBinding.safeUnbox(evaluationCurrentPos != null ? evaluationCurrentPos.getValue() : null);
            // position 0 highlights "good", 1 "general" and 2 "bad"
            boolean generalSelected = currentPos == 1;
            boolean goodSelected = currentPos == 0;
            boolean badSelected = currentPos == 2;

            if ((dirtyFlags & 0x7L) != 0) {
                if (generalSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (goodSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (badSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Each drawable is loaded through its own tile's context. For example, currentPos 1
            // gives general the light drawable and good and bad the gray one, while a value such
            // as 3 leaves all three gray.
            generalBackground = AppCompatResources.getDrawable(this.general.getContext(),
                    generalSelected ? R.drawable.foundation_evaluation_light : R.drawable.foundation_evaluation_gray);
            goodBackground = AppCompatResources.getDrawable(this.good.getContext(),
                    goodSelected ? R.drawable.foundation_evaluation_light : R.drawable.foundation_evaluation_gray);
            badBackground = AppCompatResources.getDrawable(this.bad.getContext(),
                    badSelected ? R.drawable.foundation_evaluation_light : R.drawable.foundation_evaluation_gray);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Backgrounds are reapplied on every pass that has a bit of 0x7 set, even for tiles
            // whose state did not change.
            ViewBindingAdapter.setBackground(this.bad, badBackground);
            ViewBindingAdapter.setBackground(this.general, generalBackground);
            ViewBindingAdapter.setBackground(this.good, goodBackground);
        }
    }

    /**
     * Starting with all bits set makes the first pass recompute everything.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): evaluation.currentPos
        flag 1 (0x2L): evaluation
        flag 2 (0x4L): null
    flag mapping end*/
}
