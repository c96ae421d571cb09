/*
 * Declares the typed view references and the HomeViewModel variable for the
 * mainmodule_fragment_home layout, leaving the setter and the binding logic to a subclass. Callers
 * get an instance either through the static inflate overloads, which all end in inflateInternal
 * with that layout id, or by attaching to an already inflated root with bind. The constructor only
 * stores the views it is handed, so the subclass decides which view lands in which field.
 */
package top.torrovio.mainmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.base.gridlayoutmanager.PageIndicatorView;
import top.torrovio.foundation.widget.BarView;
import top.torrovio.foundation.widget.ScrollRecyclerView;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.viewmodel.HomeViewModel;

public abstract class MainmoduleFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final BarView barView;

  @NonNull
  public final TextView db;

  @NonNull
  public final TextView db2;

  @NonNull
  public final TextView db3;

  @NonNull
  public final CardView dbCardview;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ImageView mainmoduleImageview2;

  @NonNull
  public final ImageView mainmoduleImageview3;

  @NonNull
  public final ImageView middleAdImage;

  @NonNull
  public final CardView middleAdImageCardView;

  @NonNull
  public final ImageView middleAdLeftIcon;

  @NonNull
  public final CardView middleAdLeftIconCardView;

  @NonNull
  public final ImageView middleAdRightIcon;

  @NonNull
  public final CardView middleAdRightIconCardView;

  @NonNull
  public final View neighborHeader;

  @NonNull
  public final ScrollRecyclerView neighborRecyclerView;

  @NonNull
  public final LinearLayout neighborSay;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView pm;

  @NonNull
  public final CardView pmCardview;

  @NonNull
  public final TextView pmHolder;

  @NonNull
  public final TextView pmdb3;

  @NonNull
  public final ImageView pmmainmoduleImageview3;

  @NonNull
  public final View quickNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scoreHall;

  @NonNull
  public final View scoreHeader;

  @NonNull
  public final ScrollRecyclerView scoreRecyclerView;

  @NonNull
  public final ConvenientBanner sliderMenuBanner;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final View tablayoutPlaceholder;

  @NonNull
  public final TextView temp;

  @NonNull
  public final CardView tempCardview;

  @Bindable
  protected HomeViewModel mHomeViewModule;

  /**
   * Parameters arrive in field order; many share a type, such as the TextViews and CardViews, so
   * passing two of them swapped would still compile.
   */
  protected MainmoduleFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarView barView, TextView db, TextView db2, TextView db3, CardView dbCardview, View divider1,
      PageIndicatorView indicator, ImageView mainmoduleImageview2, ImageView mainmoduleImageview3,
      ImageView middleAdImage, CardView middleAdImageCardView, ImageView middleAdLeftIcon,
      CardView middleAdLeftIconCardView, ImageView middleAdRightIcon,
      CardView middleAdRightIconCardView, View neighborHeader,
      ScrollRecyclerView neighborRecyclerView, LinearLayout neighborSay,
      NestedScrollView nestedScrollView, TextView pm, CardView pmCardview, TextView pmHolder,
      TextView pmdb3, ImageView pmmainmoduleImageview3, View quickNotice, RecyclerView recyclerView,
      LinearLayout scoreHall, View scoreHeader, ScrollRecyclerView scoreRecyclerView,
      ConvenientBanner sliderMenuBanner, SmartRefreshLayout smartLayout, Space space,
      View tablayoutPlaceholder, TextView temp, CardView tempCardview) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.db = db;
    this.db2 = db2;
    this.db3 = db3;
    this.dbCardview = dbCardview;
    this.divider1 = divider1;
    this.indicator = indicator;
    this.mainmoduleImageview2 = mainmoduleImageview2;
    this.mainmoduleImageview3 = mainmoduleImageview3;
    this.middleAdImage = middleAdImage;
    this.middleAdImageCardView = middleAdImageCardView;
    this.middleAdLeftIcon = middleAdLeftIcon;
    this.middleAdLeftIconCardView = middleAdLeftIconCardView;
    this.middleAdRightIcon = middleAdRightIcon;
    this.middleAdRightIconCardView = middleAdRightIconCardView;
    this.neighborHeader = neighborHeader;
    this.neighborRecyclerView = neighborRecyclerView;
    this.neighborSay = neighborSay;
    this.nestedScrollView = nestedScrollView;
    this.pm = pm;
    this.pmCardview = pmCardview;
    this.pmHolder = pmHolder;
    this.pmdb3 = pmdb3;
    this.pmmainmoduleImageview3 = pmmainmoduleImageview3;
    this.quickNotice = quickNotice;
    this.recyclerView = recyclerView;
    this.scoreHall = scoreHall;
    this.scoreHeader = scoreHeader;
    this.scoreRecyclerView = scoreRecyclerView;
    this.sliderMenuBanner = sliderMenuBanner;
    this.smartLayout = smartLayout;
    this.space = space;
    this.tablayoutPlaceholder = tablayoutPlaceholder;
    this.temp = temp;
    this.tempCardview = tempCardview;
  }

  /**
   * Implemented by the subclass, whose setVariable also routes the homeViewModule id here.
   */
  public abstract void setHomeViewModule(@Nullable HomeViewModel homeViewModule);

  @Nullable
  public HomeViewModel getHomeViewModule() {
    return mHomeViewModule;
  }

  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; when attachToRoot is false, root only supplies layout
    // parameters and the returned root view has no parent yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mainmodule_fragment_home and returns the binding made for
    // its root, cast to this type.
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root view gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainmoduleFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<MainmoduleFragmentHomeBinding>inflateInternal(inflater, R.layout.mainmodule_fragment_home, null, false, component);
  }

  public static MainmoduleFragmentHomeBinding bind(@NonNull View view) {
    // view must be the root of an inflated mainmodule_fragment_home layout; the default component
    // is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainmoduleFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding looks the binding up by layout id; the cast assumes that
    // layout maps to this type or a subclass.
    return (MainmoduleFragmentHomeBinding)bind(component, view, R.layout.mainmodule_fragment_home);
  }
}
