/*
 * Shows service categories in one list and the services of the selected category in a second list.
 * setupUI creates both adapters with empty lists and wires up menu taps. loadData then requests
 * the categories for the current community id, stores them in the view model's menuList, fills the
 * menu and selects the first entry. setServiceAdapterData is the single path that swaps the
 * service list, for both the first load and later menu taps. Tapping a service opens its detail
 * page through the parent fragment.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.adapter.MenuItemAdapter;
import top.torrovio.housekeeping.adapter.ServiceListItemAdapter;
import top.torrovio.housekeeping.api.KeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingFragmentServiceBinding;
import top.torrovio.housekeeping.entity.MenuEntity;
import top.torrovio.housekeeping.viewmodel.ServiceViewModel;

public class ServiceFragment extends BaseSupportFragment<HousekeepingFragmentServiceBinding, ServiceViewModel> {

    private ServiceListItemAdapter mListItemAdapter;
    private MenuItemAdapter mMenuAdapter;

    /**
     * The argument bundle is left empty and nothing is read back from it.
     */
    public static ServiceFragment newInstance() {
        Bundle args = new Bundle();
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_fragment_service;
    }

    @Override
    protected int getVariable() {
        return BR.ServiceFragmentVM;
    }

    @Override
    protected ServiceViewModel getModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but is not shared with other fragments.
        return new ViewModelProvider(this).get(ServiceViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Adapters start with empty lists so both lists can be bound before the network data
        // arrives.
        mMenuAdapter = new MenuItemAdapter(new ArrayList<>());
        mBinding.menuList.setAdapter(mMenuAdapter);
        mBinding.menuList.setHasFixedSize(true);

        mListItemAdapter = new ServiceListItemAdapter(new ArrayList<>());
        mBinding.serviceList.setAdapter(mListItemAdapter);
        mBinding.serviceList.setHasFixedSize(true);

        // A menu tap marks that position as current and replaces the service list with that
        // category's services.
        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            mMenuAdapter.setCurrentPos(position);
            setServiceAdapterData(mMenuAdapter.getItem(position));
        });
    }

    @Override
    protected void loadData() {

        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(KeepingApi.class).serviceList(communityId), new NetWorkDelegate.BaseEnqueueCall<List<MenuEntity>>() {

            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<MenuEntity>> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<List<MenuEntity>> response) {
                List<MenuEntity> data = response.getData();
                // A null or empty category list is handled like a failure: the server message is
                // toasted and both lists keep their previous contents.
                if (data != null && data.size() > 0) {
                    mBaseViewModel.menuList.setValue(data);
                    mMenuAdapter.setNewData(data);
                    // With, say, three categories returned, position 0 is highlighted and its
                    // services fill the second list.
                    mMenuAdapter.setCurrentPos(0); //default 0
                    setServiceAdapterData(data.get(0));
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }
        }, false);
    }

    /**
     * Replaces the service list with the entity's services. A null entity or one with no services
     * clears the list and shows the no-data layout instead. The click listener is set again on
     * each non-empty load. It looks up the item at click time, so it always matches the data
     * currently shown.
     */
    private void setServiceAdapterData(final MenuEntity entity) {
        if (null != entity && entity.getServiceList() != null && entity.getServiceList().size() > 0) {
            mListItemAdapter.setNewData(entity.getServiceList());
            mListItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Repeated taps in quick succession are dropped, so one tap opens one detail page.
                if (NoDoubleClickListener.isFastClick()) {
                    return;
                }
                // The detail page is opened as a sibling through the parent, which must be a
                // MainFragment or the cast fails.
                MenuEntity.ServiceItemEntity serviceItem = mListItemAdapter.getItem(position);
                ((MainFragment) getParentFragment()).startBrotherFragment(ServiceDetailPage.newInstance(serviceItem.getId()));
            });
        } else {
            mListItemAdapter.setNewData(null);
            // The no-data layout is inflated without a root, and notifyDataSetChanged then redraws
            // the list so it appears.
            mListItemAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.housekeeping_service_nodata, null));
            mListItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.housekeeping_all);
    }

}
