/*
 * Declares typed references to eight views of the mainmodule_fragment_mine layout and a
 * MineViewModule variable, leaving the setter to a subclass. Static inflate overloads route to
 * inflateInternal with that layout id, and bind attaches to a root that is already inflated; the
 * constructor only stores the views it receives.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.MineViewModule;

public abstract class MainmoduleFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView mineMain;

  @NonNull
  public final RecyclerView mineRecyclerView;

  @NonNull
  public final ImageView mineSet;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final ImageView topImage;

  @Bindable
  protected MineViewModule mMineViewModel;

  /**
   * Views arrive in field order; icon, mineSet and topImage are all ImageViews, so swapping them
   * would still compile.
   */
  protected MainmoduleFragmentMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout head, ImageView icon, TextView mineMain,
      RecyclerView mineRecyclerView, ImageView mineSet, TextView name,
      NestedScrollView nestScrollView, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.icon = icon;
    this.mineMain = mineMain;
    this.mineRecyclerView = mineRecyclerView;
    this.mineSet = mineSet;
    this.name = name;
    this.nestScrollView = nestScrollView;
    this.topImage = topImage;
  }

  public abstract void setMineViewModel(@Nullable MineViewModule mineViewModel);

  @Nullable
  public MineViewModule getMineViewModel() {
    return mMineViewModel;
  }

  @NonNull
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainmoduleFragmentMineBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainmoduleFragmentMineBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_mine, null, false, component);
  }

  public static MainmoduleFragmentMineBinding bind(@NonNull View view) {
    // view must be the root of an inflated mainmodule_fragment_mine layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for mainmodule_fragment_mine is this type or a
    // subclass.
    return (MainmoduleFragmentMineBinding)bind(component, view, R.layout.mainmodule_fragment_mine);
  }
}
