/*
 * Concrete binding for setting_home. mapBindings fills an array of seven views, with slot 0 being
 * the NestedScrollView root, and the constructor hands slots 1 to 6 to the parent fields.
 * HomeViewModel is stored but no view reads it, so a binding pass only clears the dirty flags.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;

import top.torrovio.foundation.widget.NestedScrollView;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.HomeViewModel;

public class SettingHomeBindingImpl extends SettingHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Id-to-slot table. For example, setting_logout lands at index 6, which the constructor casts
    // into settingLogout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setting_person_info, 1);
    sViewsWithIds.put(R.id.setting_account, 2);
    sViewsWithIds.put(R.id.setting_person_cache, 3);
    sViewsWithIds.put(R.id.change_server, 4);
    sViewsWithIds.put(R.id.setting_about, 5);
    sViewsWithIds.put(R.id.setting_logout, 6);
  }
  @NonNull
  private final NestedScrollView mboundView0;

  public SettingHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SettingHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No fields are observed, hence 0. The arguments follow the parent's parameter order, not slot
    // order, so slot 4 (change_server) comes first.
    super(bindingComponent, root, 0
        , (SuperTextView) bindings[4]
        , (SuperTextView) bindings[5]
        , (SuperTextView) bindings[2]
        , (SuperTextView) bindings[6]
        , (SuperTextView) bindings[3]
        , (SuperTextView) bindings[1]
        );
    this.mboundView0 = (top.torrovio.foundation.widget.NestedScrollView) bindings[0];
    // Clears the root's tag before setRootTag stores this binding there, so DataBindingUtil can
    // look the binding up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this binding sets. Any nonzero value makes hasPendingBindings true
        // until executeBindings clears it.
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
    if (BR.HomeFragmentVM == variableId) {
      setHomeFragmentVM((top.torrovio.setting.viewmodel.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHomeFragmentVM(@Nullable HomeViewModel HomeFragmentVM) {
    // Stored without marking anything dirty or requesting a rebind, because no view expression
    // reads it.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
