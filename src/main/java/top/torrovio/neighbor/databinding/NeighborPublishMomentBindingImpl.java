/*
 * Concrete binding for the publish-moment layout that keeps the neighborAddr text view in step
 * with the view model's mAddr LiveData. The bit field mDirtyFlags records what changed: 0x1 means
 * a new mAddr value, 0x2 a new view model and 0x4 a full invalidate. Setters and change callbacks
 * set these bits and request a rebind. executeBindings then takes and clears the bits under the
 * object lock, reads mAddr and writes its value into neighborAddr.
 */
package top.torrovio.neighbor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.torrovio.neighbor.BR;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.viewmodel.PublishMomentViewModel;

public class NeighborPublishMomentBindingImpl extends NeighborPublishMomentBinding {

  /**
   * There are no included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root publishWrapper and
    // neighborAddr) are absent because they are found through their tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collapsing_bar, 2);
    sViewsWithIds.put(R.id.fleamarket_view, 3);
    sViewsWithIds.put(R.id.neighbor_content, 4);
    sViewsWithIds.put(R.id.fleamarket_view3, 5);
    sViewsWithIds.put(R.id.publish_chooseImage, 6);
    sViewsWithIds.put(R.id.neighbor_topic_title, 7);
    sViewsWithIds.put(R.id.neighbor_topic, 8);
  }

  public NeighborPublishMomentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count, indexes 0 to 8, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private NeighborPublishMomentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: the single observed LiveData, mAddr, which executeBindings
    // registers as field id 0.
    super(bindingComponent, root, 1
      , (top.torrovio.foundation.widget.CollapsingAppBar) bindings[2]
      , (android.view.View) bindings[3]
      , (android.view.View) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (top.torrovio.foundation.widget.WordLimitEditText) bindings[4]
      , (top.torrovio.foundation.widget.SpecificationFlowLayout) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (top.torrovio.base.widget.NineGridChooseImage) bindings[6]
      , (android.widget.FrameLayout) bindings[0]
      );
    // Clears the tags that mapBindings used to locate these two views, so they are not left behind
    // as ordinary view tags.
    this.neighborAddr.setTag(null);
    this.publishWrapper.setTag(null);
    setRootTag(root);
    // Sets flag 0x4 so the first pass writes the address text even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x4 alone falls inside the 0x7 mask and already forces the
        // whole update.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any flag is set, that is, between a change and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this one variable id is accepted; any other id returns false and changes nothing.
    if (BR.PublishMomentFragmentVM == variableId) {
      setPublishMomentFragmentVM((top.torrovio.neighbor.viewmodel.PublishMomentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPublishMomentFragmentVM(@Nullable PublishMomentViewModel PublishMomentFragmentVM) {
    // The field is written before the flag is set, so a rebind that sees 0x2 reads the new model.
    this.mPublishMomentFragmentVM = PublishMomentFragmentVM;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of this binding's own property, then schedules the rebind.
    notifyPropertyChanged(BR.PublishMomentFragmentVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id 0 is the mAddr LiveData registered in executeBindings; no other id is
    // registered, so every other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangePublishMomentFragmentVMMAddr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePublishMomentFragmentVMMAddr(androidx.lifecycle.MutableLiveData<java.lang.String> PublishMomentFragmentVMMAddr, int fieldId) {
    // LiveData changes arrive with BR._all, which sets 0x1; any other field id is ignored.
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
    // Copies and clears the flags in one locked step, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> publishMomentFragmentVMMAddr = null;
    java.lang.String publishMomentFragmentVMMAddrGetValue = null;
    top.torrovio.neighbor.viewmodel.PublishMomentViewModel publishMomentFragmentVM = mPublishMomentFragmentVM;

    // Any of the three flags reruns the full read; a null model yields a null LiveData and
    // therefore null text.
    if ((dirtyFlags & 0x7L) != 0) {



                if (publishMomentFragmentVM != null) {
                    // read PublishMomentFragmentVM.mAddr
                    publishMomentFragmentVMMAddr = publishMomentFragmentVM.mAddr;
                }
                // Re-registers on every pass: when the model is new, the old mAddr stops being
                // observed and the new one is observed; passing null drops the observation.
                updateLiveDataRegistration(0, publishMomentFragmentVMMAddr);


                if (publishMomentFragmentVMMAddr != null) {
                    // read PublishMomentFragmentVM.mAddr.getValue()
                    publishMomentFragmentVMMAddrGetValue = publishMomentFragmentVMMAddr.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // Example: when a model is set whose mAddr holds a value, the flags become 0x2, the
            // mask matches and the text is set; a later new value on mAddr sets 0x1 and repeats
            // this write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.neighborAddr, publishMomentFragmentVMMAddrGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): PublishMomentFragmentVM.mAddr
      flag 1 (0x2L): PublishMomentFragmentVM
      flag 2 (0x4L): null
    flag mapping end*/
}
