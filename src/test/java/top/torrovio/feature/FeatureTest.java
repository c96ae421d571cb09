/*
 * Robolectric tests for shared features, each driving a real screen or helper against the test
 * server and checking the started intent, loaded URL, dialog or server record it leads to. login()
 * sets up user 1 in community 1 and returns the token so URL assertions can include it. Push tests
 * feed extras maps to JPush and PushManager and compare the started activity with the one ARouter
 * resolves for each expected route. The scanner test feeds hand-built NV21 camera frames, and the
 * upgrade and upload tests call their APIs with blockingFirst so they finish synchronously.
 */
package top.torrovio.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import top.torrovio.AppTestBase;
import top.torrovio.base.activity.PreviewImageActivity;
import top.torrovio.feature.lottery.MyLotteryActivity;
import top.torrovio.feature.qr.CustomActivity;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.feature.share.OnResponseListener;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.feature.version.VersionUtils;
import top.torrovio.feature.version.api.UpgradeApi;
import top.torrovio.feature.version.entity.VersionEntity;
import top.torrovio.feature.version.widget.VersionUpgrade;
import top.torrovio.feature.webcontainer.WebContainerActivity;
import top.torrovio.feature.webcontainer.interfaces.ShareInterface;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.base_entity.FileUrlEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.smarthomeplus.WelcomeActivity;
import top.torrovio.weblib.TBSWebView;

/** Web pages, WeChat share, push messages, version upgrade, QR scan, uploads and image preview. */
public class FeatureTest extends AppTestBase {

    private String login() {
        // The token is returned because the web page tests expect it inside the loaded URL.
        String token = server.login.issueToken(1);
        ServiceFactory.getInstance().getAccountService().login(1, token);
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        return token;
    }

    private WebContainerActivity web(String key, String value, String type) throws Exception {
        // The first extra is either "url" for a page or "str" for an HTML string; type selects
        // page-specific behaviour such as the turntable toolbar.
        ARouter.getInstance().build("/feature/WebContainerActivity").withString(key, value).withString("type", type).navigation();
        return next();
    }

    private static android.webkit.WebView page(WebContainerActivity activity) {
        // The TBS wrapper's inner view is cast to the platform WebView so Robolectric's shadow can
        // report what was loaded.
        TBSWebView view = activity.findViewById(R.id.webView);
        return (android.webkit.WebView) view.getView();
    }

    @Test
    public void webPageCarriesTokenAndCommunityEvenWithAQuery() throws Exception {
        String token = login();
        WebContainerActivity activity = web("url", "http://127.0.0.1:1/notice?id=7", null);
        // The URL already has a query, so the token and community id are appended with & rather
        // than a second ?.
        assertEquals("http://127.0.0.1:1/notice?id=7&Authorization=" + token + "&CommunityId=1", shadowOf(page(activity)).getLastLoadedUrl());

        WebContainerActivity rich = web("str", "<p>公告</p>", null);
        // An HTML string is loaded as data with a base URL instead of being requested.
        assertTrue(shadowOf(page(rich)).getLastLoadDataWithBaseURL().data.contains("<p>公告</p>"));
    }

    @Test
    public void myVotesPageAsksForMineOnly() throws Exception {
        String token = login();
        // The voteMine type adds isMine=true before the token and community parameters.
        ARouter.getInstance().build("/feature/CollapsingWebContainerActivity").withString("url", "http://127.0.0.1:1/vote").withString("type", "voteMine").navigation();
        top.torrovio.feature.webcontainer.collapsing.CollapsingWebContainerActivity activity = next();
        top.torrovio.feature.webcontainer.collapsing.CollapsingWebFragment vote = top(activity);
        idle(500);
        // The web view is the container's first child, added once the fragment has idled.
        android.webkit.WebView page = (android.webkit.WebView) vote.mBinding.webViewContainer.getChildAt(0);
        assertEquals("http://127.0.0.1:1/vote?isMine=true&Authorization=" + token + "&CommunityId=1", shadowOf(page).getLastLoadedUrl());
        assertTrue(texts(activity).contains("我的投票"));
    }

    @Test
    public void turntablePageOffersLotteryHistoryAndShares() throws Exception {
        login();
        WebContainerActivity activity = web("url", "http://127.0.0.1:1/turntable", "/Points/TurntableModule");
        // On the turntable page the toolbar's right button opens the lottery history.
        click(activity.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right));
        assertEquals(MyLotteryActivity.class.getName(), nextIntent().getComponent().getClassName());

        // Calls the JavaScript share bridge as the page would, with a JSON payload of title,
        // summary and link.
        new ShareInterface(activity).getWheelShare("{\"title\":\"幸运大转盘\",\"summary\":\"快来抽奖\",\"shareLink\":\"http://127.0.0.1:1/s\"}");
        idle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void shareResultComesBackFromWXEntryActivity() throws Exception {
        // A one-element array lets the anonymous listener store the callback it received.
        String[] result = new String[1];
        WXShareManager manager = new WXShareManager().register();
        manager.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                result[0] = "success";
            }

