/*
 * Binds the account layout by finding the root ConstraintLayout and the two SuperTextViews, then
 * tracks pending work in a dirty-flag word guarded by its own lock. With no binding expressions in
 * the layout, executeBindings only resets the flags, and the stored view model is never observed.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.AccountViewModel;

public class SettingAccountBindingImpl extends SettingAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.setting_password, 1);
    // The indices follow this table, not field order: the password view lands in slot 1 and
    // change-phone in slot 2.
    sViewsWithIds.put(R.id.setting_change_phone, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public SettingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SettingAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 goes to settingChangePhone and slot 1 to settingPassword, matching the constructor's
    // parameter order; swapping them would cross the two fields.
    super(bindingComponent, root, 0
        , (SuperTextView) bindings[2]
        , (SuperTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, and 0x2 is the only flag in use here.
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
      if (BR.AccountFragmentVM == variableId) {
        setAccountFragmentVM((AccountViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAccountFragmentVM(@Nullable AccountViewModel AccountFragmentVM) {
    // Stores the model without marking anything dirty or requesting a rebind.
    this.mAccountFragmentVM = AccountFragmentVM;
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
