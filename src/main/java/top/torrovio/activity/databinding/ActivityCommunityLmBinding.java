/*
 * Holds typed references to the views of the activity_community_lm layout, namely a photo
 * ImageView, a bottom LinearLayout, a CollapsingAppBar, a commit Button, two divider Views and a
 * WordLimitEditText, plus one bindable CommunityLmViewModel. Every inflate and bind factory
 * resolves the activity_community_lm layout id through ViewDataBinding. When no component is
 * passed, DataBindingUtil's default component is used. A concrete subclass provides the view
 * instances through the protected constructor and defines what setting the view model does.
 */
package top.torrovio.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.CommunityLmViewModel;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.WordLimitEditText;

public abstract class ActivityCommunityLmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CollapsingAppBar collapsingBar;

  @NonNull
  public final Button commit;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final WordLimitEditText leaveMessage;

  @Bindable
  protected CommunityLmViewModel mCommunityLMFragmentVM;

  /**
   * Each argument is stored in the final field of the same name, so the subclass must pass the
   * views in this parameter order.
   */
  protected ActivityCommunityLmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addPhoto, LinearLayout bottomLayout, CollapsingAppBar collapsingBar, Button commit,
      View divider, View divider2, WordLimitEditText leaveMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.bottomLayout = bottomLayout;
    this.collapsingBar = collapsingBar;
    this.commit = commit;
    this.divider = divider;
    this.divider2 = divider2;
    this.leaveMessage = leaveMessage;
  }

  /**
   * The implementation decides whether setting the model marks flags or schedules a rebind; null
   * is accepted.
   */
  public abstract void setCommunityLMFragmentVM(@Nullable CommunityLmViewModel CommunityLMFragmentVM);

  @Nullable
  public CommunityLmViewModel getCommunityLMFragmentVM() {
    // Returns the last model set, or null before any set.
    return mCommunityLMFragmentVM;
  }

  @NonNull
  public static ActivityCommunityLmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so no custom binding adapters are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use the DataBindingComponent class instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCommunityLmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCommunityLmBinding>inflateInternal(inflater, R.layout.activity_community_lm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityLmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use the DataBindingComponent class instead.
   */
  @Deprecated
  @NonNull
  public static ActivityCommunityLmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and does not attach it; the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityCommunityLmBinding>inflateInternal(inflater, R.layout.activity_community_lm, null, false, component);
  }

  public static ActivityCommunityLmBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   * Use the DataBindingComponent class instead.
   */
  @Deprecated
  public static ActivityCommunityLmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_community_lm layout, because it is looked up by
    // that layout id and the result is cast to this type.
    return (ActivityCommunityLmBinding)bind(component, view, R.layout.activity_community_lm);
  }
}
