/*
 * Shows a paged history of bill orders for one house, with rows that expand and collapse. The
 * house id comes in through newInstance's arguments and is read in setupUI; the base
 * SmartRefreshCommonFragment calls getDataSource with its mPage to fetch each page, using the
 * layout, adapter, refresh layout and status builder supplied here.
 */
package top.torrovio.propertypayment.subfragment;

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
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.propertypayment.BR;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.adapter.BillHistoryDetailsAdapter;
import top.torrovio.propertypayment.api.PropertyPaymentApi;
import top.torrovio.propertypayment.databinding.PropertypaymentFragmentBillHistoryDetailsBinding;
import top.torrovio.propertypayment.entity.BillHistoryDetailsWrapper;
import top.torrovio.propertypayment.viewmodel.BillHistoryDetailsViewModel;

public class BillHistoryDetailsFragment extends SmartRefreshCommonFragment<PropertypaymentFragmentBillHistoryDetailsBinding, BillHistoryDetailsViewModel, BillHistoryDetailsWrapper, BillHistoryDetailsAdapter> {

    /**
     * -1 marks a missing house argument; setupUI replaces it when arguments exist.
     */
    private int mHouseId = -1;

    public static BillHistoryDetailsFragment newInstance(int houseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("houseId", houseId);
        BillHistoryDetailsFragment fragment = new BillHistoryDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.billHistoryDetailsViewModel;
    }

    @Override
    protected BillHistoryDetailsViewModel getModel() {
        return new ViewModelProvider(this).get(BillHistoryDetailsViewModel.class);
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<BillHistoryDetailsWrapper>>> getDataSource() {
        // Reads mHouseId and the base's current page on each call, so every refresh or next-page
        // request uses both as they are at that moment.
        RequestBody body = ParamsBuilder.builder().put("houseId", mHouseId).put("page", mPage).buildBody();
        return getApi(PropertyPaymentApi.class).getOrderHistoryDetails(body);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.propertypayment_fragment_bill_history_details;
    }

    @Override
    protected BillHistoryDetailsAdapter initAdapter() {
        return new BillHistoryDetailsAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The empty view has no retry click view, unlike the one in BillFragment.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyImg(R.drawable.foundation_no_bills).setDefaultEmptyClickViewVisible(false).setDefaultEmptyText(R.string.propertypayment_bill_tips);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    protected void setupUI() {
        // Runs the base setup first, then reads the house id that newInstance stored; with no
        // arguments the id stays -1.
        super.setupUI();
        if (getArguments() != null) {
            mHouseId = getArguments().getInt("houseId", -1);
        }

        // Any child click on a row flips that row's expand flag and redraws only that position.
        mBaseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BillHistoryDetailsWrapper wrapper = mBaseQuickAdapter.getData().get(position);
            wrapper.setExpand(!wrapper.isExpand());
            mBaseQuickAdapter.notifyItemChanged(position);
        });
    }

    @Override
    protected void loadData() {
        // Loading is always a full refresh through the base's onRefresh.
        onRefresh();
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.propertypayment_history_bill_details);
    }
}
