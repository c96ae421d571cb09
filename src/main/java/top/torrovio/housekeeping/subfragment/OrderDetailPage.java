/*
 * Shows one housekeeping order by sending two independent requests, one for the order detail and
 * one for its process track, and filling the bound views from each. The order id comes from the
 * fragment arguments and is read in setupUI, which also builds the status layout around the track
 * list; loadData uses both, so setupUI must have run before it. The detail response fills the
 * address, contact, rating and price rows, plus a row of action buttons chosen by the order
 * status. Those buttons cancel, pay, rebook or evaluate, and results returned under the payment
 * and evaluation request codes either reload the page or leave it.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import top.torrovio.base.entity.ProcessLogListBean;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.FixStatusBarToolbar;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.OnStatusChildClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.adapter.EvaluationAdapter;
import top.torrovio.housekeeping.adapter.PositionTypeHelper;
import top.torrovio.housekeeping.api.KeepingApi;
import top.torrovio.housekeeping.databinding.HousekeepingOrderDetailBinding;
import top.torrovio.housekeeping.entity.OrderDetailEntity;
import top.torrovio.housekeeping.viewmodel.OrderDetailViewModel;

public class OrderDetailPage extends BaseSupportFragment<HousekeepingOrderDetailBinding, OrderDetailViewModel> {

    /**
     * Stays -1 until setupUI reads the "id" argument, and -1 is also the fallback when that
     * argument is missing.
     */
    private int orderId = -1;
    /**
     * Switches the track list between its loading, success and error views; it is created in
     * setupUI, so the track callbacks need setupUI to have run first.
     */
    private StatusLayoutManager mLayoutManager;

    /**
     * Stores the id under the key "id", the same key setupUI reads back.
     */
    public static OrderDetailPage newInstance(int orderId) {
        Bundle args = new Bundle();
        args.putInt("id", orderId);
        OrderDetailPage fragment = new OrderDetailPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_order_detail;
    }

    @Override
    protected int getVariable() {
        return BR.detailViewModel;
    }

    @Override
    protected OrderDetailViewModel getModel() {
        // The provider is scoped to this fragment, so the detailEntity and orderId values it holds
        // live as long as the fragment does.
        return new ViewModelProvider(this).get(OrderDetailViewModel.class);
    }

    @Override
    protected void loadData() {
        // The two requests do not wait for each other, so the detail views and the track list can
        // finish in either order, and a failure in one does not change the other.
        enqueue(getApi(KeepingApi.class).orderDetail(orderId), new NetWorkDelegate.BaseEnqueueCall<OrderDetailEntity>() {
            @Override
            public void onFailure(Throwable t, final ResponseBean<OrderDetailEntity> response) {
                // A failed detail request only shows a toast; the status layout reflects the track
                // request alone.
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<OrderDetailEntity> response) {
                OrderDetailEntity detailEntity = response.getData();
                if (detailEntity != null) {

                    // Stores the entity in the view model's detailEntity, while the lines below
                    // set the remaining views directly.
                    mBaseViewModel.detailEntity.setValue(detailEntity);
                    mBinding.orderStatusIcon.setImageResource(PositionTypeHelper.getResId(detailEntity.getStatus()));
                    mBinding.servicePlaceValue.setText(detailEntity.getAddress());
                    // TextUtils.isEmpty covers both null and "", so for example "" shows the
                    // no-area text, while "90" is shown as it is.
                    mBinding.servicePlaceAreaValue.setText(TextUtils.isEmpty(detailEntity.getHouseArea()) ? OrderDetailPage.this.getString(R.string.housekeeping_no_area_info) : detailEntity.getHouseArea());
                    // The contact name and the phone are passed to the format string in that
                    // order.
                    mBinding.servicePeopleValue.setText(String.format(ResourceUtil.getString(R.string.foundation_name_phone), detailEntity.getContactName(), detailEntity.getContactPhone()));

                    //底部操作 每次渲染的时候 都删除之前创建的 进行重新渲染
                    mBinding.operateLayout.removeAllViews();
                    //渲染 底部操作按钮
                    renderBottomBtn(detailEntity);
                    //是否是　评价状态 true 进行评价渲染
                    if (detailEntity.isCommend()) {
                        mBinding.starView.setRating(detailEntity.getScore());
                        final EvaluationAdapter evaluationAdapter = new EvaluationAdapter(detailEntity.getTagList());
                        // Tags are laid out three per row, and each reload builds a new adapter
                        // from the new tag list.
                        final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                        mBinding.evaluationRecycle.setLayoutManager(manager);
                        mBinding.evaluationRecycle.setAdapter(evaluationAdapter);
                        mBinding.evaluationRecycle.setHasFixedSize(true);
                        mBinding.evaluationContent.setText(detailEntity.getEvaluateContent());
                    }
                    //渲染 各个价格
                    renderPriceView(detailEntity);

                } else {
                    // A successful response with no data is reported with the server message, and
                    // nothing is rendered.
                    ToastUtil.show(response.getMsg());
                }


            }
        },false);

        // Handles the list the same way OrderTrackPage does.
        enqueue(getApi(KeepingApi.class).orderTrack(orderId), new NetWorkDelegate.BaseEnqueueCall<List<ProcessLogListBean>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<ProcessLogListBean>> response) {
                mLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(ResponseBean<List<ProcessLogListBean>> response) {
                List<ProcessLogListBean> listBeans = response.getData();
                if (!CollectionUtil.isEmpty(listBeans)) {
                    mBinding.timeRecycle.setList(listBeans);
                    mLayoutManager.showSuccessLayout();
                } else {
                    // A null or empty track list shows the error view, just as a failure does, and
                    // tapping that view calls loadData, which repeats both requests.
                    mLayoutManager.showErrorLayout();
                }
            }
        },false);

    }

    /**
     * 根据状态码获取 底部的操作按钮类型
     */
    private void renderBottomBtn(final OrderDetailEntity detailEntity) {
        // The actions come only from the status code, and an empty list hides both the divider and
        // the action row. Each click handler captures this detailEntity, and onSuccess clears
        // operateLayout before calling this method, so after a reload only the buttons for the new
        // entity remain.
        final List<PositionTypeHelper.Operator> operatorList = PositionTypeHelper.getListByStatus(detailEntity.getStatus());
        if (operatorList.size() > 0) {
            mBinding.divider.setVisibility(View.VISIBLE);
            mBinding.operateLayout.setVisibility(View.VISIBLE);
            for (final PositionTypeHelper.Operator operator : operatorList) {
                //创建UI
                TextView textView = new TextView(mContext, null, 0, PositionTypeHelper.getStyleByStatus(operator.type));
                // Buttons are added left to right, each with a 10dp left margin and a style chosen
                // by its operator type.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = DisplayUtil.dpToPx(10);
                textView.setText(operator.name);
                textView.setGravity(Gravity.CENTER);
                //点击事件
                textView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        //取消订单
                        if (operator.type == 0) {
                            // Sends the delete request, and on success leaves this page.
                            delete(detailEntity.getId());
                        } else if (operator.type == 1) {//缴费
                            // The id is stored in the view model before the payment request
                            // starts.
                            mBaseViewModel.orderId.setValue(detailEntity.getId());
                            patAmount(detailEntity.getId());
                        } else if (operator.type == 2) {//再次预约
                            // Opens the service page for the same service so it can be booked
                            // again.
                            start(ServiceDetailPage.newInstance(detailEntity.getServiceId()));
                        } else if (operator.type == 3) {//评价
                            // onFragmentResult checks for request code 12110 and reloads only when
                            // the returned bundle holds needRefresh set to true.
                            startForResult(EvaluationPage.newInstance(detailEntity.getId()), 12110);
                        }
                    }
                });
                //添加到 布局上
                mBinding.operateLayout.addView(textView, params);
            }
        } else {
            mBinding.divider.setVisibility(View.GONE);
            mBinding.operateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupUI() {
        // If the argument is missing, orderId stays at -1 and both requests are sent with -1.
        orderId = ResourceUtil.getBundleInt(getArguments(), "id", -1);
        // Back goes through the activity's support back handling, and the right button does
        // nothing.
        mFixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
            @Override
            public void onBackClick() {
                _mActivity.onBackPressedSupport();
            }

            @Override
            public void onRightClick() {

            }
        });
        // Wraps timeRecycle so the status views take its place; only a click on the error view
        // does anything, and it calls loadData again.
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
        // Stays on the loading view until a track callback switches it.
        mLayoutManager.showLoadingLayout();


    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.housekeeping_order_detail);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.setStatusTextColor(true, _mActivity);
    }

    /**
     * The parameter shadows the field, and callers pass the entity's id. Both outcomes show the
     * server message, but only success leaves this page.
     */
    private void delete(int orderId) {
        enqueue(getApi(KeepingApi.class).delete(orderId), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(Throwable t, final ResponseBean<Object> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Object> response) {
                ToastUtil.show(response.getMsg());
                _mActivity.onBackPressedSupport();
            }
        });
    }

    /**
     * Asks for a payment voucher; the response data is turned into a string and passed to the pay
     * route as voucherCode with request code 12100, which onFragmentResult checks for.
     */
    private void patAmount(int orderId) {
        enqueue(getApi(KeepingApi.class).payAmount(orderId), new NetWorkDelegate.BaseEnqueueCall<Object>() {
            @Override
            public void onFailure(Throwable t, final ResponseBean<Object> response) {
                ToastUtil.show(response.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Object> response) {
                ARouter.getInstance().build("/pay/PayMainActivity").withString("voucherCode", String.valueOf(response.getData())).navigation(_mActivity, 12100);
            }
        });
    }

    /**
     * 渲染 价格金额
     */
    private void renderPriceView(final OrderDetailEntity detailEntity) {
        //初始化 默认都是展示的
        mBinding.orderDeposit.setVisibility(View.VISIBLE);
        // Each call first makes every row visible and hides the refund mark, so a reload never
        // keeps the visibility left over from an earlier status.
        mBinding.orderDepositPrice.setVisibility(View.VISIBLE);
        mBinding.orderDepositAll.setVisibility(View.VISIBLE);
        mBinding.orderDepositAllPrice.setVisibility(View.VISIBLE);
        mBinding.orderCrashGroup.setVisibility(View.VISIBLE);
        mBinding.refund.setVisibility(View.GONE);
        if (detailEntity.getDepositType() == 1) { //需要定金
            // The refund flag takes priority over the status: only the deposit row and the refund
            // mark stay visible.
            if (detailEntity.isDepositIsRefund()) {//需要退款
                mBinding.orderDeposit.setText(ResourceUtil.getString(R.string.housekeeping_deposit_d));
                mBinding.orderDepositPrice.setText("\uFFE5" + detailEntity.getDepositAmount());

                mBinding.refund.setVisibility(View.VISIBLE);
                mBinding.orderDepositAll.setVisibility(View.GONE);
                mBinding.orderDepositAllPrice.setVisibility(View.GONE);
                mBinding.orderCrashGroup.setVisibility(View.GONE);
            } else {//不用退款
                mBinding.refund.setVisibility(View.GONE);
                // Status 10 or 50 shows the deposit_d, deposit_t and balance labels in that order.
                // For example, depositAmount 50, totalAmount 200 and payAmount 150 give rows of
                // 50, 200 and 150.
                if (detailEntity.getStatus() == 10 || detailEntity.getStatus() == 50) {
                    mBinding.orderDeposit.setText(ResourceUtil.getString(R.string.housekeeping_deposit_d));
                    mBinding.orderDepositPrice.setText("\uFFE5" + detailEntity.getDepositAmount());

                    mBinding.orderDepositAll.setText(ResourceUtil.getString(R.string.housekeeping_deposit_t));
                    mBinding.orderDepositAllPrice.setText("\uFFE5" + detailEntity.getTotalAmount());

                    mBinding.orderCash.setText(ResourceUtil.getString(R.string.housekeeping_balance));
                    mBinding.orderPrice.setText("\uFFE5" + detailEntity.getPayAmount());
                } else if (detailEntity.getStatus() == 60 || detailEntity.getStatus() == 80) {

                    // For status 60 or 80 the last two rows swap places: balance with payAmount
                    // moves to the second row, and deposit_t with totalAmount goes to the cash
                    // row.
                    mBinding.orderDeposit.setText(ResourceUtil.getString(R.string.housekeeping_deposit_d));
                    mBinding.orderDepositPrice.setText("\uFFE5" + detailEntity.getDepositAmount());

                    mBinding.orderDepositAll.setText(ResourceUtil.getString(R.string.housekeeping_balance));
                    mBinding.orderDepositAllPrice.setText("\uFFE5" + detailEntity.getPayAmount());

                    mBinding.orderCash.setText(ResourceUtil.getString(R.string.housekeeping_deposit_t));
                    mBinding.orderPrice.setText("\uFFE5" + detailEntity.getTotalAmount());
                } else if (detailEntity.getStatus() == 70) {
                    // For status 70 only the deposit row stays; the second row and the cash group
                    // are hidden.
                    mBinding.orderDeposit.setText(ResourceUtil.getString(R.string.housekeeping_deposit_d));
                    mBinding.orderDepositPrice.setText("\uFFE5" + detailEntity.getDepositAmount());

                    mBinding.orderDepositAll.setVisibility(View.GONE);
                    mBinding.orderDepositAllPrice.setVisibility(View.GONE);

                    mBinding.orderCrashGroup.setVisibility(View.GONE);
                } else {
                    // Any other status that has a deposit hides the first two rows and shows the
                    // deposit amount under the deposit_d label in the cash row.
                    mBinding.orderDeposit.setVisibility(View.GONE);
                    mBinding.orderDepositPrice.setVisibility(View.GONE);
                    mBinding.orderDepositAll.setVisibility(View.GONE);
                    mBinding.orderDepositAllPrice.setVisibility(View.GONE);
                    mBinding.orderCash.setText(ResourceUtil.getString(R.string.housekeeping_deposit_d));
                    mBinding.orderPrice.setText("\uFFE5" + detailEntity.getDepositAmount());
                }
            }
        } else {//不需要定金 只展示 : 总定金
            // Without a deposit only the cash row is shown, labelled deposit_t_all and holding
            // totalAmount.
            mBinding.orderDeposit.setVisibility(View.GONE);
            mBinding.orderDepositPrice.setVisibility(View.GONE);
            mBinding.orderDepositAll.setVisibility(View.GONE);
            mBinding.orderDepositAllPrice.setVisibility(View.GONE);

            mBinding.orderCash.setText(ResourceUtil.getString(R.string.housekeeping_deposit_t_all));
            mBinding.orderPrice.setText(String.valueOf(detailEntity.getTotalAmount()));
        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A missing bundle from the evaluation page counts as no refresh.
        if (requestCode == 12110 && data != null) {
            boolean needRefresh = data.getBoolean("needRefresh", false);
            if (needRefresh) {
                loadData();
            }
        }
        if (requestCode == 12100) {
            // Any other result code under 12100 does nothing.
            if (resultCode == 12111) {
                loadData();
            } else if (resultCode == 12112) {
                // If MainFragment is in the stack, the page pops back to it and keeps it;
                // otherwise the activity is finished.
                MainFragment mainFragment = findFragment(MainFragment.class);
                if (mainFragment == null) {
                    _mActivity.finish();
                } else {
                    popTo(MainFragment.class, false);
                }
            }
        }

    }
}
