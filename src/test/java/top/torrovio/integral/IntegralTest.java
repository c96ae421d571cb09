/*
 * Drives the points mall end to end under Robolectric against the test server that the base class
 * holds. Before each test, user 1 is logged in, community 1 is chosen and the house is marked
 * bound. Each test then routes into IntegralMainActivity and inspects whichever fragment
 * top(activity) returns after each tap. Redemptions are checked twice: through the screens, and by
 * calling the order API directly. Afterwards the test reads the server's balance through
 * server.integral and the product records in server.data. Some tests edit those records in place
 * to build a case, such as a product with no stock.
 */
package top.torrovio.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.integral.api.IntegralApi;
import top.torrovio.integral.entity.Cate;
import top.torrovio.integral.entity.HomeListEntity;
import top.torrovio.integral.entity.IntegralDetailsEntity;
import top.torrovio.integral.entity.PayHistoryEntity;
import top.torrovio.integral.subfragment.HomeFragment;
import top.torrovio.integral.subfragment.IntegralDetailsFragment;
import top.torrovio.integral.subfragment.ShopDetailsFragment;
import top.torrovio.integral.subfragment.ShopOrderDetailsFragment;
import top.torrovio.integral.subfragment.ShopPayFragment;
import top.torrovio.integral.subfragment.ShopPayHistoryFragment;

/** The points mall: balance, categories and products, detail, redeeming, history, ledger and rules. */
public class IntegralTest extends AppTestBase {

    /**
     * Runs before every test. The "is_bind" preference set to true marks the user's house as
     * bound, which the mall screens read alongside the login and the chosen community.
     */
    @Before
    public void loggedInWithAHouse() {
        // The token is issued by the test server's login fixture for user 1. Later checks read
        // that same user's balance through server.integral.balance(1, 1).
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
    }

    /**
     * A positive id routes to that product's detail page; zero or a negative id routes to the mall
     * home. next() takes the activity the route started. The idle wait lets its first requests
     * answer before callers read the screen.
     */
    private IntegralMainActivity open(int id) throws Exception {
        // the main screen's grid opens the mall, its points-shop carousel a product
        if (id > 0) {
            ARouterNavigator.navigationTo(ARouterPath.Business.INTEGRAL_DETAIL_PAGE, id);
        } else {
            ARouterNavigator.navigationTo(ARouterPath.Business.INTEGRAL_ACTIVITY);
        }
        IntegralMainActivity activity = next();
        top(activity);
        idle(1000);
        return activity;
    }

