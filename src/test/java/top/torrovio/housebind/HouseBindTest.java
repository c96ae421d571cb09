/*
 * Robolectric tests that walk through the house-binding screens against the test backend's login
 * and house-bind handlers. Each test logs a user in with a token the backend issues and chooses a
 * community. It then opens the bind activity by ARouter path and steps through the fragments
 * stacked on it: the choice of bind method, the identity form, and the house list. It checks what
 * the user sees (toasts, dialog text, list rows) and what the backend or the app's services hold
 * afterwards. The helpers bindScreen, byPhone, names and dialogText hold the steps that several
 * tests share.
 */
package top.torrovio.housebind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.housebind.entity.HouseItem;
import top.torrovio.housebind.subfragment.HouseListPage;
import top.torrovio.housebind.subfragment.SelectedIdentity;
import top.torrovio.reportrepair.ReportRepairActivity;

/** Bind a house by the phone the property registered or by a house code; the house-bind guard. */
public class HouseBindTest extends AppTestBase {

    /**
     * Logs the user in and chooses the community before navigating, then returns the
     * HouseBindActivity that the navigation started.
     */
    private HouseBindActivity bindScreen(int user, int community, String name) throws Exception {
        ServiceFactory.getInstance().getAccountService().login(user, server.login.issueToken(user));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(community, name);
        ARouter.getInstance().build("/bindhouse/HouseBindActivity").navigation();
        return next();
    }

    /**
     * Chooses phone binding, types the phone and taps the code field, which opens the
     * slider-captcha dialog. The captcha answer fed to getSlideData is the one the backend signed,
     * so the code request is accepted. idle(1000) lets that request finish before the code is read
     * back from the backend.
     */
    private SelectedIdentity byPhone(HouseBindActivity activity, String phone) {
        click(((HouseBindFragment) top(activity)).mBinding.bindWidthPhone);
        SelectedIdentity identity = top(activity);
        identity.mBinding.phoneValue.setText(phone);
        click(identity.mBinding.codeValue);
        ((VerificationDialog) ShadowDialog.getLatestDialog()).new SlideCallBack().getSlideData(server.login.solveCaptcha());
        idle(1000);
        // the code the phone received, typed in by the user
        identity.mBinding.nameValue.setText(server.login.codes.get(phone.replace(" ", "")));
        return identity;
    }

    /**
     * Flattens the adapter rows so a whole list can be compared at once. Rows of item type 0 are
     * community headers, written "#name"; house rows get " 已绑定" when isBind is 1. For example, a
     * bound house in 阳光花园 reads "阳光花园 1栋1单元101 已绑定".
     */
    private static List<String> names(List<HouseItem> items) {
        List<String> names = new ArrayList<>();
        for (HouseItem item : items) {
            names.add(item.getItemType() == 0 ? "#" + item.getName() : item.getName() + (item.getIsBind() == 1 ? " 已绑定" : ""));
        }
        return names;
    }

