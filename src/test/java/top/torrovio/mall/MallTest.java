/*
 * Robolectric tests that drive the mall module through its screens against the test server from
 * AppTestBase, and check both what the UI shows and what `server.mall`, `server.pay` and
 * `server.data` recorded. Before each test the `@Before` method logs in user 1 with community 1
 * chosen. The `open` helper enters the mall through router navigation, and `addToCart` and `order`
 * seed carts and orders straight through `MallApi`, blocking on the reply. Payment leaves the mall
 * for the cashier activity; its return is simulated by marking the voucher paid on the server and
 * then delivering an activity result. Totals are compared as the formatted text the views show.
 */
package top.torrovio.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.pay.PayMainActivity;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.mall.api.MallApi;
import top.torrovio.mall.entity.IndexShopEntity;
import top.torrovio.mall.entity.MenuEntity;
import top.torrovio.mall.entity.OrderEntity;
import top.torrovio.mall.entity.PayEntity;
import top.torrovio.mall.entity.ShoppingCarEntity;
import top.torrovio.mall.subfragment.HomeFragment;
import top.torrovio.mall.subfragment.IndexFragment;
import top.torrovio.mall.subfragment.OrderDetailsFragment;
import top.torrovio.mall.subfragment.OrderFragment;
import top.torrovio.mall.subfragment.ShopBillFragment;
import top.torrovio.mall.subfragment.ShopDetailsFragment;
import top.torrovio.mall.subfragment.ShoppingCarFragment;
import top.torrovio.mall.subfragment.SpecificationDialogFragment;

/** The property mall: products, detail and cart, checkout and pay through the cashier, orders. */
public class MallTest extends AppTestBase {

    /**
     * Runs before every test so that each screen sees a logged-in user 1, a chosen community 1 and
     * the "is_bind" preference set to true; the bill and order screens below assume this state.
     */
    @Before
    public void loggedInWithAHouse() {
        // The token is issued by the test server's login part, so later API calls in the test
        // authenticate as user 1.
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
    }

    /** The mall as the main screen's menu opens it, or a product as a home banner does. */
    private MallMainActivity open(int id) throws Exception {
        // A positive id routes to the product detail path carrying that id, and zero or less
        // routes to the module home. For example, `open(1)` lands on product 1's detail page and
        // `open(0)` lands on the index.
        if (id > 0) {
            ARouterNavigator.navigationTo(ARouterPath.Business.MALL_DETAIL, id);
        } else {
            ARouterNavigator.navigationTo(ARouterPath.Business.MALL_MODULE);
        }
        // `next()` returns the activity the navigation started. The following one-second idle lets
        // the first screen's asynchronous loads finish before callers make assertions.
        MallMainActivity activity = next();
        top(activity);
        idle(1000);
        return activity;
    }

    /**
     * The index is a child fragment of the `HomeFragment` on top of the activity, so it has to be
     * looked up through that fragment and not through the activity's own fragment manager.
     */
    private static IndexFragment index(MallMainActivity activity) {
        HomeFragment home = top(activity);
        return home.findChildFragment(IndexFragment.class);
    }

