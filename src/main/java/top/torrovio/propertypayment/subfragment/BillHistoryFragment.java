/*
 * Shows the list of the user's houses as the entry point to bill history and opens a details page
 * for the house that is tapped. setupUI builds the status layout over the RecyclerView, shows the
 * loading state and attaches an adapter that starts empty. loadData requests the house list; its
 * callbacks switch the status layout to error, empty or success and fill the adapter. Both
 * callbacks read mStatusLayoutManager and mBillHistoryAdapter, so they rely on setupUI having set
 * those fields first.
 */
package top.torrovio.propertypayment.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.propertypayment.BR;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.adapter.BillHistoryAdapter;
import top.torrovio.propertypayment.databinding.PropertypaymentFragmentBillHistoryBinding;
import top.torrovio.propertypayment.viewmodel.BillHistoryViewModel;

public class BillHistoryFragment extends BaseSupportFragment<PropertypaymentFragmentBillHistoryBinding, BillHistoryViewModel> {
    private StatusLayoutManager mStatusLayoutManager;
    private BillHistoryAdapter mBillHistoryAdapter;

    /**
     * Attaches an empty argument Bundle, because the screen reads no arguments and loadData
     * fetches its own data.
     */
    public static BillHistoryFragment newInstance() {
        Bundle args = new Bundle();
        BillHistoryFragment fragment = new BillHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        // Generated data-binding id of the layout variable named billHistoryViewModel.
        return BR.billHistoryViewModel;
    }

    @Override
    protected BillHistoryViewModel getModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes as long as the fragment does.
        return new ViewModelProvider(this).get(BillHistoryViewModel.class);
    }

    @Override
    protected void loadData() {
        MyHouseApi myHouseApi = getApi(MyHouseApi.class);
        enqueue(myHouseApi.myHouseList(2, 0), new NetWorkDelegate.BaseEnqueueCall<List<MyHouses>>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<List<MyHouses>> response) {
                // Any failure replaces the list with the error layout and leaves the adapter's
                // current contents in place.
                mStatusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<List<MyHouses>> response) {

                // A null or empty list shows the empty layout instead of an empty RecyclerView,
                // provided ObjectUtils treats null as empty.
                if (!ObjectUtils.isEmpty(response.getData())) {
                    mBillHistoryAdapter.setNewData(response.getData());
                    mStatusLayoutManager.showSuccessLayout();
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.propertypayment_fragment_bill_history;
    }

    @Override
    protected void setupUI() {

        // The error and empty layouts are built with their default click views hidden.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.recyclerView)
                .setDefaultErrorClickViewVisible(false)
                .setDefaultEmptyClickViewVisible(false)
                .build();
        mStatusLayoutManager.showLoadingLayout();
        // The adapter starts with an empty list, and onSuccess replaces its contents through
        // setNewData.
        mBillHistoryAdapter = new BillHistoryAdapter(new LinkedList<>());
        mBinding.recyclerView.setAdapter(mBillHistoryAdapter);
        mBillHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that NoDoubleClickListener.isFastClick flags are ignored, so quick repeated
            // taps do not push several details pages.
            if (!NoDoubleClickListener.isFastClick()) {
                // The position comes from the adapter's own data, so it indexes the same list that
                // setNewData filled.
                MyHouses myHouses = mBillHistoryAdapter.getData().get(position);
                start(BillHistoryDetailsFragment.newInstance(myHouses.getHouseId()));
            }
        });
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.propertypayment_history_bills);
    }
}
