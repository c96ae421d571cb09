/*
 * Robolectric tests that open AccessControlMainActivity through ARouter for community 1 or 2 and
 * check screens, toasts and dialogs against the records kept in server.accessControl. The setup
 * logs user 1 in, marks a bound house, grants the Bluetooth permissions, enables the adapter and
 * binds BtSmartService, so each test starts from a phone ready to unlock. Bluetooth tests power a
 * DoorController on and read its opened and refused counters. Because one SDK reports from a
 * thread of its own, they poll the main looper until the expected toast appears. QR images on
 * screen are decoded with ZXing and compared with what the server issued.
 */
package top.torrovio.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvozo.access.btsmart.BtSmartService;
import com.yanzhenjie.permission.bridge.BridgeService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.accesscontrol.entity.DoorEntity;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;
import top.torrovio.accesscontrol.subfragment.BleDoorFragment;
import top.torrovio.accesscontrol.subfragment.HomeFragment;
import top.torrovio.accesscontrol.subfragment.QrDoorFragment;
import top.torrovio.accesscontrol.subfragment.VisitorFragment;
import top.torrovio.accesscontrol.subfragment.VisitorHistoryFragment;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.server.door.DoorController;

/** Door access: the door list, QR pass, Bluetooth unlock through both door SDKs, visitor pass and history. */
public class AccessControlTest extends AppTestBase {