    private static View toolbarRight(View fragmentView) {
        // The toolbar's right view comes from the foundation module's `R`, not the mall's `R`,
        // because the toolbar layout is defined there.
        return fragmentView.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right);
    }

    /** Taps a button of the spec picker the detail page shows. */
    private static void pick(ShopDetailsFragment detail, int button) {
        // The picker is found by a tag equal to the `SpecificationDialogFragment` class name, in
        // the detail fragment's manager. An earlier click must already have shown it; otherwise
        // `dialog` is null and the next line throws.
        DialogFragment dialog = (DialogFragment) detail.getFragmentManager().findFragmentByTag(SpecificationDialogFragment.class.getName());
        click(dialog.getView().findViewById(button));
        idle(1000);
    }

    /**
     * Checks that the index shows the menu and two products, that the second menu entry narrows
     * the product list, and that the toolbar's single right action opens the cart.
     */
    @Test
    public void indexShowsMenuAndProductsAndOpensTheCart() throws Exception {
        MallMainActivity activity = open(0);
        IndexFragment index = index(activity);
        List<MenuEntity> menu = new RecyclerAdapterView(index.mBinding.menuList).items();
        assertEquals("生鲜果蔬", menu.get(0).getName());
        RecyclerAdapterView products = new RecyclerAdapterView(index.mBinding.serviceList);
        assertEquals(2, products.items().size());

        // The `products` wrapper made earlier is read again after the menu tap, so the same
        // adapter reflects the category switch: two products become one, priced "19.90".
        new RecyclerAdapterView(index.mBinding.menuList).click(1);
        idle(1000);
        List<IndexShopEntity> daily = products.items();
        assertEquals(1, daily.size());
        assertEquals("19.90", daily.get(0).getPriceStr());

        // `texts` collects the visible texts under the toolbar's right view; exactly one label is
        // expected there.
        assertEquals(List.of("购物车"), texts(toolbarRight(index.getView())));
        click(toolbarRight(index.getView()));
        assertTrue(top(activity) instanceof ShoppingCarFragment);
    }

    /**
     * Product 1's detail page starts with a stock of 70, an empty cart badge and a spec hint.
     * Adding through the picker then records one server cart line.
     */
    @Test
    public void detailAddsTheChosenSpecToTheCart() throws Exception {
        MallMainActivity activity = open(1);
        ShopDetailsFragment detail = top(activity);
        assertEquals("红富士苹果", detail.mBaseViewModel.mName.getValue());
        assertEquals(Integer.valueOf(70), detail.mBaseViewModel.mStock.getValue());
        assertEquals(0, detail.mBinding.shoppingCar.getCount());
        assertEquals("请选择规格", detail.mBinding.mallSpecification.getHint().toString());

        click(detail.mBinding.mallAddShoppingCar);
        // Confirm is pressed without choosing a chip, so the `specId` 11 asserted below shows the
        // picker's preselected spec is what gets sent.
        pick(detail, R.id.confirm);
        assertEquals(1, detail.mBinding.shoppingCar.getCount());
        assertEquals(1, server.mall.carts.size());
        assertEquals(11, server.mall.carts.get(0).get("specId").getAsInt());
    }

    @Test
    public void aProductOutOfStockCannotBeBought() throws Exception {
        // Product 2 is out of stock, so both buy buttons are disabled.
        ShopDetailsFragment detail = top(open(2));
        assertFalse(detail.mBinding.mallBuy.isEnabled());
        assertFalse(detail.mBinding.mallAddShoppingCar.isEnabled());
        // The API is called directly, around the disabled buttons, so that the server's own
        // rejection (code 400, no cart line) is checked apart from the UI.
        assertEquals(400, addToCart(2, 21, 1).getCode());
        assertEquals(0, server.mall.carts.size());
    }

    /**
     * Covers buy-now end to end: the bill's prefilled data, swapping the house through the house
     * picker, handing off to the cashier with a voucher, and reading the paid order's detail after
     * the cashier returns.
     */
    @Test
    public void buyNowPaysThroughTheCashierAndShowsThePaidOrder() throws Exception {
        MallMainActivity activity = open(1);
        ShopDetailsFragment detail = top(activity);
        click(detail.mBinding.mallBuy);
        pick(detail, R.id.confirm);
        ShopBillFragment bill = top(activity);
        idle(1000);
        // Before any choice, the bill already holds a house and a contact, and both clear icons
        // carry a drawable. One unit of product 1's default spec gives the total of 29.90.
        assertEquals("阳光花园 1栋1单元101", bill.mBaseViewModel.houseInfo.getValue());
        assertEquals("张三", bill.mBaseViewModel.contact.getValue());
        assertNotNull(bill.mBinding.concatDelete.getDrawable());
        assertNotNull(bill.mBinding.phoneDelete.getDrawable());
        assertTrue(bill.mBinding.mallPayTip.getText().toString().contains("合计:￥29.90"));

        click(bill.mBinding.houseInfo);
        Intent houses = nextIntent();
        // Tapping the house row starts the house picker with `repair_type` 2.
        assertEquals(2, houses.getIntExtra("repair_type", 0));
        // The picker's answer is faked as a `MyHouses` object parsed from JSON. Only its `houseId`
        // of 12 is checked on the view model, and its text is checked later on the server order.
        Intent chosen = new Intent().putExtra("my_house", new com.google.gson.Gson().fromJson(
                "{houseId:12,propertyMsg:'阳光花园 2栋3单元502',realName:'李四',phone:'13800000002'}", top.torrovio.feature.houses.entity.MyHouses.class));
        shadowOf(activity).receiveResult(houses, android.app.Activity.RESULT_OK, chosen);
        idle(500);
        assertEquals(Integer.valueOf(12), bill.mBaseViewModel.houseId.getValue());

        // Paying creates the server order with the house from the picker instead of the prefilled
        // one. It issues a voucher for 29.90 and lowers the first spec of product 1 from 50 to 49.
        click(bill.mBinding.mallBuy);
        Intent cashier = nextIntent();
        assertEquals(PayMainActivity.class.getName(), cashier.getComponent().getClassName());
        String voucher = cashier.getStringExtra("voucherCode");
        assertEquals("阳光花园 2栋3单元502", server.mall.orders.get(0).get("houseInfo").getAsString());
        assertEquals("29.90", server.pay.vouchers.get(voucher).get("totalFee").getAsString());
        assertEquals(49, spec(1, 0).get("stock").getAsInt());

        // The voucher is marked paid before the cashier's result is delivered, so the order read
        // after result code 12111 already has paid status. That status shows the refund button and
        // hides pay.
        server.pay.notifyPaid(voucher);
        shadowOf(activity).receiveResult(cashier, 12111, new Intent());
        OrderDetailsFragment order = top(activity);
        idle(1000);
        assertEquals("待发货", order.mBaseViewModel.mStatusName.getValue());
        assertEquals(View.VISIBLE, order.mBinding.refund.getVisibility());
        assertEquals(View.GONE, order.mBinding.pay.getVisibility());
    }

    /**
     * Worked totals: 2 × spec 11 (29.90) plus 1 × spec 31 (19.90) = 79.70. One more unit of spec
     * 11 gives 109.60. Unchecking the second line leaves 3 × 29.90 = 89.70. Switching to spec 12
     * (55.00) gives 3 × 55.00 + 19.90 = 184.90. Deleting the second line leaves 165.00.
     */
    @Test
    public void cartTotalFollowsSelectionQuantityAndDelete() throws Exception {
        addToCart(1, 11, 2);
        addToCart(3, 31, 1);
        MallMainActivity activity = open(0);
        click(toolbarRight(index(activity).getView()));
        ShoppingCarFragment cart = top(activity);
        idle(1000);
        RecyclerAdapterView lines = new RecyclerAdapterView(cart.mBinding.recycleView);
        assertEquals(2, lines.items().size());
        assertEquals("合计:￥79.70", cart.mBinding.totalMoney.getText().toString());

        // The quantity control's third child is the increase button here; it raises the first
        // line's server `num` from 2 to 3.
        click(((ViewGroup) lines.view(0).findViewById(R.id.count)).getChildAt(2));
        idle(500);
        assertEquals(3, server.mall.carts.get(0).get("num").getAsInt());
        assertEquals("合计:￥109.60", cart.mBinding.totalMoney.getText().toString());

        // Each select toggle and the check-all control write `isCheck` to the server, and the
        // total counts only checked lines.
        click(lines.view(1).findViewById(R.id.select));
        idle(500);
        assertFalse(server.mall.carts.get(1).get("isCheck").getAsBoolean());
        assertEquals("合计:￥89.70", cart.mBinding.totalMoney.getText().toString());
        click(cart.mBinding.mallAllCheck);
        idle(500);
        assertTrue(server.mall.carts.get(1).get("isCheck").getAsBoolean());
        assertEquals("合计:￥109.60", cart.mBinding.totalMoney.getText().toString());

        // Tapping the spec name reopens the picker, this time in the cart fragment's manager. Its
        // flow layout's second chip is spec 12.
        click(lines.view(0).findViewById(R.id.specName));
        idle(500);
        DialogFragment specs = (DialogFragment) cart.getFragmentManager().findFragmentByTag(SpecificationDialogFragment.class.getName());
        click(((ViewGroup) specs.getView().findViewById(R.id.mall_specificationflowlayout)).getChildAt(1));
        click(specs.getView().findViewById(R.id.confirm));
        idle(500);
        assertEquals(12, server.mall.carts.get(0).get("specId").getAsInt());
        assertEquals("合计:￥184.90", cart.mBinding.totalMoney.getText().toString());

        // A long press opens a confirm dialog; its right button deletes the line from both the
        // list and the server cart.
        lines.view(1).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right));
        idle(500);
        assertEquals(1, lines.items().size());
        assertEquals(1, server.mall.carts.size());
        assertEquals("合计:￥165.00", cart.mBinding.totalMoney.getText().toString());
    }

    /**
     * Spec 12 (55.00) plus 2 × spec 31 (19.90 each) gives three items and 94.80. Both lines start
     * checked, so both reach the bill.
     */
    @Test
    public void checkoutOfTheCartOrdersTheCheckedLines() throws Exception {
        addToCart(1, 12, 1);
        addToCart(3, 31, 2);
        MallMainActivity activity = open(0);
        click(toolbarRight(index(activity).getView()));
        ShoppingCarFragment cart = top(activity);
        idle(1000);
        click(cart.mBinding.mallBuy);
        ShopBillFragment bill = top(activity);
        idle(1000);
        List<ShoppingCarEntity> lines = new RecyclerAdapterView(bill.mBinding.recycleView).items();
        assertEquals(2, lines.size());
        assertTrue(bill.mBinding.mallPayTip.getText().toString().equals("共3件 合计:￥94.80"));

        // Placing the order from the cart creates a voucher for the same total and empties the
        // server cart.
        click(bill.mBinding.mallBuy);
        String voucher = nextIntent().getStringExtra("voucherCode");
        assertEquals("94.80", server.pay.vouchers.get(voucher).get("totalFee").getAsString());
        assertTrue(server.mall.carts.isEmpty());
    }

    @Test
    public void ordersListByStatusWithCountdownAndCancelBeforePaying() throws Exception {
        // Seeds one paid order for product 3 and then one unpaid order of 2 × spec 11, so the two
        // statuses differ. The list shows the later, unpaid order first.
        PayEntity paid = order(3, 31, 1);
        server.pay.notifyPaid(paid.getVoucherCode());
        order(1, 11, 2);
        MallMainActivity activity = open(0);
        HomeFragment home = top(activity);
        click(home.mBinding.bottomNavigation.getChildAt(1));
        OrderFragment orders = home.findChildFragment(OrderFragment.class);
        idle(1000);
        RecyclerAdapterView list = new RecyclerAdapterView(orders.mBinding.recycleView);
        List<OrderEntity> all = list.items();
        assertEquals(2, all.size());
        assertEquals("待付款", all.get(0).getStatusName());
        assertEquals("待发货", all.get(1).getStatusName());
        String countdown = ((android.widget.TextView) list.view(0).findViewById(R.id.pay)).getText().toString();
        // Unpaid orders show a pay countdown of about fifteen minutes. It may already have ticked
        // into 14:xx by the time the text is read, so both prefixes are accepted.
        assertTrue(countdown, countdown.startsWith("支付 14:") || countdown.startsWith("支付 15:00"));

        // The tab strip's first child holds the tabs; its second tab leaves one order, the unpaid
        // one, which the cancel below acts on.
        click(((ViewGroup) orders.mBinding.pagerSlidingTabStrip.getChildAt(0)).getChildAt(1));
        idle(1000);
        assertEquals(1, list.items().size());

        click(list.view(0).findViewById(R.id.cancel));
        click(ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right));
        idle(1000);
        assertEquals(0, list.items().size());
        // `orders.get(1)` is the unpaid order placed second. Cancelling it sets status 50 and
        // returns its 2 units, bringing the spec's stock back to 50.
        assertEquals(50, server.mall.orders.get(1).get("status").getAsInt());
        assertEquals(50, spec(1, 0).get("stock").getAsInt());
        // Once an order is paid, the server refuses to cancel it and answers with code 400.
        assertEquals(400, NetWorkManager.getInstance().getApiService(MallApi.class).cancelOrder(paid.getId()).blockingFirst().getCode());
    }

    @Test
    public void payingFromTheOrderListShowsThePaidOrder() throws Exception {
        order(1, 11, 1);
        ARouterNavigator.navigationTo(ARouterPath.Business.MALL_MODULE);
        // The activity is built from the router's intent with `buildActivity` so that the test
        // owns its lifecycle. Pausing and stopping it mimics the cashier being in front while
        // payment happens.
        org.robolectric.android.controller.ActivityController<MallMainActivity> mall = org.robolectric.Robolectric.buildActivity(MallMainActivity.class, nextIntent()).setup();
        MallMainActivity activity = mall.get();
        HomeFragment home = top(activity);
        click(home.mBinding.bottomNavigation.getChildAt(1));
        RecyclerAdapterView list = new RecyclerAdapterView(home.findChildFragment(OrderFragment.class).mBinding.recycleView);
        idle(1000);
        click(list.view(0).findViewById(R.id.pay));
        Intent cashier = nextIntent();
        mall.pause().stop();
        server.pay.notifyPaid(cashier.getStringExtra("voucherCode"));
        shadowOf(activity).receiveResult(cashier, 12111, new Intent());
        // Restarting and resuming the activity must reload the list; the status assertion below
        // depends on that refresh.
        mall.restart().resume();
        idle(1000);
        assertEquals("待发货", list.<OrderEntity>items().get(0).getStatusName());
    }

    @Test
    public void orderDetailConfirmsReceiptAndRefunds() throws Exception {
        // The first order is paid and then shipped, and the second is only paid. In the
        // newest-first list, the shipped order is therefore at position 1 and the refundable one
        // at position 0.
        PayEntity shipped = order(3, 31, 1);
        server.pay.notifyPaid(shipped.getVoucherCode());
        PayEntity refunded = order(1, 11, 1);
        server.pay.notifyPaid(refunded.getVoucherCode());
        server.mall.ship(shipped.getId());
        MallMainActivity activity = open(0);
        HomeFragment home = top(activity);
        click(home.mBinding.bottomNavigation.getChildAt(1));
        RecyclerAdapterView list = new RecyclerAdapterView(home.findChildFragment(OrderFragment.class).mBinding.recycleView);
        idle(1000);

        list.click(1);
        OrderDetailsFragment detail = top(activity);
        idle(1000);
        assertEquals("待收货", detail.mBaseViewModel.mStatusName.getValue());
        // Confirming receipt moves the order from awaiting receipt to completed and hides the
        // confirm button.
        click(detail.mBinding.confirm);
        click(ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right));
        idle(1000);
        assertEquals("已完成", detail.mBaseViewModel.mStatusName.getValue());
        assertEquals(View.GONE, detail.mBinding.confirm.getVisibility());

        // Going back returns to the order list, and position 0 then opens the paid, unshipped
        // order, whose refund changes the voucher's server state to "refunded".
        detail.getActivity().onBackPressed();
        idle(1000);
        list.click(0);
        detail = top(activity);
        idle(1000);
        click(detail.mBinding.refund);
        click(ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right));
        idle(1000);
        assertEquals("refunded", server.pay.vouchers.get(refunded.getVoucherCode()).get("state").getAsString());
        assertEquals("已退款", detail.mBaseViewModel.mStatusName.getValue());
        assertEquals(View.GONE, detail.mBinding.refund.getVisibility());
    }

    /**
     * Adds a cart line for community 1 straight through the API, blocking until the reply. The
     * whole response is returned so that callers can check its code, such as 400 for a product
     * without stock.
     */
    private top.torrovio.foundation.datasource.network.bean.ResponseBean<Integer> addToCart(int productId, int specId, int num) {
        return NetWorkManager.getInstance().getApiService(MallApi.class).addShoppingCar(ParamsBuilder.builder()
                .put("communityId", 1).put("productId", productId).put("num", num).put("specId", specId)
                .buildBody()).blockingFirst();
    }

    /**
     * Places an unpaid buy-now order with a fixed contact and house 11 and returns the pay data,
     * which includes the order id and the voucher code. Tests pass that voucher code to
     * `notifyPaid` to mark the order paid.
     */
    private PayEntity order(int productId, int specId, int num) {
        return NetWorkManager.getInstance().getApiService(MallApi.class).pay(ParamsBuilder.builder()
                .put("communityId", 1).put("contactName", "张三").put("houseId", 11).put("houseInfo", "阳光花园 1栋1单元101")
                .put("remark", "").put("type", 1).put("contactPhone", "13800000001")
                .put("num", num).put("productId", productId).put("specId", specId)
                .buildBody()).blockingFirst().getData();
    }

    /**
     * Reads a spec straight from the server's seed data. `mallProducts` is indexed by `productId -
     * 1`, so product ids must match their 1-based positions; for example, `spec(1, 0)` is the
     * first spec of the first product.
     */
    private JsonObject spec(int productId, int index) {
        return server.data.getAsJsonArray("mallProducts").get(productId - 1).getAsJsonObject()
                .getAsJsonArray("specs").get(index).getAsJsonObject();
    }
}
