/*
 * Robolectric tests cover the nearby-merchants screens of CommunityAroundActivity against the test
 * server. The @Before method logs in, chooses community 1, grants both location permissions and
 * fixes the device location. Each test opens the activity by route, sometimes naming a fragment
 * and a merchant id, and reads RecyclerView items, started intents and the server's per-merchant
 * "calls" and "viewNum" counters. Two tests change the location setup first: one makes the
 * location unavailable and the other denies the permissions, so the screen has to cope without a
 * fix or without permission.
 */
package top.torrovio.communityaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yanzhenjie.permission.bridge.BridgeService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.communityaround.entity.AroundItem;
import top.torrovio.communityaround.subfragment.CommunityDetailPage;
import top.torrovio.communityaround.subfragment.CommunityMapPage;
import top.torrovio.communityaround.subfragment.CommunitySearchPage;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.service.ServiceFactory;

/** Nearby merchants: types and shops by distance, calls, search, a shop's detail and its map; a failing location fix. */
public class CommunityAroundTest extends AppTestBase {

    @Before
    public void inYangGuangWithLocation() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        // Both location permissions are granted and a fix is set before any screen opens, so the
        // list requests in the tests run with a known position.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        LocationClient.setDeviceLocation(39.915, 116.404, "北京市");
    }

    /**
     * A null fragment opens the default CommunityAroundFragment. The 1500 ms idle covers the
     * location fix and the requests that follow it.
     */
    private CommunityAroundActivity open(String fragment, int id) throws Exception {
        ARouter.getInstance().build("/communityaround/CommunityAroundActivity").withString("fragment", fragment).withInt("id", id).navigation();
        CommunityAroundActivity activity = next();
        idle(1500);
        return activity;
    }

    /**
     * Collects the display name of each row in adapter order, so that list assertions compare
     * order as well as content.
     */
    private static List<String> names(RecyclerAdapterView list) {
        List<String> names = new ArrayList<>();
        for (Object item : list.items()) {
            names.add(((AroundItem) item).getName());
        }
        return names;
    }

    /**
     * Merchant ids start at 1 while the server's list starts at 0, so calls(2) reads index 1.
     */
    private int calls(int merchant) {
        return server.around.merchants.get(merchant - 1).get("calls").getAsInt();
    }

    @Test
    public void shopsOfATypeNearestFirstAndACall() throws Exception {
        CommunityAroundActivity activity = open(null, 0);
        CommunityAroundFragment around = top(activity);
        assertEquals(View.VISIBLE, around.mBinding.sliderMenuBanner.getVisibility());
        // The sliding tab holds one child per merchant type, which is two here. The list starts on
        // the first type.
        assertEquals(2, around.mBinding.slidingTab.getChildCount());
        RecyclerAdapterView list = new RecyclerAdapterView(around.mBinding.recycleView);
        // Shops arrive nearest first. The second row hides its call button.
        assertEquals(List.of("阳光面馆", "老北京涮肉"), names(list));
        assertEquals(View.GONE, list.view(1).findViewById(R.id.call_layout).getVisibility());

        // The call button on row 0 starts an ACTION_DIAL intent with the shop's number. After a
        // short idle the server has counted one call for merchant 2, so row 0 is merchant 2.
        click(list.view(0).findViewById(R.id.call_layout));
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65550001", dial.getDataString());
        idle(300);
        assertEquals(1, calls(2));

        // Choosing the second tab reloads the list with that type's single shop.
        click(around.mBinding.slidingTab.getChildAt(1));
        idle(500);
        assertEquals(List.of("便民超市"), names(list));
    }

    @Test
    public void searchFindsShopsByNameWithDistanceOrNone() throws Exception {
        CommunityAroundActivity activity = open(null, 0);
        click(activity.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right));
        CommunitySearchPage search = top(activity);
        EditText box = (EditText) search.mBinding.searchView.getChildAt(0);
        // Search runs on typed text rather than on a submit button, so the idle lets the query
        // answer. The row shows distance in metres, here "140m".
        box.setText("超市");
        idle(1000);
        RecyclerAdapterView results = new RecyclerAdapterView(search.mBinding.resultList);
        assertEquals(List.of("便民超市"), names(results));
        assertEquals("140m", ((TextView) results.view(0).findViewById(R.id.distance)).getText().toString());

        box.setText("火锅");
        idle(1000);
        // When nothing matches, the result list is detached from its parent and the page shows
        // "暂无数据" in its place.
        assertNull(search.mBinding.resultList.getParent());
        assertTrue(texts(activity).contains("暂无数据"));
    }

    @Test
    public void shopDetailWithCallShareAndMap() throws Exception {
        CommunityAroundActivity activity = open("CommunityDetailPage", 2);
        CommunityDetailPage detail = top(activity);
        assertEquals("阳光面馆", detail.mBinding.title.getText().toString());
        assertEquals("07:00-21:00", detail.mBinding.timeValue.getText().toString());
        assertTrue(texts(activity).contains("浏览 21"));
        // The shop's description is rendered as HTML into the platform WebView inside the wrapper,
        // so the check reads the last data loaded with a base URL.
        assertTrue(shadowOf((android.webkit.WebView) detail.mBinding.content.getView()).getLastLoadDataWithBaseURL().data.contains("手工拉面"));

        click(detail.mBinding.callLayout);
        assertEquals("tel:010-65550001", nextIntent().getDataString());
        idle(300);
        assertEquals(1, calls(2));

        // The toolbar's right button opens a share bottom sheet. It is dismissed so that the next
        // click reaches the position row.
        click(activity.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The position row pushes CommunityMapPage, and the map view shows the shop's name and
        // address.
        click(detail.mBinding.positionLayout);
        idle(500);
        CommunityMapPage map = top(activity);
        List<String> shown = texts(map.mBinding.baiduMap);
        assertTrue(shown.toString(), shown.contains("阳光面馆"));
        assertTrue(shown.contains("阳光路3号"));
    }

    @Test
    public void withoutALocationFixNoShopsAreAskedForAndTheDetailHidesItsPosition() throws Exception {
        // With no fix, the type tabs still load but the shop list stays empty. The detail hides
        // its position row, and merchant 2's stored viewNum stays at 20, one below the 21 the
        // detail shows in the test with a location.
        LocationClient.setDeviceLocationUnavailable();
        CommunityAroundActivity activity = open(null, 0);
        CommunityAroundFragment around = top(activity);
        assertEquals(2, around.mBinding.slidingTab.getChildCount());
        assertEquals(0, new RecyclerAdapterView(around.mBinding.recycleView).items().size());

        CommunityAroundActivity shop = open("CommunityDetailPage", 2);
        CommunityDetailPage detail = top(shop);
        assertEquals(View.GONE, detail.mBinding.positionLayout.getVisibility());
        assertEquals(20, server.around.merchants.get(1).get("viewNum").getAsInt());
    }

    @Test
    public void aLocationRefusedOnceIsToastedNotSentToSettings() throws Exception {
        String[] location = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // Both permissions are denied, while the rationale flag marks each as refused once rather
        // than refused for good.
        shadowOf(app).denyPermissions(location);
        for (String permission : location) {
            // refused once: the system would still ask again
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // the system runs AndPermission's own bridge service, which asks through its activity
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(null));
        // Opening the screen leads AndPermission to start its own asking activity, taken by
        // next(). Delivering a denied result for request code 2 to it ends in a toast rather than
        // a jump to the settings screen.
        open(null, 0);
        Activity ask = next();
        ask.onRequestPermissionsResult(2, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(1000);
        assertEquals("授权失败，功能不可用", ShadowToast.getTextOfLatestToast());
    }
}
