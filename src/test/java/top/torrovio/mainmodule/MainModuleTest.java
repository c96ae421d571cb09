/*
 * Drives the main screen end to end under Robolectric: a user from the test server is logged in, a
 * community is chosen and MainActivity is reached by route. From there the tests walk the tab
 * shell, the home dashboard, all services, the activities tab and the mine tab. Small helpers find
 * the tab-holding fragment, its home child and the tab currently visible. Screens started by a tap
 * are read back through nextIntent and checked by component class and extras. Where a module's
 * route group may not be registered, a test accepts either a started intent or an entry in
 * LostRoutes.LOST. Fixtures in the server are edited in place to build cases such as read
 * messages, a failing home request or a new post.
 */
package top.torrovio.mainmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.LostRoutes;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.feature.version.widget.VersionUpgrade;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.BadgeImageView;
import top.torrovio.foundation.widget.BarView;
import top.torrovio.mainmodule.entity.ActivityItem;
import top.torrovio.mainmodule.entity.HomeEntity;
import top.torrovio.mainmodule.subfragment.ActivityFragment;
import top.torrovio.mainmodule.subfragment.AllServicePage;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.mainmodule.subfragment.MineFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;

/** The main screen: tabs, the home dashboard and its ways into every module, all services, activities, mine. */
public class MainModuleTest extends AppTestBase {

    @Before
    public void loginAsZhangSan() {
        // User 1 is the default; messageBadgeShowsOnlyWithUnreadMessages logs in user 2 later by
        // calling login again.
        login(1);
    }

    /** Logged in as the login screen leaves it: the token and the user's info. */
    private void login(int user) {
        // Stores the token first, then the user's info parsed by Gson from the server's user
        // record. The mine tab reads its name from that info.
        ServiceFactory.getInstance().getAccountService().login(user, server.login.issueToken(user));
        ServiceFactory.getInstance().getAccountService().setUserInfoEntity(new Gson().fromJson(server.login.userById(user), UserInfoEntity.class));
    }

    /** The main screen as the start reaches it, with the community chosen; the home data loaded. */
    private MainActivity main(int communityId, String name) throws Exception {
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(communityId, name);
        // navigationMain starts MainActivity by route, and next() picks up the started instance.
        // The 1500 ms idle gives the home dashboard's requests time to fill the screen.
        ARouterNavigator.navigationMain();
        MainActivity main = next();
        idle(1500);
        return main;
    }

    private static MainModuleFragment shell(MainActivity main) {
        // MainModuleFragment holds the bottom tabs. Each tab page, such as HomeFragment, is one of
        // its child fragments.
        return main.findFragment(MainModuleFragment.class);
    }

    private static HomeFragment home(MainActivity main) {
        return shell(main).findChildFragment(HomeFragment.class);
    }

