/*
 * Shows the signed-in user's avatar and name, a row of five order-status shortcuts and a short
 * list of recent orders, under a collapsing app bar whose scroll offset fades the title bar in.
 * loadData adds the title bar and fills the profile header, showing a login prompt when no account
 * info exists. setupUI wires the clicks, the adapter and the status layout, then stretches the
 * header for tall status bars. Each time the fragment becomes visible, it reapplies the status-bar
 * text colour recorded in needDart and refetches up to five orders. Navigation casts
 * getParentFragment() to MainFragment, so this fragment must be hosted as a child of MainFragment.
 */
package top.torrovio.housekeeping.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import okhttp3.RequestBody;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.foundation.widget.titlebar.NavigatorTitleBar;
import top.torrovio.foundation.widget.titlebar.NavigatorTitleUtils;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.adapter.MineOrdersAdapter;
import top.torrovio.housekeeping.adapter.PositionTypeHelper;
import top.torrovio.housekeeping.api.KeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingFragmentMineBinding;
import top.torrovio.housekeeping.entity.MineOrderEntity;
import top.torrovio.housekeeping.entity.MineOrderOuterEntity;
import top.torrovio.housekeeping.viewmodel.MineViewModel;

public class MineFragment extends BaseSupportFragment<HousekeepingFragmentMineBinding, MineViewModel> implements AppBarLayout.OnOffsetChangedListener {
    private NavigatorTitleBar titleBar;
    /**
     * True when the status bar should use dark text because the title bar is no longer fully
     * transparent; written by onOffsetChanged and read by onSupportVisible to restore the colour
     * when returning to this page.
     */
    private boolean              needDart            = false;
    /**
     * Order-status labels; index i is shown with the drawable select[i], and tapping index i opens
     * the list page at tab i + 1 because tab 0 there is the all-orders tab.
     */
    private String[]                    names    = {ResourceUtil.getString(R.string.housekeeping_wait_handle), ResourceUtil
            .getString(R.string.housekeeping_wait_service), ResourceUtil
            .getString(R.string.housekeeping_wait_pay), ResourceUtil.getString(R.string.housekeeping_service_done), ResourceUtil
            .getString(R.string.housekeeping_service_cancel)};
    /**
     * Must keep the same length and order as names, since addItems pairs them by index.
     */
    private int[]                       select   = {R.drawable.housekeeping_order_type0, R.drawable.housekeeping_order_type1, R.drawable.housekeeping_order_type2, R.drawable.housekeeping_order_type3, R.drawable.housekeeping_order_type4};
    private StatusLayoutManager mLayoutManager;
    private MineOrdersAdapter   mAdapter;

    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_fragment_mine;
    }

    @Override
    protected int getVariable() {
        return BR.mineViewModule;
    }

    @Override
    protected MineViewModel getModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    protected void loadData() {
        //标题栏
        titleBar = NavigatorTitleUtils.initTitleBarDynamic(mContext, getString(R.string.housekeeping_app_name), view -> _mActivity.onBackPressedSupport()).setImmersive(true, BaseApp.getInstance().statusBarHeight);
        mBinding.rootView.addView(titleBar);
        //个人信息
        UserInfoEntity userInfoEntity = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
        // A null entity means no logged-in account, so the default avatar is shown and only then
        // does the name become a login link.
        if (null != userInfoEntity) {
            GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, userInfoEntity.getAvatar(), mBinding.housekeepingIcon);
            mBinding.housekeepingName.setText(userInfoEntity.getNickName());
        } else {
            mBinding.housekeepingIcon.setImageResource(R.drawable.foundation_default_avatar);
            mBinding.housekeepingName.setText(ResourceUtil.getString(R.string.foundation_login));
            mBinding.housekeepingName.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    ARouterNavigator.navigationToLogin();
                }
            });
        }
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        // The cast selects the AppBarLayout listener interface for the method reference to this
        // fragment's onOffsetChanged.
        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) MineFragment.this::onOffsetChanged);
        //订单类型
        mBinding.orderType.addItems(names, select);
        //顶部类型点击
        mBinding.orderType.setmBottomNavigationClickListener(position -> {
            // Switches to dark status-bar text just before the child page opens.
            StatusBarUtil.setStatusTextColor(true, _mActivity);
            MainFragment parentFragment = (MainFragment) getParentFragment();
            parentFragment.startBrotherFragment(MineOrderListPage.newInstance(position + 1, PositionTypeHelper.positionMap2Type(position + 1)));
        });
        //全部订单点击
        mBinding.orderAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                MainFragment mainFragment = (MainFragment) getParentFragment();
                // Position 0 opens the list on the all-orders tab.
                mainFragment.startBrotherFragment(MineOrderListPage.newInstance(0, PositionTypeHelper.positionMap2Type(0)));
            }
        });
        //appbar 悬停列表
        mAdapter = new MineOrdersAdapter(new ArrayList<>());
        mBinding.mineRecycleView.setAdapter(mAdapter);
        //订单点击
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops rapid repeated taps, so one tap opens only one detail page.
            if (!NoDoubleClickListener.isFastClick()) {
                MineOrderEntity item = (MineOrderEntity) adapter.getItem(position);
                MainFragment parentFragment = (MainFragment) getParentFragment();
                parentFragment.startBrotherFragment(OrderDetailPage.newInstance(item.getId()));
            }
        });
        //按钮
        mAdapter.setListener((action, entity) -> {
            if (action == 0) {//订单删除
                delete(entity.getId());
            } else if (action == 1) {//订单支付
                // The order id is kept in the view model so onFragmentResult can open that order's
                // detail once payment reports back.
                mBaseViewModel.orderId.setValue(entity.getId());
                patAmount(entity.getId());
            } else if (action == 2) {//再次服务
                MainFragment mainFragment = (MainFragment) getParentFragment();
                mainFragment.startBrotherFragment(ServiceDetailPage.newInstance(entity.getServiceId()));
            } else if (action == 3) {//评价
                MainFragment mainFragment = (MainFragment) getParentFragment();
                mainFragment.startBrotherFragment(EvaluationPage.newInstance(entity.getId()));
            }
        });
        //初始化布局
        mLayoutManager =
                new StatusLayoutManager.Builder(mBinding.mineRecycleView).setDefaultEmptyClickViewVisible(false).build();
        //刘海屏动态计算高度
        dynamicCalculate();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //titlebar动态变化
        int height = Math.abs(verticalOffset);//滑动的范围
        int topHeight = mBinding.topHeader.getTop();//全范围
        if (height <= topHeight) {
            int desAlpha = (int) (((float) height / (float) topHeight) * 255f);//计算透明度
            titleBar.setBackgroundColor(Color.argb(desAlpha, 255, 255, 255));
            // Any non-zero scroll within the header range gives dark title text and a dark status
            // bar; only an offset of exactly zero restores the white title and white back arrow.
            if (height != 0) {
                //文本变成黑色
                titleBar.setTitleColor(Color.argb(desAlpha, 8, 8, 8));
                StatusBarUtil.setStatusTextColor(true, _mActivity);
                needDart = true;
            } else {
                //文本变成白色
                titleBar.setTitleColor(Color.WHITE);
                titleBar.setBackImageResource(R.drawable.foundation_return_white);
                StatusBarUtil.setStatusTextColor(false, _mActivity);
                needDart = false;
            }
        } else {
            // Past the header the bar is fully opaque white with dark title, dark back arrow and
            // dark status text.
            titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            titleBar.setTitleColor(Color.argb(255, 8, 8, 8));
            titleBar.setBackImageResource(R.drawable.foundation_return);
            StatusBarUtil.setStatusTextColor(true, _mActivity);
            needDart = true;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplies the colour because other pages change the status-bar text colour while this
        // one is hidden.
        if (needDart) {
            StatusBarUtil.setStatusTextColor(true, _mActivity);
        } else {
            StatusBarUtil.setStatusTextColor(false, _mActivity);
        }
        // Refetching on every visit lets the short list reflect deletions, payments or evaluations
        // made on other pages.
        fetchData();
    }

    private void fetchData() {
        // Only "size" is sent, with no page, so this requests at most five orders.
        final RequestBody body = ParamsBuilder.builder().put("size", 5).buildBody();
        enqueue(getApi(KeepingApi.class).orderMine(body), new NetWorkDelegate.BaseEnqueueCall<MineOrderOuterEntity>() {
            @Override
            public void onFailure(final Throwable t, final ResponseBean<MineOrderOuterEntity> bean) {
                mLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(final ResponseBean<MineOrderOuterEntity> bean) {
                final MineOrderOuterEntity outerEntity = bean.getData();
                // A null payload or empty list shows the empty layout without updating the adapter
                // or the view model.
                if (null == outerEntity || CollectionUtil.isEmpty(outerEntity.getList())) {
                    mLayoutManager.showEmptyLayout();
                } else {
                    // The same list goes to the view model and to the adapter before the content
                    // view is shown.
                    mBaseViewModel.entity.setValue(outerEntity.getList());
                    mAdapter.setNewData(outerEntity.getList());
                    mLayoutManager.showSuccessLayout();
                }
            }
        }, false);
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
                // After a successful delete, the short list is reloaded from the server.
                fetchData();
            }
        });
    }

    /**
     * Requests a payment voucher for the order; the response data is converted with String.valueOf
     * and passed as voucherCode to the pay route, opened with request code 12100.
     */
    private void patAmount(int id) {
        enqueue(getApi(KeepingApi.class).payAmount(id), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(final Throwable t, final ResponseBean<Object> bean) {
                ToastUtil.show(bean.getMsg());
            }

            @Override
            public void onSuccess(final ResponseBean<Object> bean) {
                /**
                 *去支付中台
                 */
                ARouter.getInstance().build("/pay/PayMainActivity").withString("voucherCode", String.valueOf(bean.getData())).navigation(_mActivity, 12100);
            }
        }, false);
    }
    /**
     * 刘海屏动态计算
     */
    private void dynamicCalculate() {
        // Extra status-bar height beyond 25dp. Example: a 96px status bar at density 3 (25dp =
        // 75px) gives out = 21, so the top image grows by 21px and the header moves down by 21px;
        // bars of 25dp or less leave the layout untouched.
        final int out = BaseApp.getInstance().statusBarHeight - DisplayUtil.dpToPx(25);
        // 有刘海屏的话，就把高度给补上
        if (out > 0) {
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.topImage.getLayoutParams();
            params.height += out;
            // The stretched image is also pinned to the full screen width.
            params.width = DisplayUtil.getScreenWidth();
            mBinding.topImage.setLayoutParams(params);

            final FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) mBinding.topHeader.getLayoutParams();
            headerParams.topMargin += out;
            mBinding.topHeader.setLayoutParams(headerParams);
        }
    }

    @Override
    public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Code 12100 matches the payment route's request code; 12111 opens the stored order's
        // detail while popping back to MainFragment, and 12112 finishes the host activity.
        if (requestCode == 12100) {
            if (resultCode == 12111) {
                MainFragment mainFragment = (MainFragment) getParentFragment();
                mainFragment.startWithPopTo(OrderDetailPage.newInstance(mBaseViewModel.orderId.getValue()), MainFragment.class, false);
            } else if (resultCode == 12112) {
                _mActivity.finish();
            }
        }
    }
}
