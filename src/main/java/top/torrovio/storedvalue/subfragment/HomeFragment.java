/*
 * Landing list of meters for stored value, split by tabs. setupUI fills the tab strip; picking a
 * tab stores its index as mType, empties the adapter and refreshes, so getDataSource posts the
 * page together with that type. Child buttons in each row open the recharge, record or details
 * screen for the tapped row, passing the entity or its meter id and the current type. The refresh
 * base class drives paging and status views through the overrides here.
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
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.adapter.HomeAdapter;
import top.torrovio.storedvalue.api.StoredValueApi;
import top.torrovio.storedvalue.databinding.StoredvalueHomeBinding;
import top.torrovio.storedvalue.entity.HomeEntity;
import top.torrovio.storedvalue.viewmodel.HomeViewModel;

/**
 * <p>Description:      Home fragment of stored value</p>
 */
public class HomeFragment extends SmartRefreshCommonFragment<StoredvalueHomeBinding, HomeViewModel, HomeEntity, HomeAdapter> {

  /**
   * Tab index sent as type and passed on to DetailsFragment. It is 0, the first tab, until a tab
   * is picked.
   */
  private int mType = 0;

  /**
   * The arguments bundle is empty; nothing is read back from it here.
   */
  public static HomeFragment newInstance() {
    Bundle b = new Bundle();
    HomeFragment homeFragment = new HomeFragment();
    homeFragment.setArguments(b);
    return homeFragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.storedvalue_home;
  }

  @Override
  protected int getVariable() {
    return BR.HomeFragmentVM;
  }

  @Override
  protected HomeViewModel getModel() {
    return new ViewModelProvider(this).get(HomeViewModel.class);
  }

  @Override
  protected Observable<ResponseBean<BaseRefreshBean<HomeEntity>>> getDataSource() {
    // Sends the current page and tab type, for example page 1 of tab 1 right after switching tabs.
    RequestBody requestBody = ParamsBuilder.builder().put("page", mPage)
        .put("type", mType)
        .buildBody();
    return getApi(StoredValueApi.class).getHomeData(requestBody);
  }

  @Override
  protected HomeAdapter initAdapter() {
    return new HomeAdapter(new LinkedList<>());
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
    return new StatusLayoutManager.Builder(mBinding.smartLayout);
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    // Tab titles come from the string array, and the callback receives the chosen index.
    mBinding.pageTab.setTabs(ResourceUtil.getStringArray(R.array.storedvalue_tab), type -> {
      mType = type;
      // Clearing before the refresh keeps rows of the old tab from showing while the new tab
      // loads.
      mBaseQuickAdapter.getData().clear();
      mBaseQuickAdapter.notifyDataSetChanged();
      onRefresh();
    });
    mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // position indexes the adapter's data list, so the entity is read from the same adapter that
      // fired the click.
      HomeEntity homeEntity = mBaseQuickAdapter.getData().get(position);
      if (view.getId() == R.id.storedvalue_recharge) {
        // Only entities flagged as rechargeable open the recharge screen; any other row shows a
        // toast saying recharging is not possible.
        if (homeEntity.isRecharge()) {
          start(RechargeFragment.newInstance(homeEntity));
        }else {
          ToastUtil.show("不可充值!");
        }
      } else if (view.getId() == R.id.storedvalue_record) {
        // The record and details screens need only the meter id; details also takes mType to
        // choose its title.
        start(RecordFragment.newInstance(homeEntity.getMeterId()));
      } else if (view.getId() == R.id.storedvalue_detail) {
        start(DetailsFragment.newInstance(homeEntity.getMeterId(), mType));
      }
    });
  }

  @Override
  protected void loadData() {
    // The initial load uses mType 0, the first tab.
    onRefresh();
  }

  @Override
  protected String getTitle() {
    return getString(R.string.storedvalue_name);
  }
}
