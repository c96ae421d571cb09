package top.torrovio.activity.databinding;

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

import top.torrovio.activity.R;
import top.torrovio.activity.viewmodel.MyActivityPageViewModel;

public abstract class ActivityMyActivityPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activityRecycle;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected MyActivityPageViewModel mMyActivityPageVM;

  protected ActivityMyActivityPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityRecycle, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRecycle = activityRecycle;
    this.smartLayout = smartLayout;
  }

  public abstract void setMyActivityPageVM(@Nullable MyActivityPageViewModel myActivityPageVM);

  @Nullable
  public MyActivityPageViewModel getMyActivityPageVM() {
    return mMyActivityPageVM;
  }

  @NonNull
  public static ActivityMyActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_activity_page, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyActivityPageBinding>inflateInternal(inflater, R.layout.activity_my_activity_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_my_activity_page, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMyActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyActivityPageBinding>inflateInternal(inflater, R.layout.activity_my_activity_page, null, false, component);
  }

  public static ActivityMyActivityPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if compilation fails
   * for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMyActivityPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyActivityPageBinding)bind(component, view, R.layout.activity_my_activity_page);
  }
}