    /**
     * The shared toolbar's right-hand button does a different job per screen: share on the product
     * detail, order history on the home page, and the rules page on the ledger.
     */
    private static View toolbarRight(View fragmentView) {
        return fragmentView.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right);
    }

    @Test
    public void homeShowsBalanceCategoriesAndProductsOfACategory() throws Exception {
        IntegralMainActivity activity = open(0);
        HomeFragment home = top(activity);
        // User 1's starting balance is 720. The refused-redemption tests check that it is still
        // 720 afterwards.
        assertEquals("720", home.mBinding.integralScore.getText().toString());
        RecyclerAdapterView cates = new RecyclerAdapterView(home.mBinding.integralCateRecyclerview);
        assertEquals("生活用品", cates.<Cate>items().get(0).getName());
        RecyclerAdapterView products = new RecyclerAdapterView(home.mBinding.integralRecyclerView);
        assertEquals(4, products.items().size());

        // Tapping the second category reloads the product list in place. The same
        // RecyclerAdapterView then returns the new items once the idle wait is over.
        cates.click(1);
        idle(1000);
        List<HomeListEntity.Data> food = products.items();
        assertEquals(2, food.size());
        assertEquals("东北大米 5kg", food.get(0).getName());
        assertTrue(texts(products.view(0)).contains("600积分"));

        products.click(0);
        ShopDetailsFragment detail = top(activity);
        idle(1000);
        assertEquals("东北大米 5kg", detail.mBaseViewModel.mName.getValue());
    }

    @Test
    public void detailShowsPointsStockAndSharesThroughWeChat() throws Exception {
        IntegralMainActivity activity = open(1);
        ShopDetailsFragment detail = top(activity);
        // mScore holds the product's price and mUserScore the user's balance. The stock is shown
        // with a "库存：" prefix rather than as a bare number.
        assertEquals("100", detail.mBaseViewModel.mScore.getValue());
        assertEquals("720", detail.mBaseViewModel.mUserScore.getValue());
        assertEquals("库存：20", detail.mBaseViewModel.mStatus.getValue());
        assertTrue(detail.mBinding.integralRedeemNow.isEnabled());
        assertEquals(View.VISIBLE, detail.mBinding.integralShopDetailsBanner.getVisibility());

        // The share button opens a bottom sheet, and the view model's share link ends in the
        // product's path, here product 1.
        click(toolbarRight(detail.getView()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        assertTrue(detail.mBaseViewModel.mShareLink.getValue().endsWith("share/points/product/1"));
    }

    @Test
    public void redeemingSpendsThePointsAndOpensTheOrder() throws Exception {
        IntegralMainActivity activity = open(1);
        ShopDetailsFragment detail = top(activity);
        click(detail.mBinding.integralRedeemNow);
        ShopPayFragment pay = top(activity);
        // Child 2 of the count view is the button that raises the count. One tap takes the count
        // from 1 to 2, so the points to pay are 2 × 100 = 200.
        click(((ViewGroup) pay.mBinding.countView).getChildAt(2));
        assertEquals(2, pay.mBinding.countView.getCount());
        assertEquals(Integer.valueOf(200), pay.mBaseViewModel.mPayScore.getValue());

        click(pay.mBinding.neighborConfirm);
        idle(2000);
        ShopOrderDetailsFragment order = top(activity);
        idle(1000);
        assertTrue(texts(order.getView()).contains("x2"));
        // The balance drops from 720 to 720 − 200 = 520. The detail fragment under the order
        // screen shows the new value too, and the server agrees.
        assertEquals("520", detail.mBaseViewModel.mUserScore.getValue());
        assertEquals(520, server.integral.balance(1, 1));
        // Stock goes from 20 to 20 − 2 = 18 after buying two.
        assertEquals(18, product(1).get("stockNum").getAsInt());
    }

    @Test
    public void moreThanTheBalanceCannotBeRedeemed() throws Exception {
        // Product 4 costs more than the 720 the user holds, so the button is disabled and
        // relabelled. The direct API call below skips the screen: the server refuses 1200 points
        // with code 400 and leaves the balance at 720.
        ShopDetailsFragment detail = top(open(4));
        assertFalse(detail.mBinding.integralRedeemNow.isEnabled());
        assertEquals("积分不足", detail.mBinding.integralRedeemNow.getText().toString());

        ResponseBean<Integer> refused = redeem(4, 1, 1200);
        assertEquals(400, refused.getCode());
        assertEquals("积分不足", refused.getMsg());
        assertEquals(720, server.integral.balance(1, 1));
    }

    @Test
    public void aProductOutOfStockCannotBeRedeemed() throws Exception {
        // Product 2 has no stock, so both the status text and the disabled button read "已兑完".
        ShopDetailsFragment detail = top(open(2));
        assertEquals("已兑完", detail.mBaseViewModel.mStatus.getValue());
        assertFalse(detail.mBinding.integralRedeemNow.isEnabled());
        assertEquals("已兑完", detail.mBinding.integralRedeemNow.getText().toString());

        // Setting product 3's stock to 0 in the fixture makes the server refuse the order with
        // "库存不足", and the balance stays at 720.
        product(3).addProperty("stockNum", 0);
        assertEquals("库存不足", redeem(3, 1, 600).getMsg());
        assertEquals(720, server.integral.balance(1, 1));
    }

    @Test
    public void historyListsRedemptionsAndOpensOne() throws Exception {
        // Redeeming one of product 1 first puts a new pending order ("待领取") above the fixture's
        // collected one ("已领取"). That is why the history holds two orders.
        redeem(1, 1, 100);
        IntegralMainActivity activity = open(0);
        HomeFragment home = top(activity);
        click(toolbarRight(home.getView()));
        ShopPayHistoryFragment history = top(activity);
        idle(1000);
        RecyclerAdapterView list = new RecyclerAdapterView(history.mBinding.integralRecyclerView);
        List<PayHistoryEntity> orders = list.items();
        assertEquals(2, orders.size());
        assertEquals("待领取", orders.get(0).getStatus());
        assertEquals("已领取", orders.get(1).getStatus());

        // Row 1 is the older, collected order, and its order number shows on the detail screen.
        list.click(1);
        ShopOrderDetailsFragment order = top(activity);
        idle(1000);
        assertTrue(texts(order.getView()).contains("订单编号：JF202611200001"));
    }

    @Test
    public void ledgerShowsEarnedAndSpentPointsAndTheRules() throws Exception {
        IntegralMainActivity activity = open(0);
        HomeFragment home = top(activity);
        click(home.mBinding.integralDetails);
        IntegralDetailsFragment ledger = top(activity);
        idle(1000);
        RecyclerAdapterView list = new RecyclerAdapterView(ledger.mBinding.integralRecyclerView);
        List<IntegralDetailsEntity.Data> earned = list.items();
        assertEquals(2, earned.size());
        assertEquals("+20", earned.get(0).getPoints());
        assertEquals("720", ledger.mBaseViewModel.mScore.getValue());
        assertEquals("2026年11月", ledger.mBaseViewModel.mMonth.getValue());

        // The tab strip's first child holds the tab views. Its child 1 is the second tab, which
        // lists spent points (here a single -100 entry).
        click(((ViewGroup) ledger.mBinding.pagerSlidingTabStrip.getChildAt(0)).getChildAt(1));
        idle(1000);
        List<IntegralDetailsEntity.Data> spent = list.items();
        assertEquals(1, spent.size());
        assertEquals("-100", spent.get(0).getPoints());

        // The rules button starts the web container with the title in "webViewTitle" and the rules
        // text itself in "str".
        click(toolbarRight(ledger.getView()));
        Intent web = nextIntent();
        assertEquals("积分规则", web.getStringExtra("webViewTitle"));
        assertTrue(web.getStringExtra("str").contains("积分商城兑换商品"));
    }

    /**
     * Posts an order the way the pay screen does, with communityId fixed at 1. blockingFirst waits
     * for the first response, so the test reads the server's answer synchronously, including a
     * refusal code and message.
     */
    private ResponseBean<Integer> redeem(int productId, int buyNum, int totalPoints) {
        return NetWorkManager.getInstance().getApiService(IntegralApi.class).commitOrder(ParamsBuilder.builder()
                .put("buyNum", buyNum).put("communityId", 1).put("productId", productId).put("totalPoints", totalPoints)
                .buildBody()).blockingFirst();
    }

    /**
     * Assumes the fixture array is ordered by product id starting at 1, so product 3 is index 2.
     * The returned object is the fixture's own element, so edits made through it change the data
     * the server answers with.
     */
    private JsonObject product(int id) {
        return server.data.getAsJsonArray("integralProducts").get(id - 1).getAsJsonObject();
    }
}
