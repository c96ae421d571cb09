/*
 * Paged list of stored-value details for one meter, opened from HomeFragment's detail button.
 * newInstance stores the meter id and type in the arguments; setupUI reads them back and picks the
 * toolbar title, and loadData triggers the first refresh. Each page request posts the current page
 * number and the meter id to the details API. The inherited refresh base class handles paging,
 * filling the adapter and the status views, using the layout, adapter and views returned here.
 */
package top.torrovio.storedvalue.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.adapter.DetailsAdapter;
import top.torrovio.storedvalue.api.StoredValueApi;
import top.torrovio.storedvalue.databinding.StoredvalueDetailsBinding;
import top.torrovio.storedvalue.entity.DetailsEntity;
import top.torrovio.storedvalue.viewmodel.DetailsViewModel;

/**
 * <p>Description:      Details of stored value</p>
 */
public class DetailsFragment extends SmartRefreshCommonFragment<StoredvalueDetailsBinding, DetailsViewModel, DetailsEntity, DetailsAdapter> {

  /**
   * Set from the arguments in setupUI; it is an empty string when the argument is absent, and that
   * value is then sent as meterId.
   */
  private String mMeterId;

  /**
   * 0 selects the electric title; any other value selects the water title.
   */
  private int mType;

  /**
   * Values go through arguments so the fragment can rebuild them; the keys must match the ones
   * setupUI reads.
   */
  public static DetailsFragment newInstance(String meterId, int type) {
    Bundle b = new Bundle();
    b.putString("meterId", meterId);
    b.putInt("type", type);
    DetailsFragment detailsFragment = new DetailsFragment();
    detailsFragment.setArguments(b);
    return detailsFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.storedvalue_details;
  }

  @Override
  protected int getVariable() {
    return BR.DetailsFragmentVM;
  }

  @Override
  protected DetailsViewModel getModel() {
    // The provider is scoped to this fragment, so it returns the same model for as long as this
    // fragment's store lives.
    return new ViewModelProvider(this).get(DetailsViewModel.class);
  }

  @Override
  protected DetailsAdapter initAdapter() {
    return new DetailsAdapter(new LinkedList<>());
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayout() {
    return mBinding.smartLayout;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mBinding.recycleView;
  }

  @Override
  public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
    // Loading, empty and error views are laid over the refresh layout.
    return new StatusLayoutManager.Builder(mBinding.smartLayout);
  }

  @Override
  protected Observable<ResponseBean<BaseRefreshBean<DetailsEntity>>> getDataSource() {
    // mPage comes from the base class and changes as it pages. mMeterId must already be set by
    // setupUI, or the request carries null.
    RequestBody requestBody = ParamsBuilder.builder()
        .put("page", mPage)
        .put("meterId", mMeterId)
        .buildBody();
    return getApi(StoredValueApi.class).getDetailsData(requestBody);
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    // These are read only after super.setupUI returns, so code in the base setup sees both fields
    // still unset.
    mMeterId = getArguments().getString("meterId", "");
    mType = getArguments().getInt("type", 0);
    // For example, type 1 passed from the home tab gives the water title.
    if (mType == 0) {
      mFixStatusBarToolbar.setTitle(getString(R.string.storedvalue_electric_details));
    } else {
      mFixStatusBarToolbar.setTitle(getString(R.string.storedvalue_water_details));
    }
  }

  @Override
  protected void loadData() {
    // The first load is a refresh, which starts from the base class's first page.
    onRefresh();
  }

  @Override
  protected String getTitle() {
    // Always the electric title; setupUI sets the toolbar title again by type after super.setupUI
    // returns.
    return getString(R.string.storedvalue_electric_details);
  }
}