    /** The tab page the user sees. */
    private static Fragment shownTab(MainActivity main) {
        // Idling first lets a tab switch's fragment transaction take effect. The loop returns the
        // first visible child, or null when none is visible, which fails the callers' instanceof
        // checks.
        idle(300);
        for (Fragment tab : shell(main).getChildFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                return tab;
            }
        }
        return null;
    }

    /** The page of a banner the user sees, laid out so that it can be tapped. */
    private static View bannerPage(View banner) {
        // Measuring and laying out at 480 by 200 makes the banner's inner RecyclerView, its first
        // child, create its first page view. That page view is what gets returned and tapped.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 200);
        return ((RecyclerView) ((ViewGroup) banner).getChildAt(0)).getChildAt(0);
    }

    private static boolean badge(BarView bar) {
        // The bar's child 5 is the message button group, the same child tapped to open messages,
        // and its first child is the badge icon.
        return ((BadgeImageView) ((ViewGroup) bar.getChildAt(5)).getChildAt(0)).isShowBadge();
    }

    @Test
    public void tabsKeyButtonAndDoubleBackToExit() throws Exception {
        MainActivity main = main(1, "阳光花园");
        MainModuleFragment shell = shell(main);
        assertTrue(shownTab(main) instanceof HomeFragment);
        click(shell.mBinding.mainmoduleActvity);
        assertTrue(shownTab(main) instanceof ActivityFragment);
        click(shell.mBinding.mainmoduleNeighbor);
        assertTrue(shownTab(main) instanceof NeighborFragment);
        click(shell.mBinding.mainmoduleMine);
        assertTrue(shownTab(main) instanceof MineFragment);
        click(shell.mBinding.mainmoduleHome);
        assertTrue(shownTab(main) instanceof HomeFragment);
        assertTrue(texts(shell.mBinding.mainmoduleActvity).contains("活动"));

        // the neighbours header and an ad for the activities page switch tabs (HomeFragment's changeTab callers)
        HomeFragment home = home(main);
        click(home.mBinding.neighborHeader);
        assertTrue(shownTab(main) instanceof NeighborFragment);
        click(shell.mBinding.mainmoduleHome);
        click(home.mBinding.middleAdLeftIcon);
        assertTrue(shownTab(main) instanceof ActivityFragment);

        // Clearing the list means index 0 can only be the route this key-button tap could not
        // find.
        LostRoutes.LOST.clear();
        click(shell.mBinding.mainmoduleKey);
        Intent door = nextIntent();
        if (door == null) {
            // the door module's route group is not in the build yet
            assertEquals("/accesscontrol/AccessControlMainActivity", LostRoutes.LOST.get(0).getPath());
        } else {
            assertEquals("top.torrovio.accesscontrol.AccessControlMainActivity", door.getComponent().getClassName());
        }

        // The first back press only shows a toast and keeps the activity; a second press finishes
        // it.
        main.onBackPressed();
        assertEquals("再按返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // recreated on the mine tab (a rotation), the mine tab stays shown and home is reached again
        ARouterNavigator.navigationMain();
        // The activity is built through a controller so that recreate() is available. After
        // recreation the shell is fetched again from controller.get(), because the earlier
        // instance is gone.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, nextIntent()).setup();
        idle(1500);
        click(shell(controller.get()).mBinding.mainmoduleMine);
        controller.recreate();
        idle(1500);
        assertTrue(shownTab(controller.get()) instanceof MineFragment);
        click(shell(controller.get()).mBinding.mainmoduleHome);
        assertTrue(shownTab(controller.get()) instanceof HomeFragment);
    }

    @Test
    public void homeShowsTheCommunitysDashboardAndReplaysThePush() throws Exception {
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        // The push extras are a JSON string carried in "notificationExtras". The home screen opens
        // the web container at its url once the home data is loaded.
        android.os.Bundle push = new android.os.Bundle();
        push.putString("notificationExtras", "{\"sysMsgType\":\"2\",\"businessType\":\"13\",\"url\":\"" + server.url() + "h5/notice\"}");
        ARouterNavigator.navigationMain(push);
        MainActivity main = next();
        idle(1500);
        HomeFragment home = home(main);

        assertEquals("阳光花园", home.mBinding.barView.getTitle());
        List<HomeEntity.ModuleListBean> grid = new RecyclerAdapterView(home.mBinding.recyclerView).items();
        // Twenty entries come back; the last, with id -1, is the all-services entry, the same
        // position 19 that allServicesGroupsTheCommunitysModules taps.
        assertEquals(20, grid.size());
        assertEquals("物业缴费", grid.get(0).getName());
        assertEquals(-1, grid.get(19).getId());
        assertEquals(View.VISIBLE, home.mBinding.sliderMenuBanner.getVisibility());
        assertTrue(texts(home.mBinding.quickNotice).contains("12月15日小区停水通知"));
        assertEquals("45", home.mBinding.db.getText().toString());
        assertEquals("22", home.mBinding.temp.getText().toString());
        assertEquals("35", home.mBinding.pm.getText().toString());
        assertEquals(View.VISIBLE, home.mBinding.middleAdImageCardView.getVisibility());
        assertEquals(View.VISIBLE, home.mBinding.middleAdRightIconCardView.getVisibility());
        // the neighbour strip: the community's posts, newest first, with their authors
        List<HomeEntity.BbsListBean> posts = new RecyclerAdapterView(home.mBinding.neighborRecyclerView).items();
        assertEquals(3, posts.size());
        assertEquals("今晚小区广场有露天电影。", posts.get(0).getContent());
        assertEquals("李四", posts.get(0).getUsername());
        assertTrue(texts(home.mBinding.neighborHeader).contains("邻里说"));
        assertEquals(4, new RecyclerAdapterView(home.mBinding.scoreRecyclerView).items().size());
        // Loading community 1's home data sets both the "is_bind" and "user_speak" preferences to
        // true.
        assertTrue(PreferencesManager.getBoolean("is_bind"));
        assertTrue(PreferencesManager.getBoolean("user_speak"));
        // the version check offers the server's newer version
        assertTrue(ShadowDialog.getLatestDialog() instanceof VersionUpgrade);

        Intent notice = nextIntent();
        assertEquals(top.torrovio.feature.webcontainer.WebContainerActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(server.url() + "h5/notice", notice.getStringExtra("url"));

        // a new post shows in the strip when the neighbour feed says so; the push is not replayed on refresh
        JsonObject post = server.neighbor.posts.get(0).deepCopy();
        post.addProperty("postId", 9);
        post.addProperty("userId", 1);
        post.addProperty("ctDate", "2026-12-09 20:00");
        server.neighbor.posts.add(post);
        ServiceFactory.getInstance().getConstantService().getStatus4Neighbor().setValue(true);
        idle(1000);
        assertEquals("张三", ((HomeEntity.BbsListBean) new RecyclerAdapterView(home.mBinding.neighborRecyclerView).items().get(0)).getUsername());
        // A manual refresh reloads home, and no activity starts, which shows the push was opened
        // only once.
        home.onRefresh(home.mBinding.smartLayout);
        idle(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homeBarSwitchesCommunityScansAndOpensMessages() throws Exception {
        MainActivity main = main(1, "阳光花园");
        BarView bar = home(main).mBinding.barView;
        // Child 1 of the bar opens the community search for a result with request code 1001. Child
        // 4 opens the scanner with code_type 0 once the camera permission is granted.
        click(bar.getChildAt(1));
        assertEquals(top.torrovio.feature.search.SearchActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals(1001, shadowOf(main).getNextStartedActivityForResult().requestCode);

        shadowOf(app).grantPermissions("android.permission.CAMERA");
        click(bar.getChildAt(4));
        Intent scan = nextIntent();
        assertEquals(top.torrovio.feature.qr.CustomActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(0, scan.getIntExtra("code_type", -1));

        click(bar.getChildAt(5));
        assertEquals(top.torrovio.message.MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void everyModuleTheHomeListsOpensItsModulesScreen() throws Exception {
        // the permissions the modules ask for on opening, granted as a user grants them
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA");
        MainActivity main = main(1, "阳光花园");
        RecyclerAdapterView grid = new RecyclerAdapterView(home(main).mBinding.recyclerView);
        List<HomeEntity.ModuleListBean> modules = grid.items();
        int opened = 0;
        for (int i = 0; i < modules.size(); i++) {
            String path = modules.get(i).getAndroidPath();
            // Web modules, entries with no route and mini-program routes start no module activity,
            // so they are skipped.
            if (modules.get(i).isH5() || path == null || path.startsWith("/miniprogram/")) {
                continue;
            }
            // The group is the path's first segment:
            // "/propertypayment/PropertyPaymentMainActivity" gives "propertypayment". The started
            // class must then live in the top.torrovio.propertypayment package.
            String group = path.split("/")[1];
            LostRoutes.LOST.clear();
            grid.click(i);
            Intent started = nextIntent();
            // When nothing starts, the path must be the one recorded as lost, and ARouter's own
            // lookup must also throw NoRouteFoundException. A route that resolves but opened
            // nothing fails the test.
            if (started == null) {
                // a module whose route group is not registered in the build yet
                assertEquals(path, LostRoutes.LOST.get(0).getPath());
                try {
                    LogisticsCenter.completion(ARouter.getInstance().build(path));
                    fail(path + " is registered but did not open");
                } catch (NoRouteFoundException expected) {
                    continue;
                }
            }
            assertTrue(path + " -> " + started.getComponent().getClassName(), started.getComponent().getClassName().startsWith("top.torrovio." + group + "."));
            // Each module screen is built and started from the intent, and it must host at least
            // one fragment after setup.
            Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            assertFalse(path, ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().isEmpty());
            screen.finish();
            opened++;
        }
        // At least 16 of the listed modules must actually open a screen.
        assertTrue(opened >= 16);
    }

    @Test
    public void bannerAdsAndWebModulesOpenTheirTargetsAndCountTheClick() throws Exception {
        MainActivity main = main(1, "阳光花园");
        HomeFragment home = home(main);
        // The first banner page targets product 3 in the mall, opened on its ShopDetailsFragment.
        click(bannerPage(home.mBinding.sliderMenuBanner));
        Intent shop = nextIntent();
        assertEquals(top.torrovio.mall.MallMainActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(3, shop.getIntExtra("id", 0));
        assertEquals("ShopDetailsFragment", shop.getStringExtra("fragment"));

        click(home.mBinding.middleAdImage);
        Intent page = nextIntent();
        assertEquals(server.url() + "h5/ad/21", page.getStringExtra("url"));
        click(home.mBinding.middleAdRightIcon);
        // The right-hand ad starts no activity. Its click is still counted, as the statistics
        // below show.
        idle(500);
        assertNull(shadowOf(app).getNextStartedActivity());
        List<Integer> counted = new ArrayList<>();
        // Each ad click posted one statistics record for community 1. The ids 11, 21 and 23 follow
        // the click order: banner, middle image, right icon.
        for (JsonObject record : server.foundation.statistics) {
            counted.add(record.get("advertisementId").getAsInt());
            assertEquals(1, record.get("communityId").getAsInt());
        }
        assertEquals(List.of(11, 21, 23), counted);

        RecyclerAdapterView grid = new RecyclerAdapterView(home.mBinding.recyclerView);
        // Entry 17 is a web page opened in the web container. Entry 18 needs WeChat, which the
        // test device lacks, so only the toast appears.
        grid.click(17);
        Intent guide = nextIntent();
        assertEquals(top.torrovio.feature.webcontainer.WebContainerActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(server.url() + "h5/guide", guide.getStringExtra("url"));
        grid.click(18);
        assertEquals("(>_>)请先安装微信~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allServicesGroupsTheCommunitysModules() throws Exception {
        MainActivity main = main(1, "阳光花园");
        new RecyclerAdapterView(home(main).mBinding.recyclerView).click(19);
        AllServicePage all = top(main);
        idle(1000);
        assertTrue(texts(main).containsAll(List.of("全部服务", "物业服务", "生活服务", "物业缴费", "门禁开门")));
        RecyclerView groups = all.mBinding.recycleView;
        // A 4000-pixel height lets every row bind at once. The 9 rows are three groups of three:
        // title, icons and a gray spacer.
        groups.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 480, 4000);
        // a title row, an icon row and a gray row per group, groups in the order the modules first appear
        assertEquals(9, new RecyclerAdapterView(groups).items().size());
        // Adapter position 1 is the first group's icon row; its second icon opens report repair.
        new RecyclerAdapterView(groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycle_view)).click(1);
        assertEquals(top.torrovio.reportrepair.ReportRepairActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void anUnboundUserIsSentToHouseBindingFromAGuardedModule() throws Exception {
        // Community 3 leaves "is_bind" false after its home loads. Tapping the guarded first
        // module then leads to house binding, with the module's route passed in "path".
        MainActivity main = main(3, "滨江苑");
        assertFalse(PreferencesManager.getBoolean("is_bind"));
        new RecyclerAdapterView(home(main).mBinding.recyclerView).click(0);
        Intent bind = nextIntent();
        assertEquals(top.torrovio.housebind.HouseBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("/propertypayment/PropertyPaymentMainActivity", bind.getStringExtra("path"));
    }

    @Test
    public void messageBadgeShowsOnlyWithUnreadMessages() throws Exception {
        MainActivity main = main(1, "阳光花园");
        // User 1 has unread system messages, so the badge shows.
        assertTrue(badge(home(main).mBinding.barView));

        // 李四 has read all of his messages
        for (JsonObject m : server.message.systemMessages) {
            if (m.get("userId").getAsInt() == 2) {
                m.addProperty("isRead", true);
            }
        }
        login(2);
        ARouterNavigator.navigationMain();
        MainActivity other = next();
        idle(1500);
        assertFalse(badge(home(other).mBinding.barView));
    }

    @Test
    public void aFailedHomeRequestShowsTheErrorStateAndRetries() throws Exception {
        // Taking the first home page out of the fixture makes the home request fail. That gives
        // the toast, the "加载失败" error view and an empty grid.
        JsonObject page = server.data.getAsJsonArray("homePages").remove(0).getAsJsonObject();
        MainActivity main = main(1, "阳光花园");
        assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        List<String> shown = texts(main);
        assertTrue(shown.contains("加载失败"));
        assertTrue(new RecyclerAdapterView(home(main).mBinding.recyclerView).items().isEmpty());

        // Putting the page back and tapping "点击重试" reloads the home, and the grid fills with 20
        // entries again.
        server.data.getAsJsonArray("homePages").add(page);
        click(find(main.getWindow().getDecorView(), "点击重试"));
        idle(1000);
        assertEquals(20, new RecyclerAdapterView(home(main).mBinding.recyclerView).items().size());
    }

    @Test
    public void activitiesTabListsTheCommunitysActivitiesAndOpensOne() throws Exception {
        MainActivity main = main(1, "阳光花园");
        click(shell(main).mBinding.mainmoduleActvity);
        ActivityFragment tab = (ActivityFragment) shownTab(main);
        idle(1000);
        RecyclerAdapterView cards = new RecyclerAdapterView(tab.mBinding.activityRecycle);
        List<ActivityItem> items = cards.items();
        assertEquals(3, items.size());
        assertEquals("社区亲子运动会", items.get(0).getTitle());
        // Each card shows its status, date range and two counts as text.
        assertTrue(texts(cards.view(0)).containsAll(List.of("报名中", "2026-12-26 至 2026-12-26", "120", "6")));
        cards.click(1);
        Intent detail = nextIntent();
        assertEquals(top.torrovio.activity.CommunityActivity.class.getName(), detail.getComponent().getClassName());
        // The second card opens the activity detail with id 2.
        assertEquals(2, detail.getIntExtra("id", 0));
    }

    @Test
    public void mineTabShowsTheUserAndOpensEachOfMyPages() throws Exception {
        MainActivity main = main(1, "阳光花园");
        click(shell(main).mBinding.mainmoduleMine);
        MineFragment mine = (MineFragment) shownTab(main);
        assertEquals("张三", mine.mBinding.name.getText().toString());
        assertTrue(texts(mine.mBinding.getRoot()).containsAll(List.of("我的服务", "我的房产", "APP须知")));

        // Tapping the name opens settings on PersonInfoFragment. The settings button opens the
        // same activity with no fragment extra.
        click(mine.mBinding.name);
        Intent info = nextIntent();
        assertEquals(top.torrovio.setting.SettingMainActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("PersonInfoFragment", info.getStringExtra("fragment"));
        click(mine.mBinding.mineSet);
        assertNull(nextIntent().getStringExtra("fragment"));

        // Each row pairs the expected activity class with its expected "fragment" extra (null for
        // none), in the same order as the mine grid. Rows 4, 5 and 8 also carry the extra extras
        // checked in the loop.
        String[][] items = {
                {"top.torrovio.feature.property.MyPropertyActivity", null},
                {"top.torrovio.housekeeper.HouseKeeperActivity", null},
                {"top.torrovio.neighbor.NeighborMainActivity", "MyMomentFragment"},
                {"top.torrovio.activity.CommunityActivity", "MyActivityPage"},
                {"top.torrovio.survey.SurveyMainActivity", null},
                {"top.torrovio.feature.webcontainer.collapsing.CollapsingWebContainerActivity", null},
                {"top.torrovio.feature.lottery.MyLotteryActivity", null},
                {"top.torrovio.setting.SettingMainActivity", "ReferrerFragment"},
                {"top.torrovio.feature.webcontainer.WebContainerActivity", null},
        };
        RecyclerAdapterView grid = new RecyclerAdapterView(mine.mBinding.mineRecyclerView);
        for (int i = 0; i < items.length; i++) {
            grid.click(i);
            Intent page = nextIntent();
            assertEquals(String.valueOf(i), items[i][0], page.getComponent().getClassName());
            assertEquals(String.valueOf(i), items[i][1], page.getStringExtra("fragment"));
            if (i == 4) {
                assertEquals(1, page.getIntExtra("isMine", 0));
            } else if (i == 5) {
                assertEquals("voteMine", page.getStringExtra("type"));
            } else if (i == 8) {
                // Row 8 opens the app notice with the text stored under key "1" in the fixture's
                // userManuals.
                assertEquals(server.data.getAsJsonObject("userManuals").get("1").getAsString(), page.getStringExtra("str"));
            }
        }
        // After every tap the same MineFragment instance is still the visible tab.
        assertSame(mine, shownTab(main));
    }
}
