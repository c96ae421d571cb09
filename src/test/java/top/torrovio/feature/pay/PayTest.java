/*
 * Tests the payment flow against the test server. Before each test user 1 is logged in and the
 * server creates a voucher for 128.00, whose code cashier() passes to /pay/PayMainActivity as
 * voucherCode. Pay clicks run with an Alipay result primed through PayTask.setNextResult, or left
 * to answer unpaid. The tests then check the result page's buttons, the voucher's payType and
 * state on the server, and the broadcast sent by the WeChat entry activity. Refunds call PayApi
 * directly, and the lottery test pages a list with load-more.
 */
package top.torrovio.feature.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.lottery.MyLotteryActivity;
import top.torrovio.feature.pay.api.PayApi;
import top.torrovio.feature.pay.subfragment.PayFragment;
import top.torrovio.feature.pay.subfragment.PayResultFragment;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.service.ServiceFactory;

/** The cashier with a voucher a selling module created, its result page, refunds; lottery records. */
public class PayTest extends AppTestBase {

    /**
     * Code of the voucher made before each test; the cashier and every server lookup use it.
     */
    private String voucher;

    @Before
    public void orderPlaced() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        // The amount and digest given here appear unchanged on the pay page.
        voucher = server.pay.createVoucher(1, "128.00", "物业费 2026年12月");
    }

    private PayMainActivity cashier() throws Exception {
        // The voucher code is the only extra the cashier gets. The idle lets the voucher and
        // channel requests load before the page is read.
        ARouter.getInstance().build("/pay/PayMainActivity").withString("voucherCode", voucher).navigation();
        PayMainActivity activity = next();
        idle(1000);
        return activity;
    }

    @Test
    public void alipayAnswersUnpaidSoTheResultPageOffersPayAgain() throws Exception {
        PayMainActivity activity = cashier();
        PayFragment pay = top(activity);
        // The two entries come from the server's payChannels. The first maps to payType 1 and the
        // second to payType 2, as this test and the WeChat test show.
        assertEquals(2, new RecyclerAdapterView(pay.mBinding.methodRecyclerView).items().size());
        assertEquals("￥ 128.00", pay.mBinding.propertypaymentPayBillTotalMoney.getText().toString());
        assertEquals("物业费 2026年12月", pay.mBinding.propertypaymentTranDigest.getText().toString());
        assertEquals("确认支付", pay.mBinding.featurePay.getText().toString());
        // The tip counts down the time left to pay. Accepting 15:00 or 14:5x allows a few seconds
        // to pass before the check.
        assertTrue(pay.mBinding.featurePayTip.getText().toString().contains("15:00") || pay.mBinding.featurePayTip.getText().toString().contains("14:5"));

        // The TestScheduler replaces the computation scheduler only while the pay click is
        // handled, so the countdown started then moves only when this clock is advanced. reset()
        // in finally restores the default for all later code.
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            click(pay.mBinding.featurePay);
            idle(1000);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
        PayResultFragment result = top(activity);
        assertEquals("支付失败", result.mBinding.propertypaymentPayTitle.getText().toString());
        assertEquals(View.VISIBLE, result.mBinding.propertypaymentPayAgain.getVisibility());
        assertEquals("重新支付", result.mBinding.propertypaymentPayAgain.getText().toString());
        assertEquals(View.GONE, result.mBinding.propertypaymentPayBack.getVisibility());
        // payType 1 shows the server recorded the attempt with the first channel.
        assertEquals(1, server.pay.vouchers.get(voucher).get("payType").getAsInt());
        // the time to pay again runs out: only "back" is left
        clock.advanceTimeBy(901, java.util.concurrent.TimeUnit.SECONDS);
        idle(300);
        assertEquals(View.GONE, result.mBinding.propertypaymentPayAgain.getVisibility());
        assertEquals(View.VISIBLE, result.mBinding.propertypaymentPayBack.getVisibility());
        assertEquals("返回", result.mBinding.propertypaymentPayBack.getText().toString());
    }

    @Test
    public void paidThroughTheStandInShowsSuccessAndReturns12111() throws Exception {
        Map<String, String> paid = new HashMap<>();
        // 9000 is the Alipay result status for a successful payment; setNextResult primes it for
        // the next PayTask call.
        paid.put("resultStatus", "9000");
        PayTask.setNextResult(paid);
        // recreated (a rotation), the cashier keeps a single pay page
        ARouter.getInstance().build("/pay/PayMainActivity").withString("voucherCode", voucher).navigation();
        // Builds the activity from the intent the router started, and recreate() mimics a
        // configuration change. Exactly one PayFragment may remain afterwards.
        ActivityController<PayMainActivity> controller = Robolectric.buildActivity(PayMainActivity.class, nextIntent()).setup();
        controller.recreate();
        idle(1000);
        PayMainActivity activity = controller.get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PayFragment).count());
        PayFragment pay = top(activity);
        // The voucher is marked paid on the server before the click, so the status check after the
        // Alipay answer finds it paid.
        server.pay.notifyPaid(voucher);
        click(pay.mBinding.featurePay);
        idle(1000);
        PayResultFragment result = top(activity);
        assertEquals("支付成功", result.mBinding.propertypaymentPayTitle.getText().toString());
        assertEquals("查看订单", result.mBinding.propertypaymentCheckPay.getText().toString());
        assertEquals("返回首页", result.mBinding.propertypaymentBackHome.getText().toString());
        assertEquals(View.GONE, result.mBinding.propertypaymentPayBack.getVisibility());
        // Check order finishes the cashier with result code 12111 for the caller.
        click(result.mBinding.propertypaymentCheckPay);
        assertEquals(12111, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatPayNeedsTheWeChatApp() throws Exception {
        PayMainActivity activity = cashier();
        PayFragment pay = top(activity);
        // Position 1 is the WeChat channel. With no WeChat app present the toast appears, yet the
        // server has already recorded payType 2.
        new RecyclerAdapterView(pay.mBinding.methodRecyclerView).click(1);
        click(pay.mBinding.featurePay);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.pay.vouchers.get(voucher).get("payType").getAsInt());
    }

    @Test
    public void wechatPayResultComesBackAsTheCashiersBroadcast() {
        // The one-slot array lets the anonymous receiver store the extra. Because the default is
        // true, a missing extra cannot pass the FALSE check.
        Boolean[] paid = new Boolean[1];
        app.registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                paid[0] = intent.getBooleanExtra("payResult", true);
            }
        }, new android.content.IntentFilter(PayFragment.WX_PAY_ACTION));
        com.antai.propertyjh.wxapi.WXPayEntryActivity entry = org.robolectric.Robolectric.buildActivity(com.antai.propertyjh.wxapi.WXPayEntryActivity.class).setup().get();
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_COMM;
        // ERR_COMM is a failed payment. The entry activity broadcasts WX_PAY_ACTION with payResult
        // false and then finishes.
        entry.onResp(resp);
        idle(300);
        assertEquals(Boolean.FALSE, paid[0]);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void noChannelsHidesThePayButton() throws Exception {
        // Removing index 1 before index 0 keeps both indexes valid and empties the two-channel
        // list, so the pay button is hidden.
        server.data.getAsJsonArray("payChannels").remove(1);
        server.data.getAsJsonArray("payChannels").remove(0);
        PayFragment pay = top(cashier());
        assertEquals(View.GONE, pay.mBinding.featurePay.getVisibility());
    }

    @Test
    public void refundChangesThePaidOrder() {
        server.pay.notifyPaid(voucher);
        // The first refund of a paid voucher returns true and sets the state to refunded; a second
        // refund of the same voucher answers code 400.
        assertTrue(NetWorkManager.getInstance().getApiService(PayApi.class).refund(voucher).blockingFirst().getData());
        assertEquals("refunded", server.pay.vouchers.get(voucher).get("state").getAsString());
        assertEquals(400, NetWorkManager.getInstance().getApiService(PayApi.class).refund(voucher).blockingFirst().getCode());
    }

    @Test
    public void lotteryRecordsPageThroughTheServer() throws Exception {
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        ARouter.getInstance().build("/feature/MyLotteryActivity").navigation();
        MyLotteryActivity activity = next();
        top(activity);
        idle(1000);
        RecyclerAdapterView list = new RecyclerAdapterView(activity.findViewById(top.torrovio.feature.R.id.recycle_view));
        // With pages of 10, the first load gives 10 and two load-mores add 10 and 3, for 23 in
        // total.
        assertEquals(10, list.items().size());
        // The SmartRefreshLayout is the grandparent of an item view, that is, the RecyclerView's
        // parent.
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = (com.scwang.smart.refresh.layout.SmartRefreshLayout) list.view(0).getParent().getParent();
        refresh.autoLoadMore();
        idle(2000);
        refresh.autoLoadMore();
        idle(2000);
        assertEquals(23, list.items().size());
    }
}
