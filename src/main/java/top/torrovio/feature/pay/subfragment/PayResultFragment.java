/*
 * Shows the outcome of a payment for one voucher code, decided by the server's pay query rather
 * than the flag passed in. setupUI reads the arguments, shows loading and binds the buttons.
 * loadData's query then sets mPayResult, whose observer calls hideView to switch between the
 * success and failure layouts. On failure a timer shows a remaining-time tip; when it ends, only a
 * back button that closes the activity remains. Pay again returns to the previous fragment, while
 * the two success buttons finish the activity with distinct result codes.
 */
package top.torrovio.feature.pay.subfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureFragmentPayResultBinding;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.feature.pay.viewmodel.PayResultViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * @description: 支付结果
 */
public class PayResultFragment extends BaseSupportFragment<FeatureFragmentPayResultBinding, PayResultViewModel>
{

    /**
     * Read from the "success" argument with default true; the outcome shown comes from the server
     * query in loadData, not from this field.
     */
    private boolean mSuccess = true;

    private StatusLayoutManager mStatusLayoutManager;

    /**
     * Voucher code used for the pay query; it stays empty when no argument was passed.
     */
    private String mVoucherCode = "";

    /**
     * Countdown shown only on the failure layout; hideView starts it.
     */
    private NetWorkDelegate.CustomEnqueueCall<Long> mTimer = new NetWorkDelegate.CustomEnqueueCall<Long>()
    {
        @Override
        public void onRequestStart(Disposable disposable)
        {

        }

        @Override
        public void onSuccess(Long aLong)
        {
            // Each emitted value is read as seconds: for example 95 gives " 01:35 ", which is
            // inserted into feature_pay_result_error_tip.
            int minutes = (int) (aLong / 60);
            int second = (int) (aLong % 60);
            String timeFormat = String.format(Locale.CHINA, " %02d:%02d ", minutes, second);
            String tip = String.format(getResources().getString(R.string.feature_pay_result_error_tip), timeFormat);
            // The span offsets are fixed character positions in the formatted tip: 0..2 at 14dp,
            // 3..9 at 16dp in foundation_color_EC684B, and 11 to the end at 14dp. They assume the
            // resource string's layout, and the tip must be at least 11 characters long.
            SpannableString spannableString = new SpannableString(tip);
            AbsoluteSizeSpan size11 = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(size11, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan size16 = new AbsoluteSizeSpan(16, true);
            spannableString.setSpan(size16, 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan size23 = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(size23, 11, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan color = new ForegroundColorSpan(ResourceUtil.getColor(R.color.foundation_color_EC684B));
            spannableString.setSpan(color, 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.propertypaymentPayTip.setText(spannableString);
        }

        @Override
        public void onRequestEnd(Throwable e)
        {
            // When the timer stream ends or fails, the retry controls are hidden and only a back
            // button remains, which finishes the whole activity.
            mBinding.propertypaymentPayTip.setVisibility(View.GONE);
            mBinding.propertypaymentPayAgain.setVisibility(View.GONE);
            mBinding.propertypaymentPayBack.setVisibility(View.VISIBLE);
            mBinding.propertypaymentPayBack.setOnClickListener(v -> _mActivity.finish());
        }
    };

    public static PayResultFragment newInstance(boolean success, String voucherCode)
    {
        Bundle args = new Bundle();
        // Both values go into the arguments bundle; setupUI reads them back with the defaults true
        // and empty.
        args.putBoolean("success", success);
        args.putString("voucherCode", voucherCode);
        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable()
    {
        return BR.payResultViewModel;
    }

    @Override
    protected PayResultViewModel getModel()
    {
        return new ViewModelProvider(this).get(PayResultViewModel.class);
    }

    @Override
    protected void loadData()
    {
        // The response body is Void, so only success versus failure of the query decides the
        // result.
        Observable<ResponseBean<Void>> observable = getApi(PayApi.class).checkPayResult(mVoucherCode);
        enqueue(observable, new NetWorkDelegate.BaseEnqueueCall<Void>()
        {
            @Override
            public void onSuccess(ResponseBean<Void> t)
            {
                mStatusLayoutManager.showSuccessLayout();
                mBaseViewModel.mPayResult.setValue(true);
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<Void> t)
            {
                // Failure re-shows the toolbar back image hidden in setupUI. It still uses the
                // success layout, because the page content itself renders the failed state.
                mFixStatusBarToolbar.setBackImageVisible(true);
                mStatusLayoutManager.showSuccessLayout();
                mBaseViewModel.mPayResult.setValue(false);
            }
        }, false);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.feature_fragment_pay_result;
    }

    @Override
    protected void setupUI()
    {
        setSwipeBackEnable(false);
        if (getArguments() != null)
        {
            mSuccess = getArguments().getBoolean("success", true);
            mVoucherCode = getArguments().getString("voucherCode", "");
        }
        // The toolbar back image stays hidden unless the query fails.
        mFixStatusBarToolbar.setBackImageVisible(false);
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container).setDefaultErrorClickViewVisible(false).setDefaultEmptyClickViewVisible(false).build();
        mStatusLayoutManager.showLoadingLayout();
        // A null value is treated as failure, and each set of mPayResult redraws the page through
        // hideView.
        mBaseViewModel.mPayResult.observe(this, aBoolean -> hideView(aBoolean == null? false : aBoolean));
        mBinding.propertypaymentPayAgain.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // Pops back to the fragment that started this page, which is PayFragment when it
                // was opened through intentToResult.
                pop();
            }
        });
        mBinding.propertypaymentCheckPay.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                Intent intent = new Intent();
                // Result code 12111 lets the activity's caller tell this button apart from back
                // home's 12112.
                _mActivity.setResult(12111, intent);
                _mActivity.finish();
            }
        });
        mBinding.propertypaymentBackHome.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                Intent intent = new Intent();
                _mActivity.setResult(12112, intent);
                _mActivity.finish();
            }
        });
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(R.string.feature_pay_result);
    }

    private void hideView(boolean aBoolean)
    {
        // The title and the status image both follow the same flag.
        mBinding.propertypaymentPayTitle.setText(aBoolean? ResourceUtil.getString(R.string.feature_pay_success) : ResourceUtil.getString(R.string.feature_pay_failed));
        int r = aBoolean? R.drawable.feature_pay_result_success : R.drawable.feature_pay_result_error;
        GlideImgManager.loadResourceImg(mContext, r, mBinding.propertypaymentPayStatusImg, r);
        if (aBoolean)
        {
            mBinding.propertypaymentPayTip.setVisibility(View.GONE);
            mBinding.propertypaymentPayAgain.setVisibility(View.GONE);
            mBinding.propertypaymentCheckPay.setVisibility(View.VISIBLE);
            mBinding.propertypaymentBackHome.setVisibility(View.VISIBLE);
        }
        else
        {
            // Failure starts the countdown each time false arrives; success instead shows the
            // check and back-home buttons and hides the retry controls.
            enqueue(ObservableUtils.createTimer(900), mTimer);
            mBinding.propertypaymentPayTip.setVisibility(View.VISIBLE);
            mBinding.propertypaymentPayAgain.setVisibility(View.VISIBLE);
            mBinding.propertypaymentCheckPay.setVisibility(View.GONE);
            mBinding.propertypaymentBackHome.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressedSupport()
    {
        // Returning true marks the back press as handled, so the system back key does not leave
        // this page; exits go through the buttons.
        return true;
    }

}
