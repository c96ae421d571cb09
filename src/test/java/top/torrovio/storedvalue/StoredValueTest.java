/*
 * Covers the prepaid meter screens. Each test starts logged in as user 1 on the stored-value
 * activity and reads or taps the meter cards in the home fragment's list. loginAndOpen stores a
 * token and a user entity built from the server's record of user 1, and recharge records later
 * show that user's name and phone. recharge walks the whole payment path: pick an amount, confirm,
 * run the cashier built from the started intent, optionally mark the voucher paid on the server,
 * and hand the cashier's result code back to the stored-value activity.
 */
package top.torrovio.storedvalue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.pay.PayMainActivity;
import top.torrovio.feature.pay.subfragment.PayFragment;
import top.torrovio.feature.pay.subfragment.PayResultFragment;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.server.LoginApiHandler;
import top.torrovio.storedvalue.entity.DetailsEntity;
import top.torrovio.storedvalue.entity.HomeEntity;
import top.torrovio.storedvalue.entity.RecordEntity;
import top.torrovio.storedvalue.subfragment.DetailsFragment;
import top.torrovio.storedvalue.subfragment.HomeFragment;
import top.torrovio.storedvalue.subfragment.RechargeFragment;
import top.torrovio.storedvalue.subfragment.RecordFragment;

/** Prepaid meters: the cards per tab, a recharge paid through the cashier, its records, the usage. */
public class StoredValueTest extends AppTestBase {

    private StoredValueMainActivity activity;

    @Before
    public void loginAndOpen() throws Exception {
        String token = server.login.issueToken(1);
        ServiceFactory.getInstance().getAccountService().login(1, token);
        // what the login screen keeps of the answer
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The server's user info goes through a Gson round trip, so the account service holds a
        // parsed UserInfoEntity like the one the login screen keeps.
        ServiceFactory.getInstance().getAccountService().setUserInfoEntity(gson.fromJson(gson.toJson(
                LoginApiHandler.userInfo(server.login.userById(1), token)), UserInfoEntity.class));
        ARouter.getInstance().build("/storedvalue/StoredValueMainActivity").navigation();
        activity = next();
        idle(1000);
    }

    private static List<String> cards(HomeFragment home) {
        List<String> cards = new ArrayList<>();
        // Each card is reduced to its meter code and amount, for example DB-11-0001 56.30, so a
        // whole list can be compared with one equals.
        for (Object o : new RecyclerAdapterView(home.mBinding.recycleView).items()) {
            cards.add(((HomeEntity) o).getMeterCode() + " " + ((HomeEntity) o).getAmount());
        }
        return cards;
    }

    /** Taps a button of the first card. */
    private void tapCard(int id) {
        HomeFragment home = top(activity);
        // view(0) is the first card, and the id picks which of its buttons is tapped.
        click(new RecyclerAdapterView(home.mBinding.recycleView).view(0).findViewById(id));
    }

    /** Recharges the chosen amount of the first electric meter; the cashier answers paid or not. */
    private void recharge(int amount, boolean paid) throws Exception {
        tapCard(R.id.storedvalue_recharge);
        idle(1000);
        RechargeFragment recharge = top(activity);
        // amount is a position in the amount list, not a sum: the tests pass 1 for a 100.00
        // recharge and 2 for a 200.00 one.
        new RecyclerAdapterView(recharge.mBinding.moneyRecycler).click(amount);
        click(recharge.mBinding.confirm);
        Intent cashierIntent = nextIntent();
        if (paid) {
            // PayTask gets the 9000 status only for a paid run and is left unset otherwise.
            PayTask.setNextResult(Map.of("resultStatus", "9000"));
        }
        // The cashier is built here from the intent that was started and run as a separate
        // activity.
        PayMainActivity cashier = Robolectric.buildActivity(PayMainActivity.class, cashierIntent).setup().get();
        idle(1000);
        if (paid) {
            // The voucher is marked paid on the server before the pay button is tapped, so the
            // server already holds it as paid when the cashier goes on.
            server.pay.notifyPaid(cashierIntent.getStringExtra("voucherCode"));
        }
        click(((PayFragment) top(cashier)).mBinding.featurePay);
        idle(1000);
        if (paid) {
            // A paid run leaves the cashier through the check button on its result page. An unpaid
            // run just finishes the cashier, keeping whatever result code it had.
            click(((PayResultFragment) top(cashier)).mBinding.propertypaymentCheckPay);
        } else {
            cashier.finish();
        }
        // The cashier's result code is delivered back against the same intent, with null data, as
        // if the cashier had returned.
        Shadows.shadowOf(activity).receiveResult(cashierIntent, Shadows.shadowOf(cashier).getResultCode(), null);
        idle(1000);
    }

