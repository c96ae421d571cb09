/*
 * Drives the housekeeping module end to end against the backend: browsing services from the home,
 * all and mine tabs, and opening a detail page straight from a route. It also covers booking with
 * or without a deposit, paying through the cashier activity, and acting on orders. Every test
 * starts logged in as user 1 in community 1 with is_bind set, then opens the main activity through
 * the router, optionally with a fragment name and an id. book and payAtCashier chain the booking
 * and paying steps, and the assertions read both the screens and the backend's stored orders and
 * vouchers.
 */
package top.torrovio.housekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.pay.PayMainActivity;
import top.torrovio.feature.pay.subfragment.PayFragment;
import top.torrovio.feature.pay.subfragment.PayResultFragment;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.housekeeping.entity.HotServiceEntity;
import top.torrovio.housekeeping.entity.MenuEntity;
import top.torrovio.housekeeping.entity.MineOrderEntity;
import top.torrovio.housekeeping.subfragment.EvaluationPage;
import top.torrovio.housekeeping.subfragment.HomeFragment;
import top.torrovio.housekeeping.subfragment.MainFragment;
import top.torrovio.housekeeping.subfragment.MineFragment;
import top.torrovio.housekeeping.subfragment.MineOrderListPage;
import top.torrovio.housekeeping.subfragment.OrderDetailPage;
import top.torrovio.housekeeping.subfragment.PayDetailPage;
import top.torrovio.housekeeping.subfragment.ServiceDetailPage;
import top.torrovio.housekeeping.subfragment.ServiceFragment;
import top.torrovio.housekeeping.subfragment.ServiceListPage;

/** Housekeeping: services, booking with or without a deposit, my orders and their actions, evaluation. */
public class HouseKeepingTest extends AppTestBase {

    /**
     * Holds the housekeeping activity last opened by open or openAt; payAtCashier returns the
     * cashier's result to it.
     */
    private HouseKeepingMainActivity activity;

