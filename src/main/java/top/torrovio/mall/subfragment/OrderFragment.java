/*
 * Shows the user's paged order list, filtered by a status picked from a tab strip, and wires the
 * per-item actions. getDataSource posts the current page, community id and mStatus to the
 * order-list API for the base refresh fragment. Child buttons either launch payment, remembering
 * the order id for onFragmentResult, or open a dialog. That dialog's listener sends a cancel,
 * confirm or refund request, and its callback reloads this list.
 */
package top.torrovio.mall.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ViewUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.adapter.OrderListAdapter;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.countdown.Center;
import top.torrovio.mall.databinding.MallOrderBinding;
import top.torrovio.mall.entity.OrderEntity;
import top.torrovio.mall.viewmodel.OrderViewModel;

public class OrderFragment extends SmartRefreshCommonFragment<MallOrderBinding, OrderViewModel, OrderEntity, OrderListAdapter> {

    /**
     * Created in initAdapter and bound in getRecyclerView, so the base class must call initAdapter
     * first or the binding dereferences null.
     */
    Center countDownCenter;

    public static OrderFragment newInstance() {

        Bundle args = new Bundle();

        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Status sent with each list request; it starts at 0 and changes only when a tab is picked.
     */
    private int mStatus = 0;

    /**
     * Indexed by tab position, so the tab array must have at most five entries; picking tab 2, for
     * instance, sends status 20.
     */
    private final int[] mStatusCode = {0, 10, 20, 30, 40};

    @Override
    protected int getLayoutId() {
        return R.layout.mall_order;
    }

    @Override
    protected int getVariable() {
        return BR.OrderFragmentVM;
    }

    @Override
    protected OrderViewModel getModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    @Override
    protected OrderListAdapter initAdapter() {
        countDownCenter = new Center(1000, true);
        return new OrderListAdapter(new LinkedList<>(), countDownCenter);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.smartLayout;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        countDownCenter.bindRecyclerView(mBinding.recycleView);
        return mBinding.recycleView;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<OrderEntity>>> getDataSource() {
        RequestBody body = ParamsBuilder.builder()
                .put("page", mPage)
                .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId())
                .put("status", mStatus)
                .buildBody();
        return getApi(MallApi.class).getOrderList(body);
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        return new StatusLayoutManager.Builder(mBinding.smartLayout)
                .setDefaultEmptyImg(R.drawable.foundation_mall);
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mFixStatusBarToolbar.setBackImageVisible(false);
        // Tab selection maps the index through mStatusCode and then refreshes the list with the
        // new filter.
        mBinding.pagerSlidingTabStrip.setTabs(ResourceUtil.getStringArray(R.array.mall_order_tab), index -> {
            mStatus = mStatusCode[index];
            onRefresh();
        });

        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clicks that the helper reports as too fast are dropped, so a double tap cannot open
            // details twice.
            if (!NoDoubleClickListener.isFastClick()) {
                OrderEntity item = mBaseQuickAdapter.getItem(position);
                if (item != null) {
                    baseStartFragment(OrderDetailsFragment.newInstance(item.getId()));
                }
            }
        });
        mBaseQuickAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                OrderEntity item = mBaseQuickAdapter.getItem(position);
                if (item != null) {
                    if (view.getId() == R.id.pay) {
                        // Stored before leaving because the payment result arrives later in
                        // onFragmentResult, which needs this id to open details.
                        mOrderId = item.getId();
                        ARouter.getInstance().build("/pay/PayMainActivity")
                                .withString("voucherCode", item.getVoucherCode())
                                .navigation(_mActivity, 12100);
                    } else if (view.getId() == R.id.cancel) {
                        ViewUtil.showDialogTip(mContext, getString(R.string.mall_cancel_order), new OrderCancelListener(this, item));
                    } else if (view.getId() == R.id.confirm) {
                        ViewUtil.showDialogTip(mContext, getString(R.string.mall_confirm_order), new OrderConfirmListener(this, item));
                    } else if (view.getId() == R.id.refund) {
                        // Refund builds its MyDialog directly with explicit content and button
                        // labels instead of going through ViewUtil.showDialogTip; its right button
                        // triggers OrderRefundListener.
                        MyDialog dialog = new MyDialog(mContext);
                        dialog.setContent("确定退款").setRightText("确定").setLeftText("取消")
                                .setBottomListener(new OrderRefundListener(this, item));
                        dialog.show();
                    }
                }
            }
        }));

    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the fragment becomes visible again, but only once mDataInit has been
        // set by the base class.
        if (mDataInit) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null when initAdapter never ran; otherwise the observers registered on the
        // countdown center are removed so none outlive the fragment.
        if (null != countDownCenter) {
            countDownCenter.deleteObservers();
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.mall_mine_order);
    }

    private int mOrderId;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the payment launch uses 12100. Result 12111 refreshes and opens details for the
        // stored mOrderId, 12112 only refreshes, and any other result leaves the list untouched.
        if (requestCode == 12100) {
            LogUtil.e("支付完成");
            if (resultCode == 12111) {
                onRefresh();
                start(OrderDetailsFragment.newInstance(mOrderId));
            } else if (resultCode == 12112) {
                onRefresh();
            }
        }
    }
}