    @Before
    public void phoneWithBluetooth() {
        // The token comes from the server's login fixture, so later door and card requests are
        // made as user 1.
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        // the main screen records that the user has a house in the chosen community
        PreferencesManager.putObject("is_bind", true);
        // Both the legacy permissions and the Android 12 scan and connect permissions are granted,
        // so no permission prompt opens unless a test denies them again.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Without this system feature the phone would not report Bluetooth LE support.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the system binds the app's own GATT service
        BtSmartService service = Robolectric.setupService(BtSmartService.class);
        // Binding the intent for BtSmartService now returns the real service's binder; the timeout
        // test replaces it with null to make the connection fail.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BtSmartService.class),
                new ComponentName(app, BtSmartService.class), service.onBind(null));
    }

    /**
     * Chooses the community (id 1 is 阳光花园, any other id 翠湖小区), routes to the activity with the
     * fragment and position extras, takes the started activity and idles 1000 ms so its first
     * requests can answer. In these tests position 0 makes a door tap show the QR pass and
     * position 2 the visitor form, while a fragment name with position -1 opens that fragment
     * directly.
     */
    private AccessControlMainActivity open(int communityId, String fragment, int position) throws Exception {
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(communityId, communityId == 1 ? "阳光花园" : "翠湖小区");
        ARouter.getInstance().build("/accesscontrol/AccessControlMainActivity").withString("fragment", fragment).withInt("position", position).navigation();
        AccessControlMainActivity activity = next();
        idle(1000);
        return activity;
    }

    private static RecyclerAdapterView doors(AccessControlMainActivity activity) {
        // Expects HomeFragment on top, which holds the door list.
        HomeFragment home = top(activity);
        return new RecyclerAdapterView(home.mBinding.accesscontrolDoorRecyclerView);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Reads the ARGB pixels row by row with the bitmap width as stride, then binarizes them
        // and lets QRCodeReader return the embedded text; a picture without a readable code makes
        // ZXing throw.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void doorListOffersTheWaysToOpenTheChosenDoor() throws Exception {
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        // Enters from the main screen's key button, as a user does, instead of routing to the
        // access screen directly.
        ARouter.getInstance().build("/mainmodule/MainActivity").navigation();
        top.torrovio.mainmodule.MainActivity main = next();
        top(main);
        click(main.findViewById(top.torrovio.mainmodule.R.id.mainmodule_key));
        AccessControlMainActivity activity = next();
        idle(1000);
        RecyclerAdapterView doors = doors(activity);
        List<String> names = new ArrayList<>();
        for (Object door : doors.items()) {
            names.add(((DoorEntity) door).getName());
        }
        // The order is the server's door order for community 1; index 1 below is therefore 西门.
        assertEquals(List.of("东门", "西门", "地库入口"), names);

        // With no position extra, a door tap asks how to open that door in a dialog.
        doors.click(1);
        Dialog types = ShadowDialog.getLatestDialog();
        assertTrue(types.isShowing());
        click(types.findViewById(R.id.accesscontrol_visitors));
        assertTrue(top(activity) instanceof VisitorFragment);
    }

    @Test
    public void qrPassShowsTheCodeTheServerIssuedForTheDoor() throws Exception {
        AccessControlMainActivity activity = open(1, null, 0);
        // Taken before the tap: the same latest dialog afterwards shows that position 0 goes
        // straight to the QR pass, with no chooser.
        Dialog before = ShadowDialog.getLatestDialog();
        doors(activity).click(1);
        idle(1000);
        assertSame(before, ShadowDialog.getLatestDialog());
        QrDoorFragment qr = top(activity);
        String code = decode(((BitmapDrawable) qr.mBinding.accesscontrolQr.getDrawable()).getBitmap());
        // The decoded text is the key of the server's qrCodes map, and the record must belong to
        // door 102, the second door tapped above.
        assertEquals(102, server.accessControl.qrCodes.get(code).get("doorId").getAsInt());
    }

    private BleDoorFragment unlock(int communityId, DoorController door) throws Exception {
        // The door is powered before the fragment starts, so its scan can find it; null leaves
        // every door off, which lets a test change the server first and power on later.
        if (door != null) {
            door.powerOn();
        }
        return top(open(communityId, "BleDoorFragment", -1));
    }

    /** Runs the main looper slowly until the toast shows (the AJB SDK unlocks from a thread of its own). */
    private static void untilToast(String text) throws InterruptedException {
        // Waits at most 15 s of real time, advancing the main looper 10 ms and sleeping 20 ms each
        // round so the SDK thread can work; on timeout it just returns and the caller's assertion
        // reports the toast it saw.
        long deadline = System.currentTimeMillis() + 15000;
        while (!text.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }

    @Test
    public void telvozoControllerOpensForTheCardTheServerIssued() throws Exception {
        // A Telvozo controller with its device name and MAC address, registered with the server's
        // access-control data.
        DoorController door = DoorController.telvozo(server.accessControl, "TVZ-101", "00:11:22:33:44:01");
        BleDoorFragment ble = unlock(1, door);
        untilToast("开门成功");
        // Exactly one unlock: a second open would show that the flow ran twice.
        assertEquals(1, door.opened);
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        // The retry button stays hidden on success; the refused-code test shows it is visible
        // after a failure.
        assertEquals(View.GONE, ble.mBinding.accesscontrolExit.getVisibility());
        // The count of 3 matches the three doors of community 1.
        assertTrue(texts(ble.getView()).contains("请靠近门禁，可开 3 个门"));
    }

    @Test
    public void telvozoUnlockWithoutTheGattServiceFailsWhenItsTimeRunsOut() throws Exception {
        // the system gives no GATT service: the unlock can't connect, and fails once its 10 s are over
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BtSmartService.class),
                new ComponentName(app, BtSmartService.class), null);
        // The door is on and reachable; only the missing GATT service keeps the unlock from
        // connecting.
        DoorController door = DoorController.telvozo(server.accessControl, "TVZ-101", "00:11:22:33:44:01");
        unlock(1, door);
        // Eleven seconds of looper time pass the 10 s timeout once, so the failure toast shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("开门失败,点击重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, door.opened);
    }

    @Test
    public void ajbReaderOpensForTheCodeTheServerIssued() throws Exception {
        // An AJB reader with id 201, powered at once since this test reaches the door through the
        // home grid.
        DoorController door = DoorController.ajb(server.accessControl, 201, "00:11:22:33:44:02");
        door.powerOn();
        // from 翠湖小区's home grid: its door access, a door, then Bluetooth
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(2, "翠湖小区");
        ARouter.getInstance().build("/mainmodule/MainActivity").navigation();
        top.torrovio.mainmodule.MainActivity main = next();
        idle(1500);
        // The grid is the home tab's module list inside the main fragment's child HomeFragment.
        RecyclerAdapterView grid = new RecyclerAdapterView(main.findFragment(top.torrovio.mainmodule.MainModuleFragment.class)
                .findChildFragment(top.torrovio.mainmodule.subfragment.HomeFragment.class).mBinding.recyclerView);
        List<top.torrovio.mainmodule.entity.HomeEntity.ModuleListBean> modules = grid.items();
        for (int i = 0; i < modules.size(); i++) {
            // Taps every module named 门禁开门; the loop does not stop at the first match.
            if ("门禁开门".equals(modules.get(i).getName())) {
                grid.click(i);
            }
        }
        AccessControlMainActivity activity = next();
        idle(1000);
        // The first door of 翠湖小区, then the Bluetooth choice in the dialog that the tap opens.
        doors(activity).click(0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.accesscontrol_bluetooth));
        untilToast("开门成功");
        assertEquals(1, door.opened);
        // the unlock ended with its result: the SDK's 15 s timeout doesn't turn it into a failure
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void revokedCodeIsRefusedAndOffersRetry() throws Exception {
        DoorController door = DoorController.ajb(server.accessControl, 201, "00:11:22:33:44:03");
        // Opens with the reader still off, so the fragment loads its codes before they are
        // revoked.
        BleDoorFragment ble = unlock(2, null);
        // Emptying the server's unlock codes after the fragment has fetched them makes the reader
        // refuse the codes the app holds.
        server.accessControl.unlockCodes.clear();
        door.powerOn();
        untilToast("开门失败,点击重试");
        assertEquals(1, door.refused);
        assertEquals("开门失败,点击重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ble.mBinding.accesscontrolExit.getVisibility());

        // the retry fetches fresh codes from the server
        click(ble.mBinding.accesscontrolExit);
        untilToast("开门成功");
        assertEquals(1, door.opened);
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneWithoutBluetoothSaysSoAndLeaves() throws Exception {
        // Robolectric then reports the phone as having no Bluetooth at all.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        AccessControlMainActivity activity = open(1, "BleDoorFragment", -1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("当前设备不支持蓝牙"));
        // No card was requested: the screen stops before any network call.
        assertTrue(server.accessControl.cards.isEmpty());
        // The dialog's right button closes the whole access screen.
        click(dialog.findViewById(top.torrovio.foundation.R.id.dialog_right));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedBluetoothPermissionIsExplainedAndNothingIsFetched() throws Exception {
        String[] bluetooth = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN};
        // Only the legacy pair is denied; the setup had granted them with the scan and connect
        // permissions.
        shadowOf(app).denyPermissions(bluetooth);
        // the system runs AndPermission's own bridge service, which asks through its activity
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(null));
        open(1, "BleDoorFragment", -1);
        Activity ask = next();
        // Answers the permission activity's request with code 2, denying both permissions, as the
        // user refusing would.
        ask.onRequestPermissionsResult(2, bluetooth, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("应用申请失败\n应用申请失败"));
        // The right button offers the system settings instead of a new request.
        assertEquals("去设置", dialogText(dialog, top.torrovio.foundation.R.id.dialog_right));
        assertTrue(server.accessControl.cards.isEmpty());
    }

    @Test
    public void visitorPassIsIssuedAndSharedAsAPoster() throws Exception {
        // Position 2 makes a door tap open the visitor form for that door.
        AccessControlMainActivity activity = open(1, null, 2);
        doors(activity).click(0);
        VisitorFragment visitor = top(activity);
        click(visitor.mBinding.accesscontrolTimePick);
        DefaultPickerDialog picker = (DefaultPickerDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择到访日期", picker.getTitleView().getText().toString());
        // Confirms the picker without scrolling, so the date is the picker's default.
        click(picker.getBtnConfirm());
        visitor.mBinding.accesscontrolEdittext.setText("孙七");
        click(visitor.mBinding.commit);
        idle(500);
        // The newest pass is the one this form just issued.
        JsonObject pass = server.accessControl.guestPasses.get(server.accessControl.guestPasses.size() - 1);
        assertEquals("孙七", pass.get("visitorName").getAsString());
        // Door 101 is the first door, the one tapped above.
        assertEquals(101, pass.get("doorId").getAsInt());
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals("孙七", dialogText(poster, R.id.accesscontrol_name));
        assertEquals("东门", dialogText(poster, R.id.accesscontrol_position));
        // The date shown in the form, the one stored with the pass and the one on the poster must
        // all agree.
        assertEquals(visitor.mBinding.accesscontrolTime.getText().toString(), pass.get("date").getAsString());
        assertEquals(pass.get("date").getAsString(), dialogText(poster, R.id.accesscontrol_time));
        // The poster's QR image decodes to the pass's qrCode, so a visitor scanning it presents
        // what the server issued.
        assertEquals(pass.get("qrCode").getAsString(), decode(((BitmapDrawable) ((ImageView) poster.findViewById(R.id.accesscontrol_qr_code)).getDrawable()).getBitmap()));
        shareToWeChat(poster);
    }

    /** The poster's share button, then "好友" in the share sheet: the SDK call finds no WeChat app. */
    private static void shareToWeChat(Dialog poster) {
        click(poster.findViewById(R.id.accesscontrol_button));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        // Taps the first item of the share sheet's list.
        new RecyclerAdapterView(sheet.findViewById(top.torrovio.feature.R.id.recycle_view)).click(0);
        idle(300);
        // Robolectric has no WeChat installed, so the share ends in this toast.
        assertEquals("(>_>)请先安装微信~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitorPassWithoutANameIsRefused() throws Exception {
        AccessControlMainActivity activity = open(1, null, 2);
        doors(activity).click(0);
        // Counted before submitting, so the check below proves that no request reached the server.
        int passes = server.accessControl.guestPasses.size();
        click(((VisitorFragment) top(activity)).mBinding.commit);
        assertEquals("请输入访客姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(passes, server.accessControl.guestPasses.size());
    }

    @Test
    public void visitorHistoryListsPassesAndReshowsAPoster() throws Exception {
        // Opens the history fragment directly, bypassing the door list.
        AccessControlMainActivity activity = open(1, "VisitorHistoryFragment", -1);
        VisitorHistoryFragment history = top(activity);
        RecyclerAdapterView list = new RecyclerAdapterView(history.mBinding.accesscontrolRecyclerView);
        List<String> visitors = new ArrayList<>();
        for (Object record : list.items()) {
            visitors.add(((VisitorHistoryEntity) record).getVisitorName());
        }
        // Newest first, as the server lists them.
        assertEquals(List.of("赵六", "王五"), visitors);

        // The first record's poster is built from its stored data, here for the west gate.
        list.click(0);
        idle(500);
        Dialog poster = ShadowDialog.getLatestDialog();
        assertEquals("赵六", dialogText(poster, R.id.accesscontrol_name));
        assertEquals("西门", dialogText(poster, R.id.accesscontrol_position));
        shareToWeChat(poster);
    }
}