    /**
     * Runs before every test with a fresh token for user 1, so each test starts in the same
     * logged-in state and community.
     */
    @Before
    public void loginInSunshineGarden() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        // the user has a house there, as the community search records it
        PreferencesManager.putObject("is_bind", true);
    }

    /**
     * idle(1000) gives the first page's requests time to answer before the top fragment is read.
     */
    private MainFragment open() throws Exception {
        ARouter.getInstance().build("/housekeeping/HouseKeepingMainActivity").navigation();
        activity = next();
        idle(1000);
        return top(activity);
    }

    private void openAt(String fragment, int id) throws Exception {
        // The fragment and id extras pick the page that opens first, for example ServiceDetailPage
        // with 201 or OrderDetailPage with 1.
        ARouter.getInstance().build("/housekeeping/HouseKeepingMainActivity").withString("fragment", fragment).withInt("id", id).navigation();
        activity = next();
        idle(1000);
    }

    /** The bottom tab of the housekeeping home: 0 home, 1 all, 2 mine. */
    private static void tab(MainFragment main, int position) {
        // Clicks the navigation child at that index, then idles so the requests of the newly shown
        // tab can finish.
        click(main.mBinding.bottomNavigation.getChildAt(position));
        idle(500);
    }

    /** Books the n-th service of the first type from the "all" tab, up to the confirmation page. */
    private PayDetailPage book(int service) throws Exception {
        MainFragment main = open();
        tab(main, 1);
        ServiceFragment all = main.findChildFragment(ServiceFragment.class);
        // service is a position in the service list shown after the tab switch, and the click
        // leads to ServiceDetailPage.
        new RecyclerAdapterView(all.mBinding.serviceList).click(service);
        idle(1000);
        ServiceDetailPage detail = top(activity);
        click(detail.mBinding.depositNow);
        idle(1000);
        PayDetailPage pay = top(activity);
        click(pay.mBinding.payDetailSelectDate);
        // The latest dialog is the date picker; its confirm button accepts whatever date the
        // picker offers, so no date needs to be chosen.
        DefaultPickerDialog picker = (DefaultPickerDialog) ShadowDialog.getLatestDialog();
        picker.getBtnConfirm().performClick();
        idle(300);
        return pay;
    }

    /** Pays the voucher of the cashier the app opened and hands its answer back. */
    private void payAtCashier() throws Exception {
        // The cashier intent is the one housekeeping just started, and its voucherCode names the
        // voucher the backend created.
        Intent cashierIntent = nextIntent();
        // The payment SDK's next call is set to answer resultStatus 9000.
        PayTask.setNextResult(Map.of("resultStatus", "9000"));
        PayMainActivity cashier = Robolectric.buildActivity(PayMainActivity.class, cashierIntent).setup().get();
        idle(1000);
        // The voucher is marked paid on the backend before featurePay is clicked, so later checks
        // against the backend find it paid.
        server.pay.notifyPaid(cashierIntent.getStringExtra("voucherCode"));
        click(((PayFragment) top(cashier)).mBinding.featurePay);
        idle(1000);
        click(((PayResultFragment) top(cashier)).mBinding.propertypaymentCheckPay);
        // The cashier was built here rather than started for a result, so its result code is
        // handed back to the housekeeping activity by hand.
        Shadows.shadowOf(activity).receiveResult(cashierIntent, Shadows.shadowOf(cashier).getResultCode(), null);
        idle(1000);
    }

    /**
     * Renders each row as "id statusName", for example "3 已取消".
     */
    private static List<String> orders(RecyclerAdapterView list) {
        List<String> orders = new ArrayList<>();
        for (Object o : list.items()) {
            orders.add(((MineOrderEntity) o).getId() + " " + ((MineOrderEntity) o).getStatusName());
        }
        return orders;
    }

    /** The action button of that name in an order's action row. */
    private static TextView action(ViewGroup actions, String name) {
        // Looks only at direct children and casts each one to TextView; if no child has the name,
        // the test fails with an AssertionError.
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (((TextView) actions.getChildAt(i)).getText().toString().equals(name)) {
                return (TextView) actions.getChildAt(i);
            }
        }
        throw new AssertionError("no action " + name);
    }

    @Test
    public void aHotServiceOpensItsTypeAmongAllServices() throws Exception {
        MainFragment main = open();
        HomeFragment home = main.findChildFragment(HomeFragment.class);
        // the home page shows first, its tab highlighted
        assertTrue(home.isVisible());
        assertFalse(main.findChildFragment(ServiceFragment.class).isVisible());
        RecyclerAdapterView hot = new RecyclerAdapterView(home.mBinding.hotserviceRecyclerView);
        // There are two hot services; the second one opens a list filtered to its type, which
        // holds a single service.
        assertEquals(2, hot.items().size());
        assertEquals("家电清洗", ((HotServiceEntity) hot.items().get(1)).getName());
        hot.click(1);
        idle(1000);
        ServiceListPage list = top(activity);
        List<MenuEntity.ServiceItemEntity> services = new RecyclerAdapterView(list.mBinding.serviceList).items();
        assertEquals(1, services.size());
        assertEquals("空调清洗", services.get(0).getName());
    }

    @Test
    public void theAllTabListsTypesWithTheirServices() throws Exception {
        MainFragment main = open();
        ServiceFragment all = main.findChildFragment(ServiceFragment.class);
        tab(main, 1);
        assertTrue(all.isVisible());
        // The menu has three types and the first shows two services; the third type has none, and
        // the empty list shows 暂无服务.
        assertEquals(3, new RecyclerAdapterView(all.mBinding.menuList).items().size());
        assertEquals(2, new RecyclerAdapterView(all.mBinding.serviceList).items().size());
        new RecyclerAdapterView(all.mBinding.menuList).click(2);
        assertEquals(0, new RecyclerAdapterView(all.mBinding.serviceList).items().size());
        assertTrue(texts(activity).contains("暂无服务"));

        // a community without housekeeping services says so
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(3, "滨江苑");
        tab(open(), 1);
        assertEquals("本小区暂无家政服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServiceDetailFromItsRoute() throws Exception {
        openAt("ServiceDetailPage", 201);
        ServiceDetailPage detail = top(activity);
        // The deposit for service 201 shows with the ￥ sign and one decimal: ￥30.0.
        assertEquals("￥30.0", detail.mBinding.depositAmount.getText().toString());
        assertTrue(texts(activity).contains("空调清洗"));
    }

    @Test
    public void bookingWithADepositPaysItThenShowsTheOrder() throws Exception {
        PayDetailPage pay = book(0);
        // The confirmation page is filled from the user's house (community, building and area) and
        // the contact name.
        assertEquals("阳光花园 1栋1单元101，89.5㎡", pay.mBinding.houseInfo.getLeftTextView().getText().toString());
        assertEquals("张三", pay.mBinding.concatName.getText().toString());
        click(pay.mBinding.next);
        // The deposit voucher holds 50.00 with two decimals, while the order page later shows
        // ￥50.0.
        assertEquals("50.00", server.pay.vouchers.values().iterator().next().get("totalFee").getAsString());
        payAtCashier();

        OrderDetailPage detail = top(activity);
        idle(500);
        assertEquals("待受理", detail.mBaseViewModel.detailEntity.getValue().getStatusName());
        assertEquals("￥50.0", detail.mBinding.orderPrice.getText().toString());
        assertTrue(texts(activity).contains("定金已支付"));
    }

    @Test
    public void aServiceWithoutDepositGoesStraightToTheOrder() throws Exception {
        // Service 1 has no deposit: next leads straight to the order, the price shows without the
        // ￥ sign, and no voucher is created.
        PayDetailPage pay = book(1);
        click(pay.mBinding.next);
        idle(1000);
        OrderDetailPage detail = top(activity);
        assertEquals("待受理", detail.mBaseViewModel.detailEntity.getValue().getStatusName());
        assertEquals("60.0", detail.mBinding.orderPrice.getText().toString());
        assertTrue(server.pay.vouchers.isEmpty());
    }

    @Test
    public void aBookingWithoutContactNameOrPhoneIsRefused() throws Exception {
        PayDetailPage pay = book(0);
        // Clearing the name blocks next with a toast; after the name is refilled, clearing the
        // phone blocks it again. hkOrders still holds three orders, so neither attempt created
        // one.
        click(pay.mBinding.concatDelete);
        click(pay.mBinding.next);
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        pay.mBinding.concatName.setText("李四");
        click(pay.mBinding.phoneDelete);
        click(pay.mBinding.next);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.data.getAsJsonArray("hkOrders").size());
    }

    @Test
    public void theOrderListFiltersByStatusAndBooksAgain() throws Exception {
        MainFragment main = open();
        tab(main, 2);
        MineFragment mine = main.findChildFragment(MineFragment.class);
        idle(500);
        click(mine.mBinding.orderAll);
        idle(1000);
        MineOrderListPage list = top(activity);
        RecyclerAdapterView orders = new RecyclerAdapterView(list.mBinding.recycleView);
        // Orders are listed with the highest id first; the filter tab at child index 4 leaves only
        // the completed order.
        assertEquals(List.of("3 已取消", "2 待支付", "1 已完成"), orders(orders));
        click(list.mBinding.pageTab.getTabsContainer().getChildAt(4));
        idle(1000);
        assertEquals(List.of("1 已完成"), orders(orders));

        // 再来一单 on the completed order leads to a page that shows 日常保洁3小时.
        click(action(orders.view(0).findViewById(R.id.housekeeping_bottom_right_layout), "再来一单"));
        idle(1000);
        assertTrue(texts(activity).contains("日常保洁3小时"));
    }

    @Test
    public void payingTheBalanceFromTheMineTabShowsTheOrderDone() throws Exception {
        MainFragment main = open();
        tab(main, 2);
        MineFragment mine = main.findChildFragment(MineFragment.class);
        idle(500);
        RecyclerAdapterView orders = new RecyclerAdapterView(mine.mBinding.mineRecycleView);
        assertEquals(List.of("3 已取消", "2 待支付", "1 已完成"), orders(orders));
        // 去支付 on order 2, the one awaiting payment, creates a 50.00 voucher; once it is paid, the
        // order shows 已完成 and 尾款已支付.
        click(action(orders.view(1).findViewById(R.id.housekeeping_bottom_right_layout), "去支付"));
        assertEquals("50.00", server.pay.vouchers.values().iterator().next().get("totalFee").getAsString());
        payAtCashier();
        OrderDetailPage detail = top(activity);
        assertEquals("已完成", detail.mBaseViewModel.detailEntity.getValue().getStatusName());
        assertTrue(texts(activity).contains("尾款已支付"));
    }

    @Test
    public void aCancelledOrderIsDeleted() throws Exception {
        MainFragment main = open();
        tab(main, 2);
        MineFragment mine = main.findChildFragment(MineFragment.class);
        idle(500);
        RecyclerAdapterView orders = new RecyclerAdapterView(mine.mBinding.mineRecycleView);
        // 删除订单 on cancelled order 3 removes it from the list, and no order with id 3 is left in
        // the backend's hkOrders.
        click(action(orders.view(0).findViewById(R.id.housekeeping_bottom_right_layout), "删除订单"));
        idle(500);
        assertEquals(List.of("2 待支付", "1 已完成"), orders(orders));
        for (JsonElement order : server.data.getAsJsonArray("hkOrders")) {
            assertFalse(order.getAsJsonObject().get("id").getAsInt() == 3);
        }
    }

    @Test
    public void anOrderFromAMessageIsTrackedAndEvaluated() throws Exception {
        // Opening order 1 by route shows its finished progress and offers 去评价 in the operate row.
        openAt("OrderDetailPage", 1);
        OrderDetailPage detail = top(activity);
        assertTrue(texts(activity).contains("服务完成"));
        click(action(detail.mBinding.operateLayout, "去评价"));
        idle(1000);
        EvaluationPage evaluation = top(activity);
        RecyclerAdapterView tags = new RecyclerAdapterView(evaluation.mBinding.evaluationRecycle);
        assertEquals(2, tags.items().size());
        assertEquals("满意", evaluation.mBinding.name.getText().toString());
        // Tag 0 is selected and a suggestion is typed; after confirming, the detail page shows the
        // text and a rating of 4, and the first stored order's tag content reads 准时.
        tags.click(0);
        evaluation.mBinding.suggestions.setText("很干净");
        click(evaluation.mBinding.confirm);
        idle(1000);

        detail = top(activity);
        assertEquals("很干净", detail.mBinding.evaluationContent.getText().toString());
        assertEquals(4, detail.mBinding.starView.getRating());
        assertEquals("准时", server.data.getAsJsonArray("hkOrders").get(0).getAsJsonObject().getAsJsonArray("tagList").get(0).getAsJsonObject().get("content").getAsString());
    }
}
