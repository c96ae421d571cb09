package top.torrovio.communityaround.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

import top.torrovio.communityaround.R;
import top.torrovio.communityaround.viewmodel.CommunityMapPageViewModel;

/**
 * Typed holder for communityaround_map_page, exposing the map view and a CommunityMapPageViewModel
 * variable.
 */
public abstract class CommunityaroundMapPageBinding extends ViewDataBinding {
  @NonNull
  public final MapView baiduMap;
  @Bindable
  protected CommunityMapPageViewModel mCommunityMapPageVM;

  /**
   * The map view arrives as the single positional view argument from the subclass.
   */
  protected CommunityaroundMapPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView baiduMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baiduMap = baiduMap;
  }

  /**
   * The implementing class decides whether setting the model triggers a rebind.
   */
  public abstract void setCommunityMapPageVM(@Nullable CommunityMapPageViewModel communityMapPageVM);

  @Nullable
  public CommunityMapPageViewModel getCommunityMapPageVM() {
    return mCommunityMapPageVM;
  }

  /**
   * Uses the default component from DataBindingUtil. The root and attachToRoot arguments behave as
   * in LayoutInflater.inflate.
   */
  @NonNull
  public static CommunityaroundMapPageBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CommunityaroundMapPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityaroundMapPageBinding>inflateInternal(inflater, R.layout.communityaround_map_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not applied
   * yet.
   */
  @NonNull
  public static CommunityaroundMapPageBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CommunityaroundMapPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityaroundMapPageBinding>inflateInternal(inflater, R.layout.communityaround_map_page, null, false, component);
  }

  /**
   * Wraps an existing view, which must come from communityaround_map_page.
   */
  @NonNull
  public static CommunityaroundMapPageBinding bind(@NonNull View view) {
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
  public static CommunityaroundMapPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding class.
    return (CommunityaroundMapPageBinding)bind(component, view, R.layout.communityaround_map_page);
  }
}
