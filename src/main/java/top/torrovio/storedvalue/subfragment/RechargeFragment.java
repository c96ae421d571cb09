/*
 * Lets the user recharge one meter. It shows the meter's details, loads a list of allowed amounts
 * into a 3-column grid, and creates an order for the selected amount. A successful order yields a
 * voucher code, and the payment screen is then opened through ARouter with request code 12100.
 * When that screen returns, onFragmentResult queries the payment by the stored voucher code. It
 * either replaces this fragment with PayResultFragment or clears HomeFragment's mDataInit flag and
 * goes back. mHomeEntity, mVoucherCode and the adapter's selected index are the state shared
 * between these steps.
 */
package top.torrovio.storedvalue.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedList;
import java.util.List;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.adapter.MoneyAdapter;
import top.torrovio.storedvalue.api.StoredValueApi;
import top.torrovio.storedvalue.databinding.StoredvalueRechargeBinding;
import top.torrovio.storedvalue.entity.HomeEntity;
import top.torrovio.storedvalue.entity.QueryPayEntity;
import top.torrovio.storedvalue.viewmodel.RechargeViewModel;

public class RechargeFragment extends BaseSupportFragment<StoredvalueRechargeBinding, RechargeViewModel> {

    /**
     * Null until createOrder succeeds. onFragmentResult reads it to query the payment status.
     */
    private String mVoucherCode;

    /**
     * Holds the amount strings. Its getIndex() is the selected position used both for the label
     * and for the order.
     */
    private MoneyAdapter mMoneyAdapter;


    public static RechargeFragment newInstance(HomeEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.storedvalue_recharge;
    }

    @Override
    protected int getVariable() {
        return BR.RechargeFragmentVM;
    }

    @Override
    protected RechargeViewModel getModel() {
        return new ViewModelProvider(this).get(RechargeViewModel.class);
    }

    @Override
    protected void setupUI() {
        // loadData and the confirm handler both dereference mHomeEntity, so they rely on this
        // assignment.
        mHomeEntity = (HomeEntity) getArguments().getSerializable("entity");
        if (mHomeEntity != null) {
            mBinding.name.setText(mHomeEntity.getCommunityHouse());
            mBinding.code.setText(mHomeEntity.getMeterCode());
            mBinding.money.setText(mHomeEntity.getAmount());
        }

        // Starts empty. loadData fills it, and confirm does nothing while it is still empty.
        mMoneyAdapter = new MoneyAdapter(new LinkedList<>());
        mBinding.moneyRecycler.setAdapter(mMoneyAdapter);
        mBinding.moneyRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));

        mBinding.confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Stops an order from being built before any amount list has loaded.
                if (ObjectUtils.isEmpty(mMoneyAdapter.getData())) {
                    return;
                }
                UserInfoEntity info = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();

                // payAmount is the amount string at the selected index. For example, with data
                // ["50","100","200"] and index 1, the value sent is "100".
                RequestBody body = ParamsBuilder.builder().put("contactName", info.getNickName()).put("phone", info.getPhone())
                        .put("feeType", mHomeEntity.getMeterType()).put("meterId", mHomeEntity.getMeterId())
                        .put("payAmount", mMoneyAdapter.getData().get(mMoneyAdapter.getIndex()))
                        .buildBody();

                enqueue(getApi(StoredValueApi.class).createOrder(body), new NetWorkDelegate.BaseEnqueueCall<String>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<String> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> responseBean) {
                        // The response data is the voucher code. An empty code means no order was
                        // made, so only the message is shown.
                        if (!TextUtils.isEmpty(responseBean.getData())) {
                            mVoucherCode = responseBean.getData();
                            // Request code 12100 must match the check in onFragmentResult, or the
                            // payment result is never queried.
                            ARouter.getInstance().build("/pay/PayMainActivity").withString("voucherCode", responseBean.getData()).navigation(_mActivity, 12100);
                        } else {
                            ToastUtil.show(responseBean.getMsg());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // Fetches the allowed amounts for this meter. A failure disables confirm so no order can
        // be attempted.
        enqueue(getApi(StoredValueApi.class).getRecharge(mHomeEntity.getMeterId()), new NetWorkDelegate.BaseEnqueueCall<List<String>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<String>> responseBean) {
                ToastUtil.show(responseBean.getMsg());
                mBinding.confirm.setEnabled(false);
            }

            @Override
            public void onSuccess(ResponseBean<List<String>> responseBean) {
                if (!ObjectUtils.isEmpty(responseBean.getData())) {
                    // The label shows the first amount when the list arrives, before the user taps
                    // anything.
                    mBinding.chargeMoney.setText("￥" + responseBean.getData().get(0));


                    mBinding.confirm.setEnabled(true);
                    mMoneyAdapter.setNewData(responseBean.getData());
                    // Taps on the already-selected position are ignored. A different position
                    // updates the label and the index, then redraws the whole grid so both the old
                    // and new cells refresh.
                    mMoneyAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (position != mMoneyAdapter.getIndex()) {
                            mBinding.chargeMoney.setText("￥" + mMoneyAdapter.getData().get(position));
                            mMoneyAdapter.setIndex(position);
                            mMoneyAdapter.notifyDataSetChanged();
                        }
                    });
                    mBinding.moneyCard.setVisibility(View.VISIBLE);
                } else {
                    // An empty list hides the amount card, resets the label and disables confirm.
                    mBinding.chargeMoney.setText("￥ 0");
                    mBinding.moneyCard.setVisibility(View.GONE);
                    mBinding.confirm.setEnabled(false);
                }
            }
        });
    }

    /**
     * Set in setupUI. It is declared down here but used throughout.
     */
    private HomeEntity mHomeEntity;

    @Override
    protected String getTitle() {
        return "充值";
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only returns from the payment screen with a positive result code are handled. Zero or
        // negative codes leave the screen as it is.
        if (requestCode == 12100 && resultCode > 0) {
            enqueue(getApi(StoredValueApi.class).query(mVoucherCode), new NetWorkDelegate.BaseEnqueueCall<QueryPayEntity>() {
                @Override
                public void onFailure(Throwable t, ResponseBean<QueryPayEntity> responseBean) {
                    ToastUtil.show(responseBean.getMsg());
                    // When the query fails, the code toasts the error, clears HomeFragment's flag
                    // and leaves this screen.
                    HomeFragment fragment = findFragment(HomeFragment.class);
                    if (fragment != null) {
                        fragment.mDataInit = false;
                    }
                    _mActivity.onBackPressedSupport();
                }

                @Override
                public void onSuccess(ResponseBean<QueryPayEntity> responseBean) {

                    // Only result code 12111 with data shows the result screen. startWithPop
                    // replaces this fragment, so back from the result skips the recharge screen.
                    // Any other outcome clears HomeFragment's flag and goes back.
                    if (resultCode == 12111 && responseBean.getData() != null) {
                        startWithPop(PayResultFragment.newInstance(responseBean.getData(), mVoucherCode));
                    } else {
                        HomeFragment fragment = findFragment(HomeFragment.class);
                        if (fragment != null) {
                            fragment.mDataInit = false;
                        }
                        _mActivity.onBackPressedSupport();
                    }
                }
            });
        }
    }
}
