/*
 * Same two-list category and service screen, but opened for a given category type id. The id is
 * read from the arguments in setupUI. After loadData fetches the categories for the current
 * community, the entry whose typeId matches is selected and its services are shown. If no entry
 * matches, nothing is selected and the service list keeps its previous contents. Service taps open
 * the detail page on this fragment's own stack through start.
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
import top.torrovio.housekeeping.databinding.HousekeepingServiceListPageBinding;
import top.torrovio.housekeeping.entity.MenuEntity;
import top.torrovio.housekeeping.viewmodel.ServiceListViewModel;

public class ServiceListPage extends BaseSupportFragment<HousekeepingServiceListPageBinding, ServiceListViewModel> {

    MenuItemAdapter mMenuAdapter;

    ServiceListItemAdapter mListItemAdapter;

    /**
     * Type id of the category to preselect. It is -1 when the argument is absent.
     */
    int serviceId;

    public static ServiceListPage newInstance(int id) {
        Bundle args = new Bundle();
        // The id is stored under the key "position" and read back under the same key in setupUI,
        // so both places must change together.
        args.putInt("position", id);
        ServiceListPage fragment = new ServiceListPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_service_list_page;
    }

    @Override
    protected void setupUI() {
        // Defaults to -1 when the arguments lack the key, and -1 then matches no category unless a
        // typeId equals -1.
        serviceId = ResourceUtil.getBundleInt(getArguments(), "position", -1);
        mMenuAdapter = new MenuItemAdapter(new ArrayList<>());
        mBinding.menuList.setAdapter(mMenuAdapter);
        mBinding.menuList.setHasFixedSize(true);

        mListItemAdapter = new ServiceListItemAdapter(new ArrayList<>());
        mBinding.serviceList.setAdapter(mListItemAdapter);
        mBinding.serviceList.setHasFixedSize(true);

        // A menu tap overrides the preselection: it marks the tapped position and shows that
        // category's services.
        mMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            mMenuAdapter.setCurrentPos(position);
            setServiceAdapterData(mMenuAdapter.getItem(position));
        });
    }

    @Override
    protected int getVariable() {
        return BR.serviceViewModel;
    }

    @Override
    protected ServiceListViewModel getModel() {
        return new ViewModelProvider(this).get(ServiceListViewModel.class);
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
                // A null or empty list toasts the server message and leaves both lists unchanged.
                if (data != null && data.size() > 0) {
                    mBaseViewModel.menuList.setValue(data);
                    mMenuAdapter.setNewData(data);

                    // Linear search that stops at the first match. For example, with typeIds 3, 7
                    // and 9 and serviceId 7, i = 1 is highlighted and its services are shown. With
                    // serviceId 5 the loop finds nothing and sets no selection.
                    for (int i = 0; i < data.size(); i++) {
                        MenuEntity entity = data.get(i);
                        if (serviceId == data.get(i).getTypeId()) {
                            mMenuAdapter.setCurrentPos(i);
                            setServiceAdapterData(entity);
                            break;
                        }
                    }
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }
        }, false);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.housekeeping_all);
    }

    /**
     * A null entity or an entity without services clears the list and shows the no-data layout.
     * Otherwise the services are shown and the click listener is set again, reading the tapped
     * item from the adapter at click time.
     */
    private void setServiceAdapterData(final MenuEntity entity) {
        if (null != entity && entity.getServiceList() != null && entity.getServiceList().size() > 0) {
            mListItemAdapter.setNewData(entity.getServiceList());
            mListItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Fast repeated taps are ignored so the detail page is not pushed twice.
                if (NoDoubleClickListener.isFastClick()) {
                    return;
                }
                MenuEntity.ServiceItemEntity serviceItem = mListItemAdapter.getItem(position);
                // Unlike ServiceFragment, the detail page is started from this fragment itself
                // rather than through a parent.
                start(ServiceDetailPage.newInstance(serviceItem.getId()));
            });
        } else {
            mListItemAdapter.setNewData(null);
            // The empty view is inflated without a root, then notifyDataSetChanged redraws the
            // list so it shows.
            mListItemAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.housekeeping_service_nodata, null));
            mListItemAdapter.notifyDataSetChanged();
        }
    }

}
