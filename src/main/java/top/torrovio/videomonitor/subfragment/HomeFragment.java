/*
 * Fragment screen that lists a community's cameras in a two-column grid and opens a tapped
 * camera's address in the web container. setupUI builds the adapter and a status-layout manager
 * around the RecyclerView. loadData, which needs that manager to exist already, shows a loading
 * state, requests the list for the current community id and switches to success, empty or error.
 * The error view's retry calls loadData again.
 */
package top.torrovio.videomonitor.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.LinkedList;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.videomonitor.BR;
import top.torrovio.videomonitor.R;
import top.torrovio.videomonitor.adapter.DaHuaMonitorListAdapter;
import top.torrovio.videomonitor.api.VideoMonitorApi;
import top.torrovio.videomonitor.databinding.VideomonitorHomeBinding;
import top.torrovio.videomonitor.entity.DaHuaMonitor;
import top.torrovio.videomonitor.viewmodel.HomeViewModel;

public class HomeFragment extends BaseSupportFragment<VideomonitorHomeBinding, HomeViewModel> {

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        // The arguments bundle is empty, so the fragment reads nothing from it.
        fragment.setArguments(args);
        return fragment;
    }

    private DaHuaMonitorListAdapter mDaHuaMonitorListAdapter = null;
    /**
     * 状态切换 layout 管理器
     */
    private StatusLayoutManager mStatusLayoutManager;


    @Override
    protected int getLayoutId() {
        return R.layout.videomonitor_home;
    }

    @Override
    protected int getVariable() {
        return BR.HomeFragmentVM;
    }

    @Override
    protected HomeViewModel getModel() {
        // The provider is scoped to this fragment, so the same instance is returned while the
        // fragment lives.
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected void setupUI() {
        // Starts empty; onSuccess later swaps in the fetched list with setNewData.
        mDaHuaMonitorListAdapter = new DaHuaMonitorListAdapter(new LinkedList<>());

        mBinding.recycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBinding.recycleView.setAdapter(mDaHuaMonitorListAdapter);

        // The camera's ip is passed to the web container under the "url" key; a null item skips
        // navigation.
        mDaHuaMonitorListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DaHuaMonitor monitor = mDaHuaMonitorListAdapter.getItem(position);
            if (monitor != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url", monitor.getIp());
                ARouterNavigator.navigationWebContainer(bundle);
            }
        });


        // The manager swaps the RecyclerView for loading, empty and error views. The default
        // empty-view click target is hidden, and only the error view's child click does anything
        // (a retry).
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recycleView)
                .setDefaultEmptyClickViewVisible(false)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        loadData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();

    }

    @Override
    protected void loadData() {
        mStatusLayoutManager.showLoadingLayout();
        // Read on each call, so a retry picks up the current community id.
        int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
        enqueue(getApi(VideoMonitorApi.class).getList(communityId), new NetWorkDelegate.BaseEnqueueCall<LinkedList<DaHuaMonitor>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<LinkedList<DaHuaMonitor>> response) {
                // Code 400 is treated as "nothing to show" and gets the empty layout; every other
                // failure gets the retryable error layout. The server message is shown as a toast
                // in both cases.
                if (response.getCode() == 400) {
                    mStatusLayoutManager.showEmptyLayout();
                } else {
                    mStatusLayoutManager.showErrorLayout();
                }
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<LinkedList<DaHuaMonitor>> response) {
                LinkedList<DaHuaMonitor> data = response.getData();
                // A null or empty list shows the empty layout instead of a blank grid and leaves
                // the adapter's old data in place.
                if (!ObjectUtils.isEmpty(data)) {
                    mStatusLayoutManager.showSuccessLayout();
                    mDaHuaMonitorListAdapter.setNewData(data);
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                    ToastUtil.show(response.getMsg());
                }
            }
        }, false);
    }

    @Override
    protected String getCollapsingTitle() {
        // Title for the collapsing toolbar, taken from the videomonitor_name string.
        return getString(R.string.videomonitor_name);
    }
}
