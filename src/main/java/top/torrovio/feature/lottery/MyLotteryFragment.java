/*
 * Shows a paged pull-to-refresh list of lottery records for the current community. The overrides
 * here supply SmartRefreshCommonFragment with the layout, binding variable, view model, adapter,
 * refresh layout and list view, and getDataSource builds the request for one page. Loading starts
 * through onRefresh, and the status layout wraps the refresh layout with its empty-state click
 * view hidden.
 */
package top.torrovio.feature.lottery;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureMyAttentionBinding;
import top.torrovio.feature.lottery.api.LotteryApi;
import top.torrovio.feature.lottery.entity.MyLotteryEntity;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * 我的抽奖
 */
public class MyLotteryFragment extends SmartRefreshCommonFragment<FeatureMyAttentionBinding, MyLotteryViewModel, MyLotteryEntity, MyLotteryAdapter>
{

    /**
     * The argument bundle stays empty because the screen takes no parameters.
     */
    public static MyLotteryFragment newInstance()
    {
        Bundle bundle = new Bundle();
        MyLotteryFragment fragment = new MyLotteryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.feature_my_attention;
    }

    @Override
    protected int getVariable()
    {
        // The view model is bound under the variable name declared in the shared attention layout.
        return BR.MyAttentionFragmentVM;
    }

    @Override
    protected MyLotteryViewModel getModel()
    {
        // Scoped to this fragment, so the same instance is returned across its configuration
        // changes.
        return new ViewModelProvider(this).get(MyLotteryViewModel.class);
    }

    @Override
    protected MyLotteryAdapter initAdapter()
    {
        // The adapter starts empty; records arrive only through the data source.
        return new MyLotteryAdapter(new ArrayList<>());
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<MyLotteryEntity>>> getDataSource()
    {
        // The body carries mPage as read at call time plus the community id from the community
        // service, so each request fetches whichever page the base class has set.
        final RequestBody body = ParamsBuilder.builder().put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody();
        return getApi(LotteryApi.class).getLotteryList(body);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout()
    {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView()
    {
        return mBinding.recycleView;
    }

    @Override
    protected void setupUI()
    {
        super.setupUI();
    }

    @Override
    protected void loadData()
    {
        // The first load takes the same path as a pull-to-refresh.
        onRefresh();
    }


    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder()
    {
        // Status views attach to the refresh layout, and the empty state's click view is hidden.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false);
    }


    @Override
    protected String getCollapsingTitle()
    {
        return "我的抽奖";
    }
}
