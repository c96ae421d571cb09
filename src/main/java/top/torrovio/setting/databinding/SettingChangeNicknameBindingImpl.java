/*
 * Binds the nickname-editing layout to a ChangeNicknameViewModel in both directions.
 * executeBindings reads the model's name and showType LiveData, registers them as observed fields
 * 0 and 1, and uses them to set the edit field's text and hint and the label's visibility. Text
 * typed into the field flows back into name through an inverse listener. Changes are tracked as
 * bits in mDirtyFlags under the object's lock, and each pass copies and clears them before
 * deciding which views to touch.
 */
package top.torrovio.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.allen.library.SuperButton;

import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

public class SettingChangeNicknameBindingImpl extends SettingChangeNicknameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the delete icon and save button are looked up by id; the edit field and label in slots
    // 1 and 2 are found through their layout binding tags.
    sViewsWithIds.put(R.id.setting_del, 3);
    sViewsWithIds.put(R.id.setting_save, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // Writes the edited text back into mChangeNicknameFragmentVM.name
  private InverseBindingListener settingEdittextandroidTextAttrChanged = new InverseBindingListener() {
          @Override
          public void onChange() {
            // Skipped when there is no model or no name LiveData, so typing before a model is set
            // changes no model.
            String textString = TextViewBindingAdapter.getTextString(settingEdittext);
            ChangeNicknameViewModel viewModel = mChangeNicknameFragmentVM;
            if (viewModel != null) {
                MutableLiveData<String> name = viewModel.name;
                if (name != null) {
                    // Setting name marks field 0 dirty and triggers a rebind;
                    // TextViewBindingAdapter.setText ignores identical text, which keeps this from
                    // looping.
                    name.setValue(textString);
                }
            }
          }
      };

  private SettingChangeNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Two local fields: slot 0 for name and slot 1 for showType, matching onFieldChange.
    super(bindingComponent, root, 2
        , (ImageView) bindings[3]
        , (EditText) bindings[1]
        , (SuperButton) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags on the tag-located views once they have been mapped.
    this.settingEdittext.setTag(null);
    this.settingTextview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public SettingChangeNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 falls inside both update masks below, so the first pass sets text, hint and
        // visibility and attaches the text watcher.
        mDirtyFlags = 0x10L;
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
      if (BR.nickname == variableId) {
        setNickname((String) variable);
      }
      else if (BR.ChangeNicknameFragmentVM == variableId) {
        setChangeNicknameFragmentVM((ChangeNicknameViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setNickname(@Nullable String Nickname) {
    this.mNickname = Nickname;
  }

  @Override
  public void setChangeNicknameFragmentVM(@Nullable ChangeNicknameViewModel ChangeNicknameFragmentVM) {
    this.mChangeNicknameFragmentVM = ChangeNicknameFragmentVM;
    synchronized(this) {
        // 0x8 makes the next pass re-read both LiveData fields from the new model and move the
        // observers to them.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.ChangeNicknameFragmentVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeChangeNicknameFragmentVMName((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeChangeNicknameFragmentVMShowType((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChangeNicknameFragmentVMName(MutableLiveData<String> ChangeNicknameFragmentVMName, int fieldId) {
    // LiveData changes arrive as BR._all; this sets bit 0x1, and returning true asks for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChangeNicknameFragmentVMShowType(MutableLiveData<Integer> ChangeNicknameFragmentVMShowType, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 limits the next pass to the hint and the label's visibility.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock lets changes that arrive during this pass
      // schedule another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChangeNicknameViewModel viewModel = mChangeNicknameFragmentVM;
    String nameValue = null;
    String editTextHint = null;
    int textviewVisibility = View.VISIBLE;

    // 0x1b is the name, showType, model and initial bits together; a name-only change, 0x1, skips
    // the showType block because 0x1 & 0x1a is 0.
    if ((dirtyFlags & 0x1bL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<String> name = null;
            if (viewModel != null) {
                name = viewModel.name;
            }
            // Passing null drops any earlier registration in slot 0, so an old model's name is no
            // longer observed.
            updateLiveDataRegistration(0, name);
            if (name != null) {
                nameValue = name.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<Integer> showType = null;
            if (viewModel != null) {
                showType = viewModel.showType;
            }
            updateLiveDataRegistration(1, showType);
            // showType 1 edits the nickname, any other value the real name
            boolean isNickname = ViewDataBinding.safeUnbox(showType != null ? showType.getValue() : null) == 1;
            if (isNickname) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
            }
            editTextHint = isNickname
                    ? settingEdittext.getResources().getString(R.string.setting_nickname_tip)
                    : settingEdittext.getResources().getString(R.string.setting_realname_tip);
            textviewVisibility = isNickname ? View.VISIBLE : View.GONE;
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // A null nameValue, from a null model or LiveData, clears the field.
        TextViewBindingAdapter.setText(this.settingEdittext, nameValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.settingEdittext.setHint(editTextHint);
        this.settingTextview.setVisibility(textviewVisibility);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only when bit 0x10 is set, at construction or on invalidateAll, so model changes do
        // not reattach the watcher.
        TextViewBindingAdapter.setTextWatcher(this.settingEdittext, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, settingEdittextandroidTextAttrChanged);
    }
  }

  // 0x1: name, 0x2: showType, 0x8: view model, 0x10: initial binding
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