            @Override
            public void onFail(String msg) {
                result[0] = msg;
            }

            @Override
            public void onCancel() {
                result[0] = "cancel";
            }
        });
        // The WeChat callback activity is built and resumed like the one the WeChat app starts.
        com.antai.propertyjh.wxapi.WXEntryActivity entry = Robolectric.buildActivity(com.antai.propertyjh.wxapi.WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // A user cancel must reach onCancel, and the entry activity must finish afterwards.
        resp.errCode = SendMessageToWX.Resp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        idle(300);
        assertEquals("cancel", result[0]);
        assertTrue(entry.isFinishing());
    }

    private static Map<String, String> extras(String sysMsgType, String businessType, String url) {
        // Only the keys that push routing reads: message type, business type and a link.
        Map<String, String> extras = new HashMap<>();
        extras.put("sysMsgType", sysMsgType);
        extras.put("businessType", businessType);
        extras.put("url", url);
        return extras;
    }

    @Test
    public void openedNotificationStartsTheAppOrRoutesByType() throws Exception {
        JPushInterface.init(app);
        // With no activity of the app running, opening a notification starts WelcomeActivity and
        // hands the extras over as JSON.
        assertTrue(JPushInterface.openNotification(app, "通知", "物业公告", extras("2", "13", "http://127.0.0.1:1/a")));
        Intent start = nextIntent();
        assertEquals(WelcomeActivity.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getStringExtra("notificationExtras").contains("\"businessType\":\"13\""));

        // Starting the welcome screen with that intent, then discarding what it starts, brings the
        // app up before the next notification.
        Robolectric.buildActivity(WelcomeActivity.class, start).setup();
        nextIntent();
        // An activity in BaseSupportActivity's list counts as a running app, so the next
        // notification routes straight to its page.
        top.torrovio.base.activity.BaseSupportActivity.getActivities().add(Robolectric.buildActivity(MyLotteryActivity.class).create().get());
        JPushInterface.openNotification(app, "通知", "物业公告", extras("2", "13", "http://127.0.0.1:1/a"));
        Intent page = nextIntent();
        assertEquals(WebContainerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/a", page.getStringExtra("url"));

        // A message type outside the routing table ends on the login screen in this test, where no
        // user is logged in.
        JPushInterface.openNotification(app, "通知", "未知", extras("9", "0", ""));
        assertEquals(top.torrovio.feature.login.LoginMainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void pushRoutingTable() throws Exception {
        login();
        // Each row is message type, business type and the route the jump must reach.
        String[][] table = {
                {"1", "", "/message/MainActivity"},
                {"2", "2", "/message/MainActivity"},
                {"2", "5", "/activity/CommunityActivity"},
                {"2", "8", "/activity/CommunityActivity"},
                {"2", "14", "/survey/SurveyMainActivity"},
                {"2", "15", "/reportrepair/ReportRepairActivity"},
                {"2", "16", "/praise/PraiseActivity"},
                {"2", "17", "/propertyinspection/PropertyInspectionActivity"},
                {"2", "21", "/housekeeping/HouseKeepingMainActivity"},
                {"2", "26", "/storedvalue/StoredValueMainActivity"},
                {"2", "27", "/storedvalue/StoredValueMainActivity"},
                {"2", "99", "/mainmodule/MainActivity"},
                {"3", "", "/mainmodule/MainActivity"},
        };
        // Some destinations need a bound house, so routing would otherwise stop short of them.
        top.torrovio.foundation.datasource.preference.PreferencesManager.putObject("is_bind", true);
        for (String[] row : table) {
            // Cleared so that index 0 below is the route lost by this row alone.
            top.torrovio.LostRoutes.LOST.clear();
            Map<String, String> extras = extras(row[0], row[1], "");
            extras.put("businessId", "7");
            top.torrovio.feature.push.PushManager.getInstance().jump(app, new com.google.gson.Gson().toJson(extras));
            Intent started = nextIntent();
            if (started == null) {
                // a module whose route group is not in the build yet
                assertEquals(row[0] + "/" + row[1], row[2], top.torrovio.LostRoutes.LOST.get(0).getPath());
                continue;
            }
            com.alibaba.android.arouter.facade.Postcard route = ARouter.getInstance().build(row[2]);
            // The expected route is resolved to its activity class and compared with the one
            // actually started; the row's types label any failure.
            com.alibaba.android.arouter.core.LogisticsCenter.completion(route);
            assertEquals(row[0] + "/" + row[1], route.getDestination().getName(), started.getComponent().getClassName());
        }
        // A praise message carrying businessId 7 must open the praise detail page for item 7.
        top.torrovio.feature.push.PushManager.getInstance().jump(app, "{\"sysMsgType\":\"2\",\"businessType\":\"16\",\"businessId\":\"7\"}");
        Intent praise = nextIntent();
        assertEquals(7, praise.getIntExtra("id", 0));
        assertEquals("MyPraiseDetailPage", praise.getStringExtra("fragment"));
    }

    @Test
    public void newerVersionOffersUpgradeUpToDateDoesNot() throws Exception {
        MyLotteryActivity activity = Robolectric.buildActivity(MyLotteryActivity.class).setup().get();
        // The server answers version 1.0.7 for platform 1, newer than the app, so a dialog must
        // show.
        ResponseBean<VersionEntity> newest = NetWorkManager.getInstance().getApiService(UpgradeApi.class).versionUpgrade(1).blockingFirst();
        VersionUtils.upgrade(newest.getData(), activity);
        VersionUpgrade dialog = (VersionUpgrade) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本 1.0.7"));
        // The progress bar stays hidden until the user accepts the download.
        assertEquals(View.GONE, dialog.findViewById(R.id.progress).getVisibility());
        click(dialog.findViewById(R.id.positive));
        idle(1000);
        // After the download, the dialog starts the package installer on the saved file.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("smarthome_1.0.7.apk"));
        // the installer was left: each tap on the finished bar starts it again
        for (int i = 0; i < 2; i++) {
            click(dialog.findViewById(R.id.progress));
            assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        }

        // With the server's version code lowered to 6, the app must not treat the version as
        // newer.
        server.data.getAsJsonObject("versions").getAsJsonObject("1").addProperty("versionCode", 6);
        // Reset so the null check below can only pass if no new dialog was built.
        ShadowDialog.reset();
        VersionUtils.upgrade(NetWorkManager.getInstance().getApiService(UpgradeApi.class).versionUpgrade(1).blockingFirst().getData(), activity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A preview frame (NV21) of what the camera sees: a QR code with the text, or a blank picture. */
    private static byte[] frame(String text, int size) throws Exception {
        // NV21 holds a size × size luminance plane followed by interleaved chroma at half that
        // size; for 240 that is 57600 + 28800 = 86400 bytes.
        byte[] nv21 = new byte[size * size * 3 / 2];
        Arrays.fill(nv21, (byte) 0xFF);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // QR modules become black luminance pixels and the rest stays white.
                    nv21[y * size + x] = code.get(x, y) ? 0 : (byte) 0xFF;
                }
            }
        }
        // Chroma 128 is neutral, so the frame is pure grey levels.
        Arrays.fill(nv21, size * size, nv21.length, (byte) 128);
        return nv21;
    }

    @Test
    public void scanHandsTheHouseCodeBackAndIgnoresAnUnreadablePicture() throws Exception {
        ARouter.getInstance().build("/qr/CustomActivity").withInt("code_type", 1).navigation();
        CustomActivity scanner = next();
        // The scanner's camera is private, so reflection reaches it to feed preview frames.
        java.lang.reflect.Field opened = CustomActivity.class.getDeclaredField("mCamera");
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(scanner);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the frames below, or the scanner would read the bytes with
        // other dimensions.
        parameters.setPreviewSize(240, 240);
        camera.setParameters(parameters);

        // A blank frame has no code, so the scanner keeps running.
        shadowOf(camera).invokePreviewCallback(frame(null, 240));
        assertFalse(scanner.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame("HB0011", 240));
        assertTrue(scanner.isFinishing());
        // The decoded text comes back in the result intent under "qrcode".
        assertEquals("HB0011", shadowOf(scanner).getResultIntent().getStringExtra("qrcode"));
    }

    @Test
    public void uploadedPictureIsServedBackAtItsUrl() throws Exception {
        login();
        File picture = new File(app.getCacheDir(), "door.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A small blank PNG is enough for the upload to store and serve a file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ResponseBean<FileUrlEntity> uploaded = ObservableUtils.createUpLoadFile(picture, null, app).blockingFirst();
        String url = uploaded.getData().getUrl().getFirst();
        assertTrue(url.startsWith(server.url()) && url.contains("image_"));
        // Downloads the returned URL, proving the file is served there, not only named in the
        // answer.
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes();
        assertTrue(served.length > 0);

        assertTrue(ObservableUtils.createStatistics(5).blockingFirst().isSuccess());
        // The statistics call is recorded by the server with the advertisement id it was given.
        assertEquals(5, server.foundation.statistics.get(0).get("advertisementId").getAsInt());
    }

    @Test
    public void previewShowsTheTappedImage() throws Exception {
        // logged in, so the lottery page's own request starts no login screen
        top.torrovio.foundation.service.ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        MyLotteryActivity activity = Robolectric.buildActivity(MyLotteryActivity.class).setup().get();
        // Two images with their on-screen rectangles, opened at index 1, so the counter reads 2/2.
        PreviewImageActivity.startPreview2(activity, Arrays.asList(server.fileUrl("launch_ad.png"), server.fileUrl("launch_ad.png")),
                Arrays.asList(new Rect(0, 0, 10, 10), new Rect(10, 0, 20, 10)), 1);
        PreviewImageActivity preview = next();
        assertTrue(texts(preview).contains("2/2"));
        assertNotNull(preview);
    }
}
