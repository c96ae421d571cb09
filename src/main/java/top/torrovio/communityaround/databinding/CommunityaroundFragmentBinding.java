package top.torrovio.communityaround.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;

import top.torrovio.communityaround.R;
import top.torrovio.communityaround.viewmodel.CommunityAroundViewModel;
import top.torrovio.foundation.widget.commontab.CommonTabLayoutNoScroll;

/**
 * Typed holder for communityaround_fragment: the banner, tab strip, divider and list, plus a
 * CommunityAroundViewModel variable.
 */
public abstract class CommunityaroundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final ConvenientBanner sliderMenuBanner;
  @NonNull
  public final CardView sliderMenuLayout;
  @NonNull
  public final CommonTabLayoutNoScroll slidingTab;
  @NonNull
  public final HorizontalScrollView slidingTabLayout;
  /**
   * Only stored. The layout reads nothing from it, so setting it never refreshes a view.
   */
  @Bindable
  protected CommunityAroundViewModel mCommunityAroundFragmentVM;

  /**
   * Arguments arrive by position from the subclass bindings array, so their order must match it.
   */
  protected CommunityaroundFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, NestedScrollView nestedScrollView,
      RecyclerView recycleView, ConvenientBanner sliderMenuBanner, CardView sliderMenuLayout,
      CommonTabLayoutNoScroll slidingTab, HorizontalScrollView slidingTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nestedScrollView = nestedScrollView;
    this.recycleView = recycleView;
    this.sliderMenuBanner = sliderMenuBanner;
    this.sliderMenuLayout = sliderMenuLayout;
    this.slidingTab = slidingTab;
    this.slidingTabLayout = slidingTabLayout;
  }

  /**
   * Stores the model and nothing more. No rebind is scheduled.
   */
  public abstract void setCommunityAroundFragmentVM(
      @Nullable CommunityAroundViewModel communityAroundFragmentVM);

  @Nullable
  public CommunityAroundViewModel getCommunityAroundFragmentVM() {
    return mCommunityAroundFragmentVM;
  }

  /**
   * Uses the default component from DataBindingUtil. The root and attachToRoot arguments behave as
   * in LayoutInflater.inflate.
   */
  @NonNull
  public static CommunityaroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CommunityaroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityaroundFragmentBinding>inflateInternal(inflater, R.layout.communityaround_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not applied
   * yet.
   */
  @NonNull
  public static CommunityaroundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CommunityaroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityaroundFragmentBinding>inflateInternal(inflater, R.layout.communityaround_fragment, null, false, component);
  }

  /**
   * Wraps an existing view, which must come from communityaround_fragment.
   */
  @NonNull
  public static CommunityaroundFragmentBinding bind(@NonNull View view) {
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
  public static CommunityaroundFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding class.
    return (CommunityaroundFragmentBinding)bind(component, view, R.layout.communityaround_fragment);
  }
}