    /**
     * Backend errors in these tests show up as the content text of the most recent dialog.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_content)).getText().toString();
    }

    @Test
    public void bindTheHousesRegisteredForMyPhone() throws Exception {
        HouseBindActivity activity = bindScreen(1, 1, "阳光花园");
        SelectedIdentity identity = byPhone(activity, "138 0000 0001");
        click(identity.mBinding.commit);
        HouseListPage list = top(activity);
        RecyclerAdapterView houses = new RecyclerAdapterView(list.mBinding.houseList);
        // Both communities whose houses are registered to the phone are listed under their own
        // header, and the houses the user already belongs to are marked.
        assertEquals(List.of("#阳光花园", "阳光花园 1栋1单元101 已绑定", "阳光花园 2栋3单元502", "#翠湖小区", "翠湖小区 5号楼201 已绑定"), names(houses.items()));

        click(list.mBinding.commit);
        idle(500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Binding also flips the property-status flag held by the constant service.
        assertTrue(ServiceFactory.getInstance().getConstantService().getStatus4Property().getValue());
        // The bind request carried the push registration id, and the backend stored it for user 1.
        assertEquals(server.login.registrations.get(1), cn.jpush.android.api.JPushInterface.getRegistrationID(app));
        // Reads the user's own houses back through the API to confirm that the bind reached the
        // backend. House 12 now carries the member type registered for this phone.
        List<MyHouses> mine = NetWorkManager.getInstance().getApiService(MyHouseApi.class).myHouseList(2, 1).blockingFirst().getData();
        assertEquals(2, mine.size());
        assertEquals(12, mine.get(1).getHouseId());
        assertEquals("家属", mine.get(1).getTypeName());
    }

    @Test
    public void guardSendsToBindingByAScannedCodeThenLetsTheUserThrough() throws Exception {
        ServiceFactory.getInstance().getAccountService().login(2, server.login.issueToken(2));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(2, "翠湖小区");
        ARouter.getInstance().build("/reportrepair/ReportRepairActivity").navigation();
        HouseBindActivity activity = next();
        // With no house bound, the guard sends the user to the bind screen instead and keeps the
        // requested route in the "path" extra.
        assertEquals("/reportrepair/ReportRepairActivity", activity.getIntent().getStringExtra("path"));
        click(((HouseBindFragment) top(activity)).mBinding.bindWidthCode);
        SelectedIdentity identity = top(activity);
        // With the camera permission already granted, the tap starts the scanner directly instead
        // of asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(identity.mBinding.qrcode);
        Intent scan = nextIntent();
        assertEquals(1, scan.getIntExtra("code_type", 0));
        // Returns the scanner's result, which carries the house code in the "qrcode" extra.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qrcode", "HB0021"));
        idle(300);
        assertEquals("HB0021", identity.mBinding.houseQrcode.getText().toString());

        click(identity.mBinding.commit);
        HouseListPage list = top(activity);
        // A house code yields the single house it names, not yet marked as bound.
        assertEquals(List.of("#翠湖小区", "翠湖小区 5号楼201"), names(new RecyclerAdapterView(list.mBinding.houseList).items()));
        click(list.mBinding.commit);
        idle(1000);
        assertTrue(activity.isFinishing());
        assertTrue(PreferencesManager.getBoolean("is_bind"));

        // Once is_bind is set, the same route opens ReportRepairActivity directly.
        ARouter.getInstance().build("/reportrepair/ReportRepairActivity").navigation();
        assertEquals(ReportRepairActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void wrongPhoneUnregisteredPhoneEmptyOrUnknownHouseCodeRefused() throws Exception {
        HouseBindActivity activity = bindScreen(1, 1, "阳光花园");
        click(((HouseBindFragment) top(activity)).mBinding.bindWidthPhone);
        SelectedIdentity identity = top(activity);
        // The number has only ten digits, so the client rejects it before any captcha dialog
        // opens.
        identity.mBinding.phoneValue.setText("138 0000 000");
        click(identity.mBinding.codeValue);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Clears the toast so the next assertion sees a new toast, not this one.
        ShadowToast.reset();
        click(identity.mBinding.commit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(identity, top(activity));
        // Back pops the identity page, leaving the method choice on top for the next case.
        activity.onBackPressed();

        // This phone can receive a code but has no houses in the property register.
        identity = byPhone(activity, "13800000002");
        click(identity.mBinding.commit);
        assertEquals("该手机号没有在物业登记的房屋", dialogText());
        assertEquals(identity, top(activity));
        activity.onBackPressed();

        identity = byPhone(activity, "13800000001");
        // Types a six-digit code that differs from the one actually sent, whatever that was.
        identity.mBinding.nameValue.setText("000000".equals(server.login.codes.get("13800000001")) ? "111111" : "000000");
        click(identity.mBinding.commit);
        assertEquals("验证码错误", dialogText());
        assertEquals(identity, top(activity));
        activity.onBackPressed();

        click(((HouseBindFragment) top(activity)).mBinding.bindWidthCode);
        identity = top(activity);
        // An empty house code is refused on the client, so the page stays on top.
        click(identity.mBinding.commit);
        assertEquals(identity, top(activity));
        identity.mBinding.houseQrcode.setText("HB9999");
        click(identity.mBinding.commit);
        assertEquals("房屋识别码无效", dialogText());
        assertEquals(identity, top(activity));

        // a valid code typed and sent with the keyboard's Done key is the one sent
        identity.mBinding.houseQrcode.setText("HB0021");
        // The Done action submits just as the commit button does.
        identity.mBinding.houseQrcode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(500);
        assertTrue(top(activity) instanceof HouseListPage);
    }
}
