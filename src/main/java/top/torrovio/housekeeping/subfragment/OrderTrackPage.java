/*
 * Shows the process track of one order as a list. setupUI reads the order id from the "id"
 * argument and wraps the list in a status layout that starts on the loading view; loadData then
 * fetches the track and switches that layout to success or error. loadData needs both orderId and
 * mLayoutManager from setupUI, so setupUI must have run first, and tapping the error view calls
 * loadData again.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import top.torrovio.base.entity.ProcessLogListBean;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.api.KeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingOrderTrackBinding;
import top.torrovio.housekeeping.viewmodel.OrderTrackViewModel;

public class OrderTrackPage extends BaseSupportFragment<HousekeepingOrderTrackBinding, OrderTrackViewModel> {

    /**
     * It is read through the getBundleInt overload that takes no default, unlike OrderDetailPage,
     * which passes -1.
     */
    private int orderId;
    private StatusLayoutManager mLayoutManager;

    /**
     * The key "id" has to match the one setupUI reads.
     */
    public static OrderTrackPage newInstance(int orderId) {
        Bundle args = new Bundle();
        args.putInt("id", orderId);
        OrderTrackPage fragment = new OrderTrackPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_order_track;
    }

    @Override
    protected int getVariable() {
        return BR.OrderTrackPageVM;
    }

    @Override
    protected OrderTrackViewModel getModel() {
        return new ViewModelProvider(this).get(OrderTrackViewModel.class);
    }

    @Override
    protected void loadData() {
        enqueue(getApi(KeepingApi.class).orderTrack(orderId), new NetWorkDelegate.BaseEnqueueCall<List<ProcessLogListBean>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<ProcessLogListBean>> response) {
                mLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<List<ProcessLogListBean>> response) {
                List<ProcessLogListBean> listBeans = response.getData();
                // A null or empty list is treated as an error, so the retry view appears instead
                // of an empty list.
                if (!CollectionUtil.isEmpty(listBeans)) {
                    mBinding.timeRecycle.setList(listBeans);
                    mLayoutManager.showSuccessLayout();
                } else {
                    mLayoutManager.showErrorLayout();
                }
            }
        },false);
    }

    @Override
    protected void setupUI() {
        orderId = ResourceUtil.getBundleInt(getArguments(), "id");
        // Only a click on the error view does anything, and it retries the request.
        mLayoutManager = new StatusLayoutManager.Builder(mBinding.timeRecycle)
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
                }).build();
        // Stays on the loading view until a callback in loadData switches it.
        mLayoutManager.showLoadingLayout();


    }

    @Override
    protected String getTitle() {
        return getString(R.string.housekeeping_order_track);
    }
}
