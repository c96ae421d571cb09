/*
 * Shows the outcome of a stored-value payment, using a query result and voucher code passed in
 * through the arguments bundle. setupUI reads both into fields and clears HomeFragment's mDataInit
 * flag. It then calls set(), which renders the status name, explanation and image from
 * mQueryPayEntity. When the status is 2, a refresh button re-queries the server by voucher code
 * and renders the new result through the same set() call, so mQueryPayEntity is the single state
 * every render reads.
 */
package top.torrovio.storedvalue.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.storedvalue.BR;
import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.api.StoredValueApi;
import top.torrovio.storedvalue.databinding.StoredvaluePayResultBinding;
import top.torrovio.storedvalue.entity.QueryPayEntity;
import top.torrovio.storedvalue.viewmodel.PayResultViewModel;

public class PayResultFragment extends BaseSupportFragment<StoredvaluePayResultBinding, PayResultViewModel> {

    /**
     * Latest known payment state. It starts as the argument value and is replaced only by a
     * non-null refresh result.
     */
    private QueryPayEntity mQueryPayEntity;
    /**
     * Key for the query call. It is read once from the arguments and never changed.
     */
    private String mVoucherCode;

    /**
     * The bundle keys here must match the ones setupUI reads back, so the fragment should always
     * be built through this factory.
     */
    public static PayResultFragment newInstance(QueryPayEntity entity, String code) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("queryPayEntity", entity);
        bundle.putString("voucherCode", code);

        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.storedvalue_pay_result;
    }

    @Override
    protected int getVariable() {
        return BR.PayResultFragmentVM;
    }

    @Override
    protected PayResultViewModel getModel() {
        return new ViewModelProvider(this).get(PayResultViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The entity may be null. set() then skips all rendering, and the layout keeps its
        // inflated defaults, including the back button's initial visibility.
        mQueryPayEntity = (QueryPayEntity) getArguments().getSerializable("queryPayEntity");
        mVoucherCode = getArguments().getString("voucherCode");

        // Clears the flag on any HomeFragment found in the fragment stack. Nothing happens if
        // there is none.
        HomeFragment fragment = findFragment(HomeFragment.class);
        if (fragment != null) {
            fragment.mDataInit = false;
        }

        mBinding.payRefresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Queries by the stored voucher code, not by anything in mQueryPayEntity.
                enqueue(getApi(StoredValueApi.class).query(mVoucherCode), new NetWorkDelegate.BaseEnqueueCall<QueryPayEntity>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<QueryPayEntity> responseBean) {
                        ToastUtil.show(responseBean.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<QueryPayEntity> responseBean) {
                        // A response with null data keeps the previous state and does not
                        // re-render, but its message is still toasted.
                        if (responseBean.getData() != null) {
                            mQueryPayEntity = responseBean.getData();
                            set();
                        }
                        ToastUtil.show(responseBean.getMsg());
                    }
                });
            }
        });
        set();
    }

    /**
     * Picks the image first: status 3 gets the error drawable, and every other status, including
     * 2, keeps the success drawable. Only status 2 shows the refresh button.
     */
    private void set() {
        int resId = R.drawable.feature_pay_result_success;
        if (mQueryPayEntity != null) {
            if (mQueryPayEntity.getStatus() == 3) {
                resId = R.drawable.feature_pay_result_error;
            }

            if (mQueryPayEntity.getStatus() == 2) {
                mBinding.payRefresh.setVisibility(View.VISIBLE);
            } else {
                mBinding.payRefresh.setVisibility(View.GONE);
            }

            mBinding.propertypaymentPayTitle.setText(mQueryPayEntity.getStatusName());
            mBinding.propertypaymentPayTip.setText(mQueryPayEntity.getExplain());

            mBinding.propertypaymentPayStatusImg.setBackgroundResource(resId);
            mBinding.payBack.setVisibility(View.VISIBLE);
            // A new listener is attached on each render, replacing the previous one. Tapping back
            // pops this screen through the host activity.
            mBinding.payBack.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    _mActivity.onBackPressedSupport();
                }
            });
        }
    }

    @Override
    protected String getTitle() {
        return "充值结果";
    }

    /**
     * Empty because all data arrives through the arguments or the refresh button.
     */
    @Override
    protected void loadData() {
    }
}
