/*
 * Abstract data-binding class for the merchant detail layout. It holds a final reference to each
 * named view in communityaround_detail_page plus the bound CommunityDetailPageViewModel. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, and returns the binding that the library creates for that layout. Subclasses implement
 * setCommunityDetailPageVM to store the model and schedule a rebind that pushes its values into
 * the views.
 */
package top.torrovio.communityaround.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.communityaround.R;
import top.torrovio.communityaround.viewmodel.CommunityDetailPageViewModel;
import top.torrovio.weblib.TBSWebView;

public abstract class CommunityaroundDetailPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;
  @NonNull
  public final TextView addressValue;
  @NonNull
  public final ImageView call;
  @NonNull
  public final LinearLayout callLayout;
  @NonNull
  public final TextView communityaroundTextview;
  @NonNull
  public final TBSWebView content;
  @NonNull
  public final View divider;
  @NonNull
  public final View grayBand;
  @NonNull
  public final Guideline guideLine;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final ImageView position;
  @NonNull
  public final LinearLayout positionLayout;
  @NonNull
  public final TextView storeDetailText;
  @NonNull
  public final TextView time;
  @NonNull
  public final TextView timeValue;
  @NonNull
  public final TextView title;
  @NonNull
  public final ImageView topHeader;
  @Bindable
  protected CommunityDetailPageViewModel mCommunityDetailPageVM;

  /**
   * Views arrive positionally, already located by the subclass. Most share the TextView type, so
   * swapping two arguments still compiles but binds the wrong view. _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected CommunityaroundDetailPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView addressValue, ImageView call,
      LinearLayout callLayout, TextView communityaroundTextview, TBSWebView content, View divider,
      View grayBand, Guideline guideLine, NestedScrollView nestedScrollView, ImageView position,
      LinearLayout positionLayout, TextView storeDetailText, TextView time, TextView timeValue,
      TextView title, ImageView topHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressValue = addressValue;
    this.call = call;
    this.callLayout = callLayout;
    this.communityaroundTextview = communityaroundTextview;
    this.content = content;
    this.divider = divider;
    this.grayBand = grayBand;
    this.guideLine = guideLine;
    this.nestedScrollView = nestedScrollView;
    this.position = position;
    this.positionLayout = positionLayout;
    this.storeDetailText = storeDetailText;
    this.time = time;
    this.timeValue = timeValue;
    this.title = title;
    this.topHeader = topHeader;
  }

  /**
   * Implementations must store the model and request a rebind, or the views keep showing stale
   * values.
   */
  public abstract void setCommunityDetailPageVM(
      @Nullable CommunityDetailPageViewModel communityDetailPageVM);

  /**
   * Returns null until a model has been set, and again after null is set.
   */
  @Nullable
  public CommunityDetailPageViewModel getCommunityDetailPageVM() {
    return mCommunityDetailPageVM;
  }

  /**
   * Uses the app's default binding component. As with LayoutInflater, root only supplies layout
   * params when attachToRoot is false.
   */
  @NonNull
  public static CommunityaroundDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid having all layouts using DataBinding
   * to depend on the androidx.databinding library and its associated
   * BindingAdapters.
   */
  @Deprecated
  @NonNull
  public static CommunityaroundDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this class can only inflate communityaround_detail_page.
    return ViewDataBinding.<CommunityaroundDetailPageBinding>inflateInternal(inflater, R.layout.communityaround_detail_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static CommunityaroundDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid having all layouts using DataBinding
   * to depend on the androidx.databinding library and its associated
   * BindingAdapters.
   */
  @Deprecated
  @NonNull
  public static CommunityaroundDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityaroundDetailPageBinding>inflateInternal(inflater, R.layout.communityaround_detail_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated communityaround_detail_page, because bind looks the
   * layout up by that id.
   */
  @NonNull
  public static CommunityaroundDetailPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid having all layouts using DataBinding
   * to depend on the androidx.databinding library and its associated
   * BindingAdapters.
   */
  @Deprecated
  @NonNull
  public static CommunityaroundDetailPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, hence the cast to this layout's type.
    return (CommunityaroundDetailPageBinding)bind(component, view, R.layout.communityaround_detail_page);
  }
}
