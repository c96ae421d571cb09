/*
 * Abstract binding for the feature_search_page layout. It holds the four views as final fields
 * plus the view model slot, and a subclass supplies setSearchPageVM. Every static inflate and bind
 * overload routes to ViewDataBinding with R.layout.feature_search_page. The overloads without a
 * component argument pass DataBindingUtil's default component. Inflating without a parent passes
 * null and false, so the view is created detached.
 */
package top.torrovio.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.R;

public abstract class FeatureSearchPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final EditText searchEdit;

  /**
   * Only the subclass's setter writes this field. getSearchPageVM returns it as is, and it is null
   * until set.
   */
  @Bindable
  protected BaseViewModel mSearchPageVM;

  protected FeatureSearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      LinearLayout container,
      RecyclerView recycleView,
      EditText searchEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
    this.recycleView = recycleView;
    this.searchEdit = searchEdit;
  }

  public abstract void setSearchPageVM(@Nullable BaseViewModel searchPageVM);

  @Nullable
  public BaseViewModel getSearchPageVM() {
    return mSearchPageVM;
  }

  @NonNull
  public static FeatureSearchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FeatureSearchPageBinding>inflateInternal(inflater, R.layout.feature_search_page, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureSearchPageBinding>inflateInternal(inflater, R.layout.feature_search_page, null, false, component);
  }

  /**
   * The view must be the root of a feature_search_page layout, since the layout id passed on is
   * fixed.
   */
  public static FeatureSearchPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureSearchPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeatureSearchPageBinding)bind(component, view, R.layout.feature_search_page);
  }
}
