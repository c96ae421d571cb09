/*
 * Declares the typed handle to the activity_community_participate layout: one final field for each
 * view that has an id, plus a bindable CommunityParticipateViewModel slot. Instances come from the
 * static inflate overloads, which inflate the layout resource, or from bind, which wraps a view
 * already inflated from it. Both go through ViewDataBinding and return the concrete subclass,
 * whose constructor fills every field. The model setter is abstract, so the subclass decides what
 * a new model invalidates; the getter returns the stored field.
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.CommunityParticipateViewModel;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.PhoneEditText;

public abstract class ActivityCommunityParticipateBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityHasBabyText;

  @NonNull
  public final EditText activityHasBabyValue;

  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final SuperButton commit;

  @NonNull
  public final TextView communityText;

  @NonNull
  public final EditText communityValue;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView jump;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText nameValue;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView peopleText;

  @NonNull
  public final EditText peopleValue;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final PhoneEditText phoneValue;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final EditText remarkValue;

  @NonNull
  public final SuperTextView switchBtn;

  /**
   * Holds the last model passed to the setter and stays null until one is set; the getter below
   * returns it unchanged.
   */
  @Bindable
  protected CommunityParticipateViewModel mCommunityParticipateFragmentVM;

  /**
   * Receives views the subclass has already found and cast, in the declared field order.
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
   */
  protected ActivityCommunityParticipateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityHasBabyText, EditText activityHasBabyValue,
      CollapsingAppBar collapsingBar, SuperButton commit, TextView communityText,
      EditText communityValue, View divider, View divider1, View divider2, View divider3,
      View divider4, ImageView jump, TextView nameText, EditText nameValue,
      NestedScrollView nestedScrollView, TextView peopleText, EditText peopleValue,
      TextView phoneText, PhoneEditText phoneValue, TextView remarkText, EditText remarkValue,
      SuperTextView switchBtn) {
    // The superclass must be set up before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityHasBabyText = activityHasBabyText;
    this.activityHasBabyValue = activityHasBabyValue;
    this.collapsingBar = collapsingBar;
    this.commit = commit;
    this.communityText = communityText;
    this.communityValue = communityValue;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.jump = jump;
    this.nameText = nameText;
    this.nameValue = nameValue;
    this.nestedScrollView = nestedScrollView;
    this.peopleText = peopleText;
    this.peopleValue = peopleValue;
    this.phoneText = phoneText;
    this.phoneValue = phoneValue;
    this.remarkText = remarkText;
    this.remarkValue = remarkValue;
    this.switchBtn = switchBtn;
  }

  /**
   * Implemented by the subclass, which owns the dirty flags that this variable may touch.
   */
  public abstract void setCommunityParticipateFragmentVM(
      @Nullable CommunityParticipateViewModel CommunityParticipateFragmentVM);

  @Nullable
  public CommunityParticipateViewModel getCommunityParticipateFragmentVM() {
    return mCommunityParticipateFragmentVM;
  }

  @NonNull
  public static ActivityCommunityParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent, which may be null when none
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, becomes
    // its parent.
    return ViewDataBinding.<ActivityCommunityParticipateBinding>inflateInternal(inflater, R.layout.activity_community_participate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<ActivityCommunityParticipateBinding>inflateInternal(inflater, R.layout.activity_community_participate, null, false, component);
  }

  @NonNull
  public static ActivityCommunityParticipateBinding bind(@NonNull View view) {
    // Wraps an existing view and does not inflate anything; the view must come from
    // activity_community_participate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityParticipateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the superclass returns to this layout's handle.
    return (ActivityCommunityParticipateBinding)bind(component, view, R.layout.activity_community_participate);
  }
}
