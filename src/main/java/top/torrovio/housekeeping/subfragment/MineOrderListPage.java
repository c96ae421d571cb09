/*
 * Paged list of the user's orders filtered by status, with a tab strip to switch status, built on
 * SmartRefreshCommonFragment, which calls the overridden hooks for the layout, adapter, refresh
 * view and data source. The tab index and status type arrive as arguments, and setupUI reads them
 * before selecting the tab. Each tab click maps the index to a type and reloads. getDataSource
 * builds every request from mType, mSize and the base class's mPage, so changing mType before
 * onRefresh is what switches the filter. Item buttons offer delete, pay, order-again and evaluate;
 * payment and evaluation results return through onFragmentResult with request codes 12100 and
 * 12110.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.adapter.MineOrdersAdapter;
import top.torrovio.housekeeping.adapter.PositionTypeHelper;
import top.torrovio.housekeeping.api.KeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingMineOrderListBinding;
import top.torrovio.housekeeping.entity.MineOrderEntity;
import top.torrovio.housekeeping.viewmodel.MineOrdersViewModel;

public class MineOrderListPage extends SmartRefreshCommonFragment<HousekeepingMineOrderListBinding, MineOrdersViewModel, MineOrderEntity, MineOrdersAdapter> {

    /*当前tab位置*/
    private int mPosition;
    /*传进来的类型 代表那种订单*/
    private int mType;
    /*每页数量*/
    private int mSize;

    /**
     * position is the tab index to select, and type is the status code sent to the server; both
     * are read back in setupUI.
     */
    public static MineOrderListPage newInstance(int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("type", type);
        MineOrderListPage page = new MineOrderListPage();
        page.setArguments(bundle);
        return page;
    }

    /**
     * Defaults used when no arguments are given: the first tab, status 0 and ten orders per page.
     */
    public MineOrderListPage() {
        mPosition = 0;
        mType = 0;
        mSize = 10;
    }

    @Override
    protected int getVariable() {
        return BR.orderViewModel;
    }

    @Override
    protected MineOrdersViewModel getModel() {
        return new ViewModelProvider(this).get(MineOrdersViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_mine_order_list;
    }

    @Override
    protected MineOrdersAdapter initAdapter() {
        return new MineOrdersAdapter(new ArrayList<>());
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.recycleView;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<MineOrderEntity>>> getDataSource() {
        // mPage comes from the base class, so each paging request reuses the current mType and
        // mSize.
        final RequestBody body = ParamsBuilder.builder().put("status", mType).put("size", mSize).put("page", mPage).buildBody();
        return getApi(KeepingApi.class).orderList(body);
    }

    @Override
    protected void loadData() {
        // Delegates to onRefresh, so a tab change reloads through the base class's refresh path.
        onRefresh();
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        Bundle bundle = getArguments();
        // An empty bundle keeps the constructor defaults.
        if (null != bundle && bundle.size() > 0) {
            mPosition = bundle.getInt("position", 0);
            mType = bundle.getInt("type", 0);
        }
        // The tab strip is given the same position as its default and last position before moving
        // to it, so the opening tab matches the shortcut that was tapped.
        mBinding.pageTab.setDefaultPosition(mPosition);
        mBinding.pageTab.setLastPosition(mPosition);
        mBinding.pageTab.setTabs(mBaseViewModel.mTitles.getValue());
        mBinding.pageTab.move(mPosition, false);
        mBinding.pageTab.setOnTabClickListener(position -> {
            // Only mType changes here; mPosition keeps the tab the page was opened with.
            mType = PositionTypeHelper.positionMap2Type(position);
            loadData();
        });

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                start(OrderDetailPage.newInstance(((MineOrderEntity) adapter.getItem(position)).getId()));
            }
        });

        //按钮
        mBaseQuickAdapter.setListener((action, entity) -> {
            if (action == 0) {//订单删除
                delete(entity.getId());
            } else if (action == 1) {//订单支付
                mBaseViewModel.orderId.setValue(entity.getId());
                patAmount(entity.getId());
            } else if (action == 2) {//再次服务
                start(ServiceDetailPage.newInstance(entity.getServiceId()));
            } else if (action == 3) {//评价
                // Evaluation opens for result with code 12110, so the list can reload when the
                // evaluation page reports needRefresh.
                startForResult(EvaluationPage.newInstance(entity.getId()), 12110);
            }
        });

    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.housekeeping_mine_order);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status views wrap the refresh layout, so error and empty states replace the whole
        // list area.
        return new StatusLayoutManager.Builder(mBinding.smartLayout).setDefaultEmptyClickViewVisible(false);
    }

    private void delete(int id) {
        enqueue(getApi(KeepingApi.class).delete(id), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(final Throwable t, final ResponseBean<Object> bean) {
                ToastUtil.show(bean.getMsg());
            }

            @Override
            public void onSuccess(final ResponseBean<Object> bean) {
                ToastUtil.show(bean.getMsg());
                // After a successful delete, the list reloads through the refresh path.
                onRefresh();
            }
        });
    }

    private void patAmount(int id) {
        enqueue(getApi(KeepingApi.class).payAmount(id), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(final Throwable t, final ResponseBean<Object> bean) {
                ToastUtil.show(bean.getMsg());
            }

            @Override
            public void onSuccess(final ResponseBean<Object> bean) {
                /**
                 * 去支付中台
                 */
                ARouter.getInstance().build("/pay/PayMainActivity").withString("voucherCode", String.valueOf(bean.getData())).navigation(_mActivity, 12100);

            }
        }, false);
    }

    @Override
    public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 12110) {
            // The list reloads only when the returned bundle exists and carries needRefresh set to
            // true.
            if (data != null && data.getBoolean("needRefresh", false)) {
                loadData();
            }
        }
        if (requestCode == 12100) {
            // 12111 opens the paid order's detail on top of this page, using the id stored before
            // paying; 12112 pops back to MainFragment and keeps MainFragment itself.
            if (resultCode == 12111) {
                start(OrderDetailPage.newInstance(mBaseViewModel.orderId.getValue()));
            } else if (resultCode == 12112) {
                popTo(MainFragment.class, false);
            }
        }
    }
}
