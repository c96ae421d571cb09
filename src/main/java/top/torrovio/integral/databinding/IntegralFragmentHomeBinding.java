/*
 * Abstract binding for the integral_fragment_home layout. It gives typed access to the content
 * container, toolbar, category and product lists, details row, score text, a label and the refresh
 * layout, and holds a HomeViewModule variable. The static inflate and bind overloads create or
 * attach the binding for that layout. The short forms route to the longer ones with
 * DataBindingUtil's default component. The subclass supplies the setter and any view updates.
 */
package top.torrovio.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.GradientColorTextView;
import top.torrovio.integral.R;
import top.torrovio.integral.viewmodel.HomeViewModule;

public abstract class IntegralFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FixStatusBarToolbar fixStatusBarToolbar;

  @NonNull
  public final RecyclerView integralCateRecyclerview;

  @NonNull
  public final LinearLayout integralDetails;

  @NonNull
  public final RecyclerView integralRecyclerView;

  @NonNull
  public final GradientColorTextView integralScore;

  @NonNull
  public final TextView integralTextview;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Current view model, returned by getHomeViewModule and written only by the subclass setter.
   */
  @Bindable
  protected HomeViewModule mHomeViewModule;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track, and each
   * view argument is stored in the matching public final field.
   */
  protected IntegralFragmentHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, FixStatusBarToolbar fixStatusBarToolbar,
      RecyclerView integralCateRecyclerview, LinearLayout integralDetails,
      RecyclerView integralRecyclerView, GradientColorTextView integralScore,
      TextView integralTextview, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.fixStatusBarToolbar = fixStatusBarToolbar;
    this.integralCateRecyclerview = integralCateRecyclerview;
    this.integralDetails = integralDetails;
    this.integralRecyclerView = integralRecyclerView;
    this.integralScore = integralScore;
    this.integralTextview = integralTextview;
    this.smartLayout = smartLayout;
  }

  public abstract void setHomeViewModule(@Nullable HomeViewModule homeViewModule);

  @Nullable
  public HomeViewModule getHomeViewModule() {
    return mHomeViewModule;
  }

  @NonNull
  public static IntegralFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<IntegralFragmentHomeBinding>inflateInternal(inflater, R.layout.integral_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout parameters.
    return ViewDataBinding.<IntegralFragmentHomeBinding>inflateInternal(inflater, R.layout.integral_fragment_home, null, false, component);
  }

  public static IntegralFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegralFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (IntegralFragmentHomeBinding)bind(component, view, R.layout.integral_fragment_home);
  }
}
