/*
 * Gives typed access to the views of the praise_complaints_list_page layout, a SmartRefreshLayout
 * and a RecyclerView, and holds the MyPraiseViewModel variable for it. Every static inflate and
 * bind method ends in ViewDataBinding, which builds the concrete binding for that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Views are fixed when
 * the binding is constructed, and the view model is set afterwards through the abstract setter.
 */
package top.torrovio.praise.databinding;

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

import top.torrovio.praise.R;
import top.torrovio.praise.viewmodel.MyPraiseViewModel;

public abstract class PraiseComplaintsListPageBinding extends ViewDataBinding {
  // views 视图变量
  @NonNull
  public final RecyclerView recycleView;
  @NonNull
  public final SmartRefreshLayout smartLayout;
  // variables 数据变量
  @Bindable
  protected MyPraiseViewModel mMyRepairViewModel;

  /**
   * Subclasses pass in the views already found in the inflated tree. The fields are final, so a
   * binding stays tied to one view tree for its whole life.
   */
  protected PraiseComplaintsListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.smartLayout = smartLayout;
  }

  /**
   * getMyRepairViewModel reads the protected field, so an implementation must store the value
   * there for the getter to see it.
   */
  public abstract void setMyRepairViewModel(@Nullable MyPraiseViewModel myRepairViewModel);

  @Nullable
  public MyPraiseViewModel getMyRepairViewModel() {
    return mMyRepairViewModel;
  }

  @NonNull
  public static PraiseComplaintsListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: when attachToRoot is false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseComplaintsListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PraiseComplaintsListPageBinding>inflateInternal(inflater, R.layout.praise_complaints_list_page, root, attachToRoot, component);
  }

  @NonNull
  public static PraiseComplaintsListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseComplaintsListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PraiseComplaintsListPageBinding>inflateInternal(inflater, R.layout.praise_complaints_list_page, null, false, component);
  }

  @NonNull
  public static PraiseComplaintsListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PraiseComplaintsListPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a praise_complaints_list_page layout, because the result is
    // cast to the binding for that layout id.
    return (PraiseComplaintsListPageBinding)bind(component, view, R.layout.praise_complaints_list_page);
  }
}
