/*
 * Home screen of the inspection module with two entries: starting a new inspection and viewing the
 * history. On load it asks MyHouseApi for houses for the view model's community id, and keeps the
 * first house whose community id matches in mMyHouses. The inspection click hands that house to
 * PropertyAddPage under the key "entity". The history click opens PropertyHistoryListPage with no
 * arguments.
 */
package top.torrovio.propertyinspection;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.propertyinspection.databinding.PropertyinspectionHomeBinding;
import top.torrovio.propertyinspection.subfragment.PropertyAddPage;
import top.torrovio.propertyinspection.subfragment.PropertyHistoryListPage;
import top.torrovio.propertyinspection.viewmodel.HomeViewModel;

public class HomeFragment extends BaseSupportFragment<PropertyinspectionHomeBinding, HomeViewModel> implements View.OnClickListener {
    /**
     * Set only by loadData's callback; it stays null until the request returns, or if no house
     * matches the community id.
     */
    private MyHouses mMyHouses;

    public static HomeFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.propertyinspection_home;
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
    protected void setupUI() {
        mBinding.inspection.setOnClickListener(this::onClick);
        mBinding.history.setOnClickListener(this::onClick);
    }

    @Override
    protected void loadData() {
        enqueue(getApi(MyHouseApi.class).myHouseList(1, mBaseViewModel.getCid()), bean -> {
            if (CollectionUtil.isNotNull(bean)) {
                for (MyHouses houses : bean.getData()) {
                    // The return ends the callback at the first match, so later houses of the same
                    // community are ignored.
                    if (houses.getCommunityId() == mBaseViewModel.getCid()) {
                        mMyHouses = houses;
                        return;
                    }
                }
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.propertyinspection_app_name);
    }

    @Override
    public void onClick(View v) {
        if (R.id.inspection == v.getId()) {
            Bundle bundle = new Bundle();
            // This may be null when the list has not arrived yet or had no match.
            bundle.putSerializable("entity", mMyHouses);
            start(PropertyAddPage.newInstance(bundle));
        } else if (R.id.history == v.getId()) {
            start(PropertyHistoryListPage.newInstance());
        }
    }
}
