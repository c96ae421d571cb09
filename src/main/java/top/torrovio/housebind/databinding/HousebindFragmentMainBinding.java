/*
 * Base data binding class for the housebind_fragment_main layout. It holds the four views that
 * have ids and a HouseBindViewModel variable. Its static factories either inflate the layout or
 * attach to a view that already exists. Each factory without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. The view fields are filled
 * by the subclass constructor from the mapped views.
 */
package top.torrovio.housebind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.housebind.HouseBindViewModel;
import top.torrovio.housebind.R;

public abstract class HousebindFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindType;

  @NonNull
  public final CardView bindWidthCode;

  @NonNull
  public final CardView bindWidthPhone;

  @NonNull
  public final CollapsingAppBar collapsingBar;

  /**
   * Written by the subclass setter; the getter below just returns it, and it is null until set.
   */
  @Bindable
  protected HouseBindViewModel mHouseBindViewModel;

  protected HousebindFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindType, CardView bindWidthCode, CardView bindWidthPhone,
      CollapsingAppBar collapsingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindType = bindType;
    this.bindWidthCode = bindWidthCode;
    this.bindWidthPhone = bindWidthPhone;
    this.collapsingBar = collapsingBar;
  }

  public abstract void setHouseBindViewModel(HouseBindViewModel houseBindViewModel);

  public HouseBindViewModel getHouseBindViewModel() {
    return mHouseBindViewModel;
  }

  /**
   * Inflates into root and attaches to it only when attachToRoot is true; root may be null.
   */
  public static HousebindFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousebindFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HousebindFragmentMainBinding>inflateInternal(inflater, R.layout.housebind_fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any container.
   */
  public static HousebindFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousebindFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HousebindFragmentMainBinding>inflateInternal(inflater, R.layout.housebind_fragment_main, null, false, component);
  }

  /**
   * Binds a view already inflated from housebind_fragment_main; the cast assumes the lookup
   * returns this binding's type.
   */
  public static HousebindFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HousebindFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (HousebindFragmentMainBinding)bind(component, view, R.layout.housebind_fragment_main);
  }
}
