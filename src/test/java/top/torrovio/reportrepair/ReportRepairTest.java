/*
 * Tests the repair module end to end. A repair is reported through the kind selector, clause page
 * and form; the my-repairs list and detail page then handle reminders, payment through the shared
 * cashier, cancellation and rating. Each test starts ReportRepairActivity by route and reads
 * fragments off its top. The detail page is reached three ways: from the list, by
 * ARouterNavigator.navigationTo with an id, and by a route with a from extra. The server starts
 * with three repairs at positions 0 to 2 of server.reportRepair.repairs(), so a new report becomes
 * id 4, and the my-repairs list shows the newest first.
 */
package top.torrovio.reportrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.pay.PayMainActivity;
import top.torrovio.feature.pay.subfragment.PayFragment;
import top.torrovio.feature.pay.subfragment.PayResultFragment;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.reportrepair.entity.RepairItemEntity;
import top.torrovio.reportrepair.subfragment.ClausePage;
import top.torrovio.reportrepair.subfragment.RepairEvaluationPage;
import top.torrovio.reportrepair.subfragment.MyRepairDetailPage;
import top.torrovio.reportrepair.subfragment.MyReportRepairListPage;
import top.torrovio.reportrepair.subfragment.RRSelectorPage;

/** Report a repair with photos and voice; my repairs: remind, pay through the cashier, cancel, rate. */
public class ReportRepairTest extends AppTestBase {

