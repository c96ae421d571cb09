/*
 * Exercises the property-payment flow: bills are read as sections from BillFragment's list, paid
 * through the shared cashier PayMainActivity, and followed to the receipts page. Robolectric only
 * records the cashier intent the bill page starts, so each payment test builds PayMainActivity
 * from that intent and feeds its result code back with receiveResult. The test server supplies the
 * bills, creates a voucher when Pay is pressed, and marks it paid only when notifyPaid is called.
 * PayTask.setNextResult fixes what the payment SDK answers.
 */
package top.torrovio.propertypayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.pay.PayMainActivity;
import top.torrovio.feature.pay.subfragment.PayFragment;
import top.torrovio.feature.pay.subfragment.PayResultFragment;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.propertypayment.entity.BillHistoryDetailsWrapper;
import top.torrovio.propertypayment.entity.BillSection;
import top.torrovio.propertypayment.subfragment.BillFragment;
import top.torrovio.propertypayment.subfragment.BillHistoryDetailsFragment;
import top.torrovio.propertypayment.subfragment.BillHistoryFragment;

/** Property fees of a house: bills with the months a user must pay, paying them, the receipts afterwards. */
public class PropertyPaymentTest extends AppTestBase {

    @Before
    public void loginInSunshineGarden() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        // the user has a house there, as the community search records it
        PreferencesManager.putObject("is_bind", true);
    }

    /**
     * Opens the bill page, which is the default when no fragment extra is given;
     * aMessageOpensTheReceiptsOfItsHouse passes one to start on the receipts instead.
     */
    private PropertyPaymentMainActivity open() throws Exception {
        ARouter.getInstance().build("/propertypayment/PropertyPaymentMainActivity").navigation();
        PropertyPaymentMainActivity activity = next();
        idle(1000);
        return activity;
    }

    /** "month:selected" of each bill row, "#title" of each header. */
    private static List<String> rows(BillFragment bills) {
        List<String> rows = new ArrayList<>();
        for (Object o : new RecyclerAdapterView(bills.mBinding.billRecyclerView).items()) {
            BillSection s = (BillSection) o;
            // A row's selection is written as a trailing + or -, for example 2026-11+ for a chosen
            // month, so whole lists can be compared at once. Headers carry no month.
            rows.add(s.isHeader ? "#" + s.header : s.t.getMonth() + (s.t.isSelect() ? "+" : "-"));
        }
        return rows;
    }

    private static String digest(PayMainActivity cashier) {
        // Reads the summary line the cashier's pay page shows for the order.
        PayFragment pay = top(cashier);
        return pay.mBinding.propertypaymentTranDigest.getText().toString();
    }

    @Test
    public void payTheSelectedMonthsThenSeeTheReceipt() throws Exception {
        PropertyPaymentMainActivity activity = open();
        BillFragment bills = top(activity);
        assertEquals("阳光花园 1栋1单元101", ((TextView) bills.mBinding.header.findViewById(R.id.title)).getText().toString());
        // two months due, then the advance months: the first limitMonth (3) of them chosen
        assertEquals(List.of("#本期账单", "2026-11+", "2026-12+", "#预缴账单", "2027-01+", "2027-02+", "2027-03+", "2027-04-", "2027-05-", "2027-06-"), rows(bills));
        // Five months are chosen, two due and three in advance, at 190.50 each: 5 × 190.50 =
        // 952.50. The same rate gives 1333.50 for seven months in the next test.
        assertEquals("952.50", bills.mBinding.billBottomMoney.getText().toString());
        assertEquals(View.VISIBLE, bills.mBinding.billBottomAll.getVisibility());

        click(bills.mBinding.billBottomPay);
        Intent cashierIntent = nextIntent();
        // The voucher already exists on the server before the cashier opens, with the same total
        // as the bill page.
        String voucher = cashierIntent.getStringExtra("voucherCode");
        assertEquals("952.50", server.pay.vouchers.get(voucher).get("totalFee").getAsString());

        PayTask.setNextResult(Map.of("resultStatus", "9000"));
        PayMainActivity cashier = (PayMainActivity) org.robolectric.Robolectric.buildActivity(PayMainActivity.class, cashierIntent).setup().get();
        idle(1000);
        assertEquals("物业费 阳光花园 1栋1单元101 2026-11至2027-03", digest(cashier));
        // The voucher is marked paid before the pay button is pressed, so the result page's check
        // finds it paid.
        server.pay.notifyPaid(voucher);
        click(((PayFragment) top(cashier)).mBinding.featurePay);
        idle(1000);
        click(((PayResultFragment) top(cashier)).mBinding.propertypaymentCheckPay);
        // No result intent is passed; the result code with null data takes the bill activity to
        // the receipts page.
        Shadows.shadowOf(activity).receiveResult(cashierIntent, Shadows.shadowOf(cashier).getResultCode(), null);
        idle(1000);

        BillHistoryDetailsFragment history = top(activity);
        List<BillHistoryDetailsWrapper> receipts = new RecyclerAdapterView(history.mBinding.recyclerView).items();
        // Two receipts: the new one first, covering the five months 2026-11 to 2027-03, then an
        // older counter payment seeded on the server.
        assertEquals(2, receipts.size());
        assertEquals(voucher, receipts.get(0).getVoucherCode());
        assertEquals("2026-11至2027-03", receipts.get(0).getRemark());
        assertEquals(5, receipts.get(0).getBillList().size());
        assertEquals("前台缴费", receipts.get(1).getOrderTypeName());
    }

    @Test
    public void advanceMonthsBeyondTheLimitAreChosenInOrderAndTheLimitStays() throws Exception {
        BillFragment bills = top(open());
        RecyclerAdapterView list = new RecyclerAdapterView(bills.mBinding.billRecyclerView);
        // Row indices count the headers: 0 and 3 are headers, and 4 to 9 are the advance months
        // 2027-01 to 2027-06. Clicking 8 (2027-05) also selects 2027-04 before it, seven months in
        // all: 7 × 190.50 = 1333.50.
        list.click(8);
        assertEquals(List.of("2027-04+", "2027-05+", "2027-06-"), rows(bills).subList(7, 10));
        assertEquals("1333.50", bills.mBinding.billBottomMoney.getText().toString());
        // a month inside the limit cannot be dropped; a later one drops those after it too
        list.click(5);
        // Clicking 5 (2027-02, inside the limit of 3) leaves it chosen. Clicking 7 (2027-04)
        // clears it and 2027-05, back to five months and 952.50.
        list.click(7);
        assertEquals(List.of("2027-02+", "2027-03+", "2027-04-", "2027-05-"), rows(bills).subList(5, 9));
        assertEquals("952.50", bills.mBinding.billBottomMoney.getText().toString());
    }

    @Test
    public void theCashierAnsweringUnpaidLeavesTheBillsDue() throws Exception {
        PropertyPaymentMainActivity activity = open();
        BillFragment bills = top(activity);
        click(bills.mBinding.billBottomPay);
        Intent cashierIntent = nextIntent();
        // No PayTask result is set here, and the pay ends on the 支付失败 page.
        PayMainActivity cashier = (PayMainActivity) org.robolectric.Robolectric.buildActivity(PayMainActivity.class, cashierIntent).setup().get();
        idle(1000);
        click(((PayFragment) top(cashier)).mBinding.featurePay);
        idle(1000);
        assertEquals("支付失败", ((PayResultFragment) top(cashier)).mBinding.propertypaymentPayTitle.getText().toString());
        // The cashier is finished before its result code is read and handed back. The bill page
        // stays on top and nothing new is paid.
        cashier.finish();
        Shadows.shadowOf(activity).receiveResult(cashierIntent, Shadows.shadowOf(cashier).getResultCode(), null);
        idle(1000);
        assertTrue(top(activity) instanceof BillFragment);
        // The receipts are reached through the app bar's right icon and the house list. Only the
        // seeded counter receipt is there: one receipt, against two after a successful pay.
        click(rightIcon(bills));
        BillHistoryFragment houses = top(activity);
        new RecyclerAdapterView(houses.mBinding.recyclerView).click(0);
        idle(1000);
        BillHistoryDetailsFragment history = top(activity);
        assertEquals(1, new RecyclerAdapterView(history.mBinding.recyclerView).items().size());
    }

    @Test
    public void aHouseWithNoBillsShowsTheEmptyPage() throws Exception {
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(2, "翠湖小区");
        // Community 2 has no bills: a toast, the empty text, and no bottom pay bar.
        PropertyPaymentMainActivity activity = open();
        assertEquals("该小区暂不支持在线缴费", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(activity).contains("暂无账单"));
        assertEquals(View.GONE, ((BillFragment) top(activity)).mBinding.billBottom.getVisibility());
    }

    @Test
    public void aMessageOpensTheReceiptsOfItsHouse() throws Exception {
        // A message route names the receipts fragment and house id 11, skipping the bill page.
        ARouter.getInstance().build("/propertypayment/PropertyPaymentMainActivity").withString("fragment", "BillHistoryDetailsFragment").withInt("id", 11).navigation();
        PropertyPaymentMainActivity activity = next();
        idle(1000);
        BillHistoryDetailsFragment history = top(activity);
        List<BillHistoryDetailsWrapper> receipts = new RecyclerAdapterView(history.mBinding.recyclerView).items();
        assertEquals("PF20260908001", receipts.get(0).getVoucherCode());
        // Expanding the first receipt shows its month and fee lines, here 2026-10 and 公共能耗费.
        new RecyclerAdapterView(history.mBinding.recyclerView).view(0).findViewById(R.id.propertypayment_expand).performClick();
        idle(300);
        assertTrue(texts(activity).contains("2026-10"));
        assertTrue(texts(activity).contains("公共能耗费"));
    }

    private static View rightIcon(BillFragment bills) throws Exception {
        // The right icon is a private field of the collapsing app bar, read by reflection. If
        // mRightImg is renamed, this lookup throws NoSuchFieldException.
        java.lang.reflect.Field icon = bills.mBinding.collapsingAppBar.getClass().getDeclaredField("mRightImg");
        icon.setAccessible(true);
        return (View) icon.get(bills.mBinding.collapsingAppBar);
    }
}
