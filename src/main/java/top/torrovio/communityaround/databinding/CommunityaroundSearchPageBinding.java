/*
 * Declares the search page binding, which holds the result list and the search view found in the
 * layout plus a bindable page view-model, and offers static inflate and bind entry points. Each
 * overload passes this page's layout id to inflateInternal or the base bind, and uses the default
 * component when none is given. The concrete subclass supplies setCommunitySearchPageVM.
 */
package top.torrovio.communityaround.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.communityaround.R;
import top.torrovio.communityaround.viewmodel.CommunitySearchPageViewModel;
import top.torrovio.foundation.widget.SearchViewLayout;

public abstract class CommunityaroundSearchPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SearchViewLayout searchView;

  /**
   * Set through setCommunitySearchPageVM or the subclass's setVariable and read back by the
   * getter; it stays null until then.
   */
  @Bindable
  protected CommunitySearchPageViewModel mCommunitySearchPageVM;

  /**
   * Both view arguments arrive already cast from the subclass's bindings array; _localFieldCount
   * is the number of observable fields the base class tracks.
   */
  protected CommunityaroundSearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultList, SearchViewLayout searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
    this.searchView = searchView;
  }

  public abstract void setCommunitySearchPageVM(
      @Nullable CommunitySearchPageViewModel communitySearchPageVM);

  @Nullable
  public CommunitySearchPageViewModel getCommunitySearchPageVM() {
    return mCommunitySearchPageVM;
  }

  @NonNull
  public static CommunityaroundSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityaroundSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is returned without being added to root, which
    // then only supplies layout params.
    return ViewDataBinding.<CommunityaroundSearchPageBinding>inflateInternal(inflater, R.layout.communityaround_search_page, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityaroundSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityaroundSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<CommunityaroundSearchPageBinding>inflateInternal(inflater, R.layout.communityaround_search_page, null, false, component);
  }

  public static CommunityaroundSearchPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityaroundSearchPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one, casting the
    // base result to this type.
    return (CommunityaroundSearchPageBinding)bind(component, view, R.layout.communityaround_search_page);
  }
}
