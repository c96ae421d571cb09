/*
 * Binds the recharge screen's layout to typed view references and holds one view-model variable.
 * Instances come from the inflate or bind factories, which pass the storedvalue_recharge layout
 * resource to ViewDataBinding. The concrete subclass supplies the mapped views through the
 * protected constructor and implements the setter. Callers read the final view fields directly and
 * attach a RechargeViewModel with setRechargeFragmentVM.
 */
package top.torrovio.storedvalue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.viewmodel.RechargeViewModel;

public abstract class StoredvalueRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView chargeMoney;

  @NonNull
  public final TextView code;

  @NonNull
  public final SuperButton confirm;

  @NonNull
  public final TextView money;

  @NonNull
  public final CardView moneyCard;

  @NonNull
  public final RecyclerView moneyRecycler;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  @NonNull
  public final CardView storedvalueCardview;

  @NonNull
  public final LinearLayout storedvalueLinearlayout;

  @NonNull
  public final View storedvalueView5;

  /**
   * Backing field for the bindable view-model variable. Only the subclass setter writes it and
   * getRechargeFragmentVM reads it; it stays null until a model is set.
   */
  @Bindable
  protected RechargeViewModel mRechargeFragmentVM;

  /**
   * Receives views already looked up from the layout, and each is assigned to the field of the
   * same name, so the subclass must pass them in this exact order. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected StoredvalueRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chargeMoney, TextView code, SuperButton confirm, TextView money, CardView moneyCard,
      RecyclerView moneyRecycler, TextView name, TextView name2, TextView name4, TextView name5,
      CardView storedvalueCardview, LinearLayout storedvalueLinearlayout, View storedvalueView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeMoney = chargeMoney;
    this.code = code;
    this.confirm = confirm;
    this.money = money;
    this.moneyCard = moneyCard;
    this.moneyRecycler = moneyRecycler;
    this.name = name;
    this.name2 = name2;
    this.name4 = name4;
    this.name5 = name5;
    this.storedvalueCardview = storedvalueCardview;
    this.storedvalueLinearlayout = storedvalueLinearlayout;
    this.storedvalueView5 = storedvalueView5;
  }

  public abstract void setRechargeFragmentVM(@Nullable RechargeViewModel rechargeFragmentVM);

  @Nullable
  public RechargeViewModel getRechargeFragmentVM() {
    return mRechargeFragmentVM;
  }

  @NonNull
  public static StoredvalueRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater: when true the inflated tree is added to root, and
    // root also supplies the layout params.
    return ViewDataBinding.<StoredvalueRechargeBinding>inflateInternal(inflater, R.layout.storedvalue_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static StoredvalueRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoredvalueRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view itself.
    return ViewDataBinding.<StoredvalueRechargeBinding>inflateInternal(inflater, R.layout.storedvalue_recharge, null, false, component);
  }

  public static StoredvalueRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoredvalueRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from storedvalue_recharge, because that layout id is passed
    // to the base lookup and picks the binding class behind the cast.
    return (StoredvalueRechargeBinding)bind(component, view, R.layout.storedvalue_recharge);
  }
}
