/*
 * Binds the about-us layout by finding the root ConstraintLayout, the image and the version view,
 * and tracks pending work in a dirty-flag word guarded by its own lock. The layout has no binding
 * expressions, so a binding pass only clears the flags, and the view model is stored without being
 * observed.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.AboutUsViewModel;

public class SettingAboutUsBindingImpl extends SettingAboutUsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each value is the slot in the bindings array that mapBindings fills with the view of that
    // id.
    sViewsWithIds.put(R.id.setting_imageview, 1);
    sViewsWithIds.put(R.id.setting_version, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public SettingAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at index 0 plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SettingAboutUsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so no LiveData or observable is watched by this binding.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (SuperTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this binding uses; any nonzero value makes hasPendingBindings
        // report true.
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
      if (BR.AboutUsFragmentVM == variableId) {
        setAboutUsFragmentVM((AboutUsViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAboutUsFragmentVM(@Nullable AboutUsViewModel AboutUsFragmentVM) {
    // Only stores the model: no dirty flag is set and no rebind is requested.
    this.mAboutUsFragmentVM = AboutUsFragmentVM;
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

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
