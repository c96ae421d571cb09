/*
 * Concrete binding for setting_person_info. mapBindings resolves six views, the ConstraintLayout
 * root at slot 0 and five ids at slots 1 to 5, and the constructor passes the five to the parent.
 * The PersonInfoViewModel is only stored; with no expressions and no observed fields,
 * executeBindings has nothing to update beyond resetting the flags.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.PersonInfoViewModel;

public class SettingPersonInfoBindingImpl extends SettingPersonInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry puts a view at a fixed index. setting_real_name at 3 and setting_change_name at 4
    // appear swapped in the parent call to match its parameter order.
    sViewsWithIds.put(R.id.setting_avatar, 1);
    sViewsWithIds.put(R.id.setting_avatar_name, 2);
    sViewsWithIds.put(R.id.setting_real_name, 3);
    sViewsWithIds.put(R.id.setting_change_name, 4);
    sViewsWithIds.put(R.id.setting_sex_choose, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SettingPersonInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SettingPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (SuperTextView) bindings[4]
        , (SuperTextView) bindings[3]
        , (SuperTextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the root tag, then setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single 0x2 bit and schedules a pass, so hasPendingBindings reports true until that
    // pass runs.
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
    // Accepts only BR.PersonInfoFragmentVM; other ids return false and leave the binding
    // untouched.
    if (BR.PersonInfoFragmentVM == variableId) {
      setPersonInfoFragmentVM((top.torrovio.setting.viewmodel.PersonInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPersonInfoFragmentVM(@Nullable PersonInfoViewModel PersonInfoFragmentVM) {
    this.mPersonInfoFragmentVM = PersonInfoFragmentVM;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can request a rebind.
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
