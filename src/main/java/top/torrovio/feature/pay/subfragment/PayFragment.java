/*
 * Shows the cashier for one voucher code, lets the user pick a payment channel, pays through
 * Alipay or WeChat, and then opens PayResultFragment. loadData relies on the voucher code, adapter
 * and status layout that setupUI sets up. A successful load fills the channel list, price and
 * digest, then starts mTimer. The pay reply's payType chooses aliPay or wxPay, and both paths end
 * in intentToResult. For WeChat the result arrives through WXPayResultReceiver, which stays
 * registered on the host activity until onDestroy.
 */
package top.torrovio.feature.pay.subfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.databinding.FeatureFragmentPayBinding;
import top.torrovio.feature.pay.adapter.PayMethodAdapter;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.feature.pay.entity.PayEntity;
import top.torrovio.feature.pay.entity.PayMethod;
import top.torrovio.feature.pay.entity.PayResult;
import top.torrovio.feature.pay.viewmodel.PayViewModel;
import top.torrovio.foundation.R;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * @description: 支付页面
 */
public class PayFragment extends BaseSupportFragment<FeatureFragmentPayBinding, PayViewModel>
{
    /**
     * Action that WXPayResultReceiver is registered for; the receiver reads the boolean
     * "payResult" extra, which defaults to false when absent.
     */
    public static String WX_PAY_ACTION = "top.torrovio.feature.pay.wx";

    /**
     * The same app id is used both to create and to register the WeChat API in wxPay.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Stays empty until setupUI copies the "voucherCode" argument; it is used for the cashier
     * query, the pay body and the result page.
     */
    private String mVoucherCode = "";

    private PayMethodAdapter mPayMethodAdapter;

    /**
     * Created and registered only on the first WeChat payment with the app installed; a non-null
     * value is what tells onDestroy to unregister it.
     */
    private WXPayResultReceiver mWxPayResultReceiver;

    /**
     * Created lazily in wxPay and reused for later payments; unregistered in onDestroy.
     */
    private IWXAPI mWeChatApi = null;

    private StatusLayoutManager mStatusLayoutManager = null;