    @Before
    public void zhangSanAtHome() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
        // Storage and camera for the photo picker and audio for the voice button, granted before
        // any test starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private JsonObject repair(int id) {
        // Ids are taken as 1-based positions in the server's list: id 4 is index 3.
        return server.reportRepair.repairs().get(id - 1).getAsJsonObject();
    }

    private MyRepairDetailPage detail(ReportRepairActivity activity) {
        // The page is taken from the top before the idle, and the idle lets its detail load before
        // the caller reads any field.
        MyRepairDetailPage page = top(activity);
        idle(1000);
        return page;
    }

    /** The gallery picks one photo and answers the screen that asked. */
    private void pickPhoto(Activity activity) throws Exception {
        // A real 8×8 PNG gives the picker a file path to return.
        File photo = new File(app.getCacheDir(), "leak.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        BGAPhotoPickerActivity.setNextSelection(new ArrayList<>(List.of(photo.getPath())));
        // The picker request is the next started intent, so this must be called right after the
        // click that opens the gallery. The picker built from it returns the fixed selection,
        // which is delivered to the asking activity as RESULT_OK.
        Intent request = nextIntent();
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, request).setup().get();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(1000);
    }

    /** Holds the record button for two seconds; the microphone writes the file the view records into. */
    private void recordVoice(View button) throws Exception {
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The recording file is read from the view's private mFile only after the press. Bytes are
        // written into it before the release, so the file is not empty when ACTION_UP ends the
        // hold two seconds later.
        java.lang.reflect.Field file = button.getClass().getDeclaredField("mFile");
        file.setAccessible(true);
        Files.write(((File) file.get(button)).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        idle(2000);
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle(1000);
    }

    @Test
    public void reportAPaidRepairAfterHoursWithPhotoAndVoice() throws Exception {
        // Setting the first repair office's closing time to 00:00 makes the report fall after
        // hours. That brings up the dialog ending in the office phone number.
        server.data.getAsJsonArray("repairOffices").get(0).getAsJsonObject().addProperty("close", "00:00");
        ARouter.getInstance().build("/reportrepair/ReportRepairActivity").navigation();
        ReportRepairActivity activity = next();
        RRSelectorPage selector = top(activity);
        idle(1000);
        RecyclerAdapterView kinds = new RecyclerAdapterView(selector.mBinding.cardRecycleView);
        // Four cards: 0 starts a report, 2 needs a bound house, and 3 opens my repairs.
        assertEquals(4, kinds.items().size());
        kinds.click(0);
        ClausePage clause = top(activity);
        // Card 0 goes through the clause page; committing the clause opens ReportRepairFragment.
        click(clause.mBinding.featureCommit);
        ReportRepairFragment form = top(activity);
        idle(500);
        // The header shows the bound house and, below it, the name and phone joined by a
        // full-width comma.
        assertEquals("阳光花园 1栋1单元101", ((TextView) form.mBinding.userInfo.findViewById(R.id.title)).getText().toString());
        assertEquals("张三， 13800000001", ((TextView) form.mBinding.userInfo.findViewById(R.id.subtitle)).getText().toString());

        click(form.mBinding.commit);
        // A commit with no description is refused before anything is posted.
        assertEquals("请描述您遇到的问题", ShadowToast.getTextOfLatestToast());
        // The photo grid must be measured and laid out before findViewHolderForAdapterPosition(0)
        // returns a holder to click.
        form.mBinding.addPhotos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        form.mBinding.addPhotos.layout(0, 0, 480, 800);
        click(form.mBinding.addPhotos.findViewHolderForAdapterPosition(0).itemView);
        pickPhoto(activity);
        assertEquals(1, form.mBinding.addPhotos.getData().size());
        recordVoice(form.mBinding.voiceLayout);
        form.mBinding.suggestions.setText("卧室空调不制冷");
        click(form.mBinding.commit);
        idle(500);

        // The report is stored as id 4 for house 11 with repairKind 1 from card 0. Its image is
        // the same URL the grid holds after upload, and its audio is a URL on the test server.
        JsonObject reported = repair(4);
        assertEquals(11, reported.get("houseId").getAsInt());
        assertEquals(1, reported.get("repairKind").getAsInt());
        assertEquals(form.mBinding.addPhotos.getData().get(0), reported.getAsJsonArray("imageList").get(0).getAsString());
        assertTrue(reported.get("audio").getAsString().startsWith(server.url()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_content);
        assertTrue(message.getText().toString().endsWith("010-66668888"));
        // The dialog's right button goes to my repairs, where the new report is listed first with
        // status 已受理, ahead of the three seeded ones.
        click(ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right));
        MyReportRepairListPage mine = top(activity);
        idle(1000);
        List<RepairItemEntity> items = new RecyclerAdapterView(mine.mBinding.recycleView).items();
        assertEquals(List.of("卧室空调不制冷", "卫生间墙面渗水", "厨房水龙头漏水", "楼道声控灯不亮"), List.of(items.get(0).getRepairDesc(),
                items.get(1).getRepairDesc(), items.get(2).getRepairDesc(), items.get(3).getRepairDesc()));
        assertEquals("已受理", items.get(0).getStatus());
    }

    @Test
    public void noHouseInThisCommunitySendsTheUserBack() throws Exception {
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(3, "滨江苑");
        ARouter.getInstance().build("/reportrepair/ReportRepairActivity").navigation();
        ReportRepairActivity activity = next();
        RRSelectorPage selector = top(activity);
        idle(1000);
        // Community 3 has no house for this user, so card 2 is refused with a toast and the
        // selector stays on top.
        new RecyclerAdapterView(selector.mBinding.cardRecycleView).click(2);
        assertEquals("您还没有绑定房屋", ShadowToast.getTextOfLatestToast());
        assertEquals(selector, top(activity));
    }

    @Test
    public void historyCardOpensMyRepairsAndTheDetailTakesAReminder() throws Exception {
        ARouter.getInstance().build("/reportrepair/ReportRepairActivity").navigation();
        ReportRepairActivity activity = next();
        RRSelectorPage selector = top(activity);
        idle(1000);
        // Card 3 opens my repairs with the three seeded repairs; the newest, id 3, is at position
        // 0.
        new RecyclerAdapterView(selector.mBinding.cardRecycleView).click(3);
        MyReportRepairListPage mine = top(activity);
        idle(1000);
        RecyclerAdapterView list = new RecyclerAdapterView(mine.mBinding.recycleView);
        assertEquals(3, list.items().size());
        list.click(0);
        MyRepairDetailPage page = detail(activity);
        // Repair 3 is 处理中, so the second status button reads 催办 and the log shows 已派单.
        assertEquals("处理中", page.mBinding.subtitle.getText().toString());
        assertEquals("催办", page.mBinding.status2.getText().toString());
        assertTrue(texts(activity).contains("已派单"));

        // Pressing 催办 adds one reminder date to the second log entry of repair 3 on the server.
        click(page.mBinding.status2);
        idle(1000);
        assertEquals(1, repair(3).getAsJsonArray("logs").get(1).getAsJsonObject().getAsJsonArray("reminderDateList").size());
    }

    @Test
    public void repairPaidThroughTheCashierShowsItsNewStateThenIsRatedWithoutAScore() throws Exception {
        // Opens the detail of repair 2 directly. It is 待支付 with a fee of 80.0, which the voucher
        // carries as 80.00.
        ARouterNavigator.navigationTo("/reportrepair/MyRepairDetailPage", 2);
        ReportRepairActivity activity = next();
        MyRepairDetailPage page = detail(activity);
        assertEquals("待支付", page.mBinding.subtitle.getText().toString());
        assertEquals("维修费用：¥80.0", page.mBinding.repairValue.getText().toString());
        assertEquals(View.VISIBLE, page.mBinding.repairPay.getVisibility());

        // The second status button starts the cashier; the voucher exists on the server before
        // PayMainActivity is built from that intent.
        click(page.mBinding.status2);
        Intent cashier = nextIntent();
        String voucher = cashier.getStringExtra("voucherCode");
        assertEquals("80.00", server.pay.vouchers.get(voucher).get("totalFee").getAsString());
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        PayTask.setNextResult(paid);
        PayMainActivity pay = Robolectric.buildActivity(PayMainActivity.class, cashier).setup().get();
        idle(1000);
        // The voucher is marked paid before the pay button is pressed, so the result page's check
        // sees it paid. The cashier's result code and intent are then handed back to the repair
        // activity.
        server.pay.notifyPaid(voucher);
        click(((PayFragment) top(pay)).mBinding.featurePay);
        idle(1000);
        click(((PayResultFragment) top(pay)).mBinding.propertypaymentCheckPay);
        shadowOf(activity).receiveResult(cashier, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idle(1000);
        // After payment the page shows 已完成, with 评价 on the second button and no pay row.
        assertEquals("已完成", page.mBinding.subtitle.getText().toString());
        assertEquals("评价", page.mBinding.status2.getText().toString());
        assertEquals(View.GONE, page.mBinding.repairPay.getVisibility());

        click(page.mBinding.status2);
        RepairEvaluationPage rate = top(activity);
        idle(1000);
        assertEquals("满意", rate.mBinding.name.getText().toString());
        // The default rating is 满意, and confirming without text is refused with a toast. With
        // text, the server stores commentScore 4 and the page returns to the detail, which shows
        // the rating and text and hides the button.
        click(rate.mBinding.confirm);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        rate.mBinding.suggestions.setText("师傅很专业");
        click(rate.mBinding.confirm);
        idle(1000);
        assertEquals(4, repair(2).get("commentScore").getAsInt());
        assertEquals(page, top(activity));
        assertEquals(View.VISIBLE, page.mBinding.commentGroup.getVisibility());
        assertEquals("满意", page.mBinding.name.getText().toString());
        assertEquals("师傅很专业", page.mBinding.evaluationContent.getText().toString());
        assertEquals(View.GONE, page.mBinding.status2.getVisibility());
    }

    @Test
    public void cancelledPaymentClosesTheRepair() throws Exception {
        // A route with from=MyRepairDetailPage and id 2 opens the same detail as navigationTo. The
        // first status button cancels the repair: the server and the page both show 已取消, and no
        // 取消支付 is left on screen.
        ARouter.getInstance().build("/reportrepair/ReportRepairActivity").withString("from", "MyRepairDetailPage").withInt("id", 2).navigation();
        ReportRepairActivity activity = next();
        MyRepairDetailPage page = detail(activity);
        click(page.mBinding.status1);
        idle(1000);
        assertEquals("已取消", repair(2).get("status").getAsString());
        assertEquals("已取消", page.mBinding.subtitle.getText().toString());
        assertEquals(View.GONE, page.mBinding.status2.getVisibility());
        assertFalse(texts(activity).contains("取消支付"));
    }
}
