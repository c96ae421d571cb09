/*
 * Lists the user's past points orders in a paged pull-to-refresh list built on
 * SmartRefreshCommonFragment. Each page request comes from getDataSource, which posts the current
 * page number and community id to the history endpoint. The rows are shown through
 * ShopPayHistoryAdapter. Tapping a row opens ShopOrderDetailsFragment for that order's id.
 */
package top.torrovio.integral.subfragment;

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
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.integral.BR;
import top.torrovio.integral.R;
import top.torrovio.integral.adapter.ShopPayHistoryAdapter;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.databinding.IntegralShopPayHistoryBinding;
import top.torrovio.integral.entity.PayHistoryEntity;
import top.torrovio.integral.viewmodel.ShopPayHistoryViewModule;

public class ShopPayHistoryFragment extends SmartRefreshCommonFragment<IntegralShopPayHistoryBinding, ShopPayHistoryViewModule, PayHistoryEntity, ShopPayHistoryAdapter> {

    public static ShopPayHistoryFragment newInstance() {
        Bundle args = new Bundle();
        ShopPayHistoryFragment fragment = new ShopPayHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.shopPayHistoryViewModule;
    }

    @Override
    protected ShopPayHistoryViewModule getModel() {
        return new ViewModelProvider(this).get(ShopPayHistoryViewModule.class);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // Sets the empty state to the mall image and the no-data text.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyImg(R.drawable.foundation_mall).setDefaultEmptyText(ResourceUtil.getString(R.string.integral_no_data));
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<PayHistoryEntity>>> getDataSource() {

        // mPage is the inherited page counter, so this body is built for whichever page is being
        // loaded.
        RequestBody requestBody = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .buildBody();

        return getApi(IntegralApi.class).getPayHistoryList(requestBody);
    }

    @Override
    protected void loadData() {
        // Loading begins with a refresh, which requests the first page.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_shop_pay_history;
    }

    @Override
    protected ShopPayHistoryAdapter initAdapter() {
        // The adapter starts with an empty list, and rows arrive with each loaded page.
        return new ShopPayHistoryAdapter(new LinkedList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.integralRecyclerView;
    }

    @Override
    protected void setupUI() {
        // The base setup runs before the click listener is attached to mBaseQuickAdapter.
        super.setupUI();
        StatusBarUtil.setStatusTextColor(true, _mActivity);
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops rapid repeat taps so one tap opens one details page. The row's
            // PayHistoryEntity id selects the order.
            if (!NoDoubleClickListener.isFastClick()) {
                start(ShopOrderDetailsFragment.newInstance(((PayHistoryEntity) adapter.getData().get(position)).getId()));
            }
        });
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.integral_history);
    }
}
