/*
 * Fragment listing the user's houses for one community and type, letting the user pick one to hand
 * back to the host activity. setupUI reads the arguments and builds the status layout manager and
 * the adapter. loadData then fetches the list through MyHouseApi and switches the status layout to
 * success, empty or error. loadData relies on manager and housesListAdapter created in setupUI, so
 * it must run after it. Tapping a row sets the activity result and finishes the activity.
 */
package top.torrovio.feature.houses;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureMyhousesBinding;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

public class MyHousesListPage extends BaseSupportFragment<FeatureMyhousesBinding, MyHousesViewModel> {
    private StatusLayoutManager manager;
    private MyHousesListAdapter housesListAdapter;
    public int communityId;
    public int from;
    /**
     * Passed to setResult as the result code, not a request code, when a house is picked.
     */
    public static final int LIST_PAGE_CODE = 111;

    /**
     * Writes type under repair_type and communityId under communityId, the same keys setupUI and
     * the ARouter injector read back.
     */
    public static MyHousesListPage newInstance(int type, int communityId) {
        Bundle bundle = new Bundle();
        bundle.putInt("communityId", communityId);
        bundle.putInt("repair_type", type);
        MyHousesListPage houseDetailPage = new MyHousesListPage();
        houseDetailPage.setArguments(bundle);
        return houseDetailPage;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_myhouses;
    }

    @Override
    protected int getVariable() {
        return BR.myHouseViewModel;
    }

    @Override
    protected MyHousesViewModel getModel() {
        return new ViewModelProvider(this).get(MyHousesViewModel.class);
    }

    @Override
    protected void loadData() {
        Observable<ResponseBean<List<MyHouses>>> myHouses = getApi(MyHouseApi.class).myHouseList(from, communityId);

        enqueue(myHouses, new NetWorkDelegate.BaseEnqueueCall<List<MyHouses>>() {
            @Override
            public void onSuccess(ResponseBean<List<MyHouses>> responseBean) {
                List<MyHouses> data = responseBean.getData();
                // Null and empty lists both show the empty layout; only a non-empty list replaces
                // the adapter data.
                if (data != null && data.size() > 0) {
                    manager.showSuccessLayout();
                    housesListAdapter.setNewData(data);
                } else {
                    manager.showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<MyHouses>> responseBean) {
                // The error layout's child click calls loadData again, which gives the user a
                // retry.
                manager.showErrorLayout();
            }
        }, false);
    }

    @Override
    protected void setupUI() {
        setCollapsingAppBar(mBinding.collapsingBar, "我的房产");
        from = ResourceUtil.getBundleInt(getArguments(), "repair_type");
        communityId = ResourceUtil.getBundleInt(getArguments(), "communityId");
        // The default empty-state click view is hidden and empty clicks do nothing; error and
        // custom child clicks reload the list.
        manager = new StatusLayoutManager.Builder(mBinding.nestedScrollView).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(new OnStatusChildClickListener() {
            @Override
            public void onEmptyChildClick(View view) {

            }

            @Override
            public void onErrorChildClick(View view) {
                loadData();
            }

            @Override
            public void onCustomerChildClick(View view) {
                loadData();
            }
        }).build();
        // Loading stays visible until the request callback switches to success, empty or error.
        manager.showLoadingLayout();
        housesListAdapter = new MyHousesListAdapter(new ArrayList<>());
        housesListAdapter.openLoadAnimation();
        mBinding.houseRecycle.setAdapter(housesListAdapter);
        housesListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The chosen MyHouses travels as the my_house extra, so it must fit a putExtra
            // overload such as Serializable or Parcelable.
            _mActivity.setResult(LIST_PAGE_CODE, new Intent().putExtra("my_house", housesListAdapter.getItem(position)));
            _mActivity.finish();
        });
    }
}