    /**
     * 倒计时回调,显示剩余时间,结束后禁用支付按钮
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
            // Each emitted value is read as seconds: for example 754 gives minutes 12 and second
            // 34, formatted as " 12:34 " and inserted into the feature_pay_tip text.
            int minutes = (int) (aLong / 60);
            int second = (int) (aLong % 60);
            String timeFormat = String.format(Locale.CHINA, " %02d:%02d ", minutes, second);
            String tip = String.format(getResources().getString(top.torrovio.feature.R.string.feature_pay_tip), timeFormat);
            mBinding.featurePayTip.setText(tip);
        }

        @Override
        public void onRequestEnd(Throwable e)
        {
            // Runs when the timer stream ends or fails; it clears both clickable and enabled and
            // swaps in the foundation_corner_cacaca_solid background.
            mBinding.featurePay.setClickable(false);
            mBinding.featurePay.setEnabled(false);
            mBinding.featurePay.setBackgroundResource(R.drawable.foundation_corner_cacaca_solid);
        }
    };

    /**
     * @param voucherCode 订单号
     */
    public static PayFragment newInstance(String voucherCode)
    {
        // The voucher code travels in the arguments bundle so it survives fragment re-creation;
        // setupUI reads it back with an empty-string default.
        Bundle args = new Bundle();
        args.putString("voucherCode", voucherCode);
        PayFragment fragment = new PayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable()
    {
        return BR.payViewModel;
    }

    @Override
    protected PayViewModel getModel()
    {
        return new ViewModelProvider(this).get(PayViewModel.class);
    }

    @Override
    protected void loadData()
    {
        // Success with channels shows the content; an empty channel list or a failure hides the
        // pay button instead.
        Observable<ResponseBean<PayMethod>> cashierList = getApi(PayApi.class).getCashierList(mVoucherCode);
        enqueue(cashierList, new NetWorkDelegate.BaseEnqueueCall<PayMethod>()
        {
            @Override
            public void onSuccess(ResponseBean<PayMethod> t)
            {
                LinkedList<PayMethod.ChannelList> channelList = t.getData().getChannelList();
                // The first channel is preselected, so a pay click without any user choice still
                // sends a real channel.
                if (!ObjectUtils.isEmpty(channelList))
                {
                    mStatusLayoutManager.showSuccessLayout();
                    channelList.get(0).setSelect(true);
                    mPayMethodAdapter.setNewData(channelList);
                    // The price text is "￥ " plus the total fee. Span 0..2 covers the sign and
                    // space at 23dp and the rest is 40dp; for example fee 12.50 gives "￥ 12.50"
                    // with the large span over 2..7.
                    String p = "￥ " + t.getData().getTotalFee();
                    SpannableString spannableString = new SpannableString(p);
                    AbsoluteSizeSpan size20 = new AbsoluteSizeSpan(23, true);
                    spannableString.setSpan(size20, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan size13 = new AbsoluteSizeSpan(40, true);
                    spannableString.setSpan(size13, 2, p.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBaseViewModel.mTotalFee.setValue(spannableString);
                    mBaseViewModel.mTransDigest.setValue(t.getData().getTransDigest());
                    // The timer starts only after a non-empty load, so the pay button is disabled
                    // only on a cashier that was actually shown.
                    enqueue(ObservableUtils.createTimer(900), mTimer);
                }
                else
                {
                    // A successful response with no channels is treated as empty: the server
                    // message is shown and the pay button is hidden.
                    ToastUtil.show(t.getMsg());
                    mBinding.featurePay.setVisibility(View.GONE);
                    mStatusLayoutManager.showEmptyLayout();
                }
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<PayMethod> t)
            {
                ToastUtil.show(t.getMsg());
                mBinding.featurePay.setVisibility(View.GONE);
                // Server code 400 shows the empty layout; any other failure shows the error
                // layout.
                if (t.getCode() == 400)
                {
                    mStatusLayoutManager.showEmptyLayout();
                }
                else
                {
                    mStatusLayoutManager.showErrorLayout();
                }

            }
        }, false);
    }

    @Override
    protected int getLayoutId()
    {
        return top.torrovio.feature.R.layout.feature_fragment_pay;
    }

    @Override
    protected void setupUI()
    {
        setSwipeBackEnable(false);
        if (getArguments() != null)
        {
            mVoucherCode = getArguments().getString("voucherCode", "");
        }
        // The status layout wraps the container, starts in loading and hides the default retry
        // views on empty and error, so only loadData's callbacks leave the loading state.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container).setDefaultEmptyClickViewVisible(false).setDefaultErrorClickViewVisible(false).build();
        mStatusLayoutManager.showLoadingLayout();
        // NoDoubleClickListener filters repeated taps so that one click starts one pay request.
        mBinding.featurePay.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            protected void onNoDoubleClick(View v)
            {
                // The body is built when the stream is subscribed, so it reads the adapter's
                // selection at that moment rather than when the listener was set.
                Observable<RequestBody> paying = Observable.create(emitter -> {
                    HashMap<String, Object> map = new HashMap<>();
                    List<PayMethod.ChannelList> data = mPayMethodAdapter.getData();
                    // Falls back to a fresh ChannelList when nothing is selected, so the map takes
                    // that empty object's values instead of failing.
                    PayMethod.ChannelList select = new PayMethod.ChannelList();
                    for (PayMethod.ChannelList datum : data)
                    {
                        if (datum.isSelect())
                        {
                            select = datum;
                            break;
                        }
                    }
                    map.put("channelId", select.getChannelId());
                    map.put("imageUrl", select.getImageUrl());
                    map.put("payName", select.getPayName());
                    map.put("payType", select.getPayType());
                    // The body carries the voucher code plus the chosen channel's id, image URL,
                    // name and pay type under payCommunityChannelVO.
                    RequestBody body = ParamsBuilder.builder().put("voucherCode", mVoucherCode).put("payCommunityChannelVO", map).buildBody();
                    emitter.onNext(body);
                });
                // flatMap sends the pay call only after the body has been emitted.
                Observable<ResponseBean<PayEntity>> pay = paying.flatMap(body -> getApi(PayApi.class).pay(body));
                enqueue(pay, new NetWorkDelegate.BaseEnqueueCall<PayEntity>()
                {
                    @Override
                    public void onFailure(Throwable e, ResponseBean<PayEntity> t)
                    {
                        ToastUtil.show(t.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<PayEntity> t)
                    {
                        PayEntity data = t.getData();
                        // A reply without data does nothing, and no result page is opened.
                        if (data == null)
                        {
                            return;
                        }
                        int payType = data.getPayType();
                        // payType 1 takes the Alipay path with the alipayUrl string, and 2 takes
                        // the WeChat path with the whole entity as a PayReq; any other value is
                        // ignored.
                        if (payType == 1)
                        {
                            aliPay(data.getAlipayUrl());
                        }
                        else if (payType == 2)
                        {
                            wxPay(data);
                        }
                    }
                });
            }
        });
        mPayMethodAdapter = new PayMethodAdapter();
        mBinding.methodRecyclerView.setAdapter(mPayMethodAdapter);
        // Item taps move the selection through the adapter, and the pay click reads it back from
        // getData.
        mPayMethodAdapter.setOnItemClickListener((adapter, view, position) -> mPayMethodAdapter.setSelect(position));
    }

    private void wxPay(PayReq data)
    {
        // The API object is built and registered once, then reused by later payments.
        if (mWeChatApi == null)
        {
            mWeChatApi = WXAPIFactory.createWXAPI(mContext, WECHAT_APP_ID);
            mWeChatApi.registerApp(WECHAT_APP_ID);
        }
        // Without the WeChat app installed, the payment stops with a toast and no receiver is
        // registered.
        if (!mWeChatApi.isWXAppInstalled())
        {
            ToastUtil.show(ResourceUtil.getString(top.torrovio.feature.R.string.foundation_no_we_chat));
            return;
        }
        // The receiver is registered on the host activity, not the fragment, and only once; later
        // payments reuse it until onDestroy.
        if (mWxPayResultReceiver == null)
        {
            mWxPayResultReceiver = new WXPayResultReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WX_PAY_ACTION);
            _mActivity.registerReceiver(mWxPayResultReceiver, intentFilter);
        }
        // The result does not come back to this method; it arrives as a WX_PAY_ACTION broadcast to
        // the receiver.
        mWeChatApi.sendReq(data);
    }

    private void aliPay(String data)
    {
        // payV2 is a blocking call, so it is wrapped in an Observable and run through enqueue like
        // the network calls.
        Observable<Boolean> observable = Observable.create(emitter -> {
            PayTask payTask = new PayTask(_mActivity);
            Map<String, String> result = payTask.payV2(data, true);
            PayResult payResult = new PayResult(result);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only a resultStatus of "9000" counts as success; every other status, including a
            // missing one, emits false.
            if (TextUtils.equals(resultStatus, "9000"))
            {
                emitter.onNext(true);
            }
            else
            {
                emitter.onNext(false);
            }
        });
        enqueue(observable, new NetWorkDelegate.CustomEnqueueCall<Boolean>()
        {
            @Override
            public void onRequestStart(Disposable disposable)
            {

            }

            @Override
            public void onSuccess(Boolean aBoolean)
            {
                LogUtil.e(aBoolean + "");
                intentToResult(aBoolean);
            }

            @Override
            public void onRequestEnd(Throwable e)
            {
                // An error in the Alipay stream also opens the result page, as a failure; with a
                // null error nothing happens here and navigation is left to onSuccess.
                if (e != null)
                {
                    intentToResult(false);
                }
            }
        });
    }

    @Override
    protected String getTitle()
    {
        return ResourceUtil.getString(top.torrovio.feature.R.string.feature_pay);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Both cleanups are guarded because the receiver and the API exist only once wxPay has
        // run.
        if (mWxPayResultReceiver != null)
        {
            _mActivity.unregisterReceiver(mWxPayResultReceiver);
        }
        if (mWeChatApi != null)
        {
            mWeChatApi.unregisterApp();
        }
    }

    private void intentToResult(boolean aBoolean)
    {
        // Navigation waits 200 ms on a Handler bound to the calling thread's looper. The result
        // page receives the client-side outcome and the voucher code for its own server check.
        new Handler().postDelayed(() -> {
            start(PayResultFragment.newInstance(aBoolean, mVoucherCode));
        }, 200);

    }

    /**
     * Turns the WeChat broadcast into the same result navigation that Alipay uses.
     */
    private class WXPayResultReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            boolean payResult = intent.getBooleanExtra("payResult", false);
            intentToResult(payResult);
        }
    }
}