    @Test
    public void metersPerTabAndOnlyRechargeableOnesRecharge() {
        HomeFragment home = top(activity);
        assertEquals(List.of("DB-11-0001 56.30", "DB-21-0001 0.00"), cards(home));
        // The second card has a balance of 0.00, and a tap on its recharge button is refused with
        // a toast.
        new RecyclerAdapterView(home.mBinding.recycleView).view(1).findViewById(R.id.storedvalue_recharge).performClick();
        assertEquals("不可充值!", ShadowToast.getTextOfLatestToast());

        // The second tab replaces the list with a different set of meters.
        click(home.mBinding.pageTab.getTabsContainer().getChildAt(1));
        idle(1000);
        assertEquals(List.of("SB-11-0001 8.20"), cards(home));
    }

    @Test
    public void aPaidRechargeReachesTheMeter() throws Exception {
        recharge(1, true);
        top.torrovio.storedvalue.subfragment.PayResultFragment result = top(activity);
        assertEquals("充值成功", result.mBinding.propertypaymentPayTitle.getText().toString());
        // 100.00 added to the 56.30 balance gives the 156.30 shown in the tip and then on the
        // card.
        assertEquals("已充值100.00元，当前余额156.30元", result.mBinding.propertypaymentPayTip.getText().toString());
        assertEquals(View.GONE, result.mBinding.payRefresh.getVisibility());
        click(result.mBinding.payBack);
        idle(1000);
        assertEquals("DB-11-0001 156.30", cards(top(activity)).get(0));
    }

    @Test
    public void aRechargeTheMeterHasNotTakenYetIsPendingUntilRefreshed() throws Exception {
        // With meter E11 offline, a paid recharge must stay pending and offer a refresh.
        server.storedValue.meter("E11").addProperty("online", false);
        recharge(0, true);
        top.torrovio.storedvalue.subfragment.PayResultFragment result = top(activity);
        assertEquals("充值处理中", result.mBinding.propertypaymentPayTitle.getText().toString());
        assertEquals(View.VISIBLE, result.mBinding.payRefresh.getVisibility());

        server.storedValue.meter("E11").addProperty("online", true);
        // Once the meter is back online, a refresh turns the result into success and hides the
        // refresh button.
        click(result.mBinding.payRefresh);
        idle(500);
        assertEquals("充值成功", result.mBinding.propertypaymentPayTitle.getText().toString());
        assertEquals(View.GONE, result.mBinding.payRefresh.getVisibility());
    }

    @Test
    public void anUnpaidRechargeOnlyShowsInTheRecords() throws Exception {
        recharge(2, false);
        // An unpaid payment returns to the recharge page, and the card balance stays at 56.30.
        assertTrue(top(activity) instanceof RechargeFragment);
        activity.onBackPressed();
        idle(500);
        assertEquals("DB-11-0001 56.30", cards(top(activity)).get(0));

        tapCard(R.id.storedvalue_record);
        idle(1000);
        List<RecordEntity> records = new RecyclerAdapterView(((RecordFragment) top(activity)).mBinding.recycleView).items();
        // Two records are listed. The first is the unpaid 200.00 with the name and phone of the
        // logged-in user, and the second is a successful 100.00 already held by the server.
        assertEquals(2, records.size());
        assertEquals("200.00 未支付 张三 13800000001", records.get(0).getAmount() + " " + records.get(0).getPayStatus() + " " + records.get(0).getName() + " " + records.get(0).getPhone());
        assertEquals("100.00 充值成功", records.get(1).getAmount() + " " + records.get(1).getPayStatus());
    }

    @Test
    public void usageOfAnElectricMeter() {
        tapCard(R.id.storedvalue_detail);
        idle(1000);
        DetailsFragment details = top(activity);
        assertTrue(texts(activity).contains("用电明细"));
        List<DetailsEntity> days = new RecyclerAdapterView(details.mBinding.recycleView).items();
        // Each day's entry holds the date, that day's value and the running total: 1030.7 + 5.8 =
        // 1036.5 between the two entries.
        assertEquals("2026-12-02 5.8 1036.5", days.get(0).getDate() + " " + days.get(0).getDayValue() + " " + days.get(0).getTotalValue());
        assertEquals("2026-12-01 6.2 1030.7", days.get(1).getDate() + " " + days.get(1).getDayValue() + " " + days.get(1).getTotalValue());
    }
}
