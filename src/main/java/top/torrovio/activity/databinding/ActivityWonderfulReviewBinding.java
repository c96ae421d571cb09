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
import top.torrovio.activity.viewmodel.WonderfulReviewViewModel;

public abstract class ActivityWonderfulReviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @Bindable
  protected WonderfulReviewViewModel mWonderfulReviewFragmentVM;

  protected ActivityWonderfulReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  public abstract void setWonderfulReviewFragmentVM(@Nullable WonderfulReviewViewModel wonderfulReviewFragmentVM);

  @Nullable
  public WonderfulReviewViewModel getWonderfulReviewFragmentVM() {
    return mWonderfulReviewFragmentVM;
  }

  @NonNull
  public static ActivityWonderfulReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_wonderful_review, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWonderfulReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWonderfulReviewBinding>inflateInternal(inflater, R.layout.activity_wonderful_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWonderfulReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_wonderful_review, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWonderfulReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWonderfulReviewBinding>inflateInternal(inflater, R.layout.activity_wonderful_review, null, false, component);
  }

  public static ActivityWonderfulReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if compilation fails
   * for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWonderfulReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWonderfulReviewBinding)bind(component, view, R.layout.activity_wonderful_review);
  }
}
