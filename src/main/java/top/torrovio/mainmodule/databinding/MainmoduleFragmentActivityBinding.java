package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.ActivityViewModel;

/**
 * Binding for the mainmodule_fragment_activity layout. It holds the activity list, its
 * SmartRefreshLayout container, and the activityViewModel variable.
 */
public abstract class MainmoduleFragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityRecycle;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Kept only for the getter. The Impl binds no view to it and does not rebind when it is set.
   */
  @Bindable
  protected ActivityViewModel mActivityViewModel;

  protected MainmoduleFragmentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityRecycle, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRecycle = activityRecycle;
    this.smartLayout = smartLayout;
  }

  /**
   * The Impl stores the value without marking anything dirty.
   */
  public abstract void setActivityViewModel(@Nullable ActivityViewModel activityViewModel);

  @Nullable
  public ActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is false, the caller must add
   * the returned root to the parent.
   */
  @NonNull
  public static MainmoduleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mainmodule_fragment_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MainmoduleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainmoduleFragmentActivityBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and doesn't attach, so the caller must place the root view itself.
   */
  @NonNull
  public static MainmoduleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.mainmodule_fragment_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MainmoduleFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainmoduleFragmentActivityBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_activity, null, false, component);
  }

  /**
   * The view must be the root of an inflated mainmodule_fragment_activity layout. A view from any
   * other layout makes the cast fail.
   */
  public static MainmoduleFragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if compilation fails
   * for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MainmoduleFragmentActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this binding's layout.
    return (MainmoduleFragmentActivityBinding)bind(component, view, R.layout.mainmodule_fragment_activity);
  }
}
