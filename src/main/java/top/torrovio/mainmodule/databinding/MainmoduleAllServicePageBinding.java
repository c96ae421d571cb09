package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.AllServicePageViewModel;

/**
 * Binding for the mainmodule_all_service_page layout. It holds the page's scroll container, the
 * service list, and the AllServicePageVM variable.
 */
public abstract class MainmoduleAllServicePageBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Kept only so the getter can return it. Setting it changes no view, because the Impl's
   * executeBindings binds nothing.
   */
  @Bindable
  protected AllServicePageViewModel mAllServicePageVM;

  protected MainmoduleAllServicePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nestedScrollView, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScrollView = nestedScrollView;
    this.recycleView = recycleView;
  }

  /**
   * The Impl stores the value without requesting a rebind.
   */
  public abstract void setAllServicePageVM(@Nullable AllServicePageViewModel allServicePageVM);

  @Nullable
  public AllServicePageViewModel getAllServicePageVM() {
    return mAllServicePageVM;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is false, the caller must add
   * the returned root to the parent.
   */
  @NonNull
  public static MainmoduleAllServicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mainmodule_all_service_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MainmoduleAllServicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainmoduleAllServicePageBinding>inflateInternal(inflater, R.layout.mainmodule_all_service_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and doesn't attach, so the root view has no layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static MainmoduleAllServicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mainmodule_all_service_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MainmoduleAllServicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainmoduleAllServicePageBinding>inflateInternal(inflater, R.layout.mainmodule_all_service_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated mainmodule_all_service_page layout. Another layout
   * gives a different binding type, and the cast fails.
   */
  public static MainmoduleAllServicePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if compilation fails
   * for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MainmoduleAllServicePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this binding's layout.
    return (MainmoduleAllServicePageBinding)bind(component, view, R.layout.mainmodule_all_service_page);
  }
}
