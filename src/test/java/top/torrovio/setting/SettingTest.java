/*
 * Drives the settings screens under Robolectric against the base class's test server, with one
 * scenario per test method. Most tests first call login, which signs user 1 in through the real
 * LoginApi, stores the id, token and entity in the account service, and picks community 1. The
 * logged-out test skips it. Each test then calls open with an optional starting fragment name and
 * works on the fragment that top returns, through its binding views. It picks dialog items with
 * choose and checks both the views and the server's records.
 */
package top.torrovio.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.feature.login.LoginMainActivity;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.setting.subfragment.AboutUsFragment;
import top.torrovio.setting.subfragment.AccountFragment;
import top.torrovio.setting.subfragment.ChangeNicknameFragment;
import top.torrovio.setting.subfragment.HomeFragment;
import top.torrovio.setting.subfragment.PersonInfoFragment;
import top.torrovio.setting.subfragment.ReferrerFragment;

/** Settings home, personal info, account, about, referrer and logout from /setting/SettingMainActivity. */
public class SettingTest extends AppTestBase {

    /** Logs user 1 in with the password, as the login screen does, and chooses a community. */
    private String login() {
        // blockingFirst waits for the login answer, so the entity used below already carries the
        // id and token that the account service is given.
        UserInfoEntity user = NetWorkManager.getInstance().getApiService(LoginApi.class).loginWithPassword(ParamsBuilder.builder()
                .put("phoneNo", "13800000001").put("password", "abc123").buildBody()).blockingFirst().getData();
        ServiceFactory.getInstance().getAccountService().login(user.getId(), user.getToken());
        // login only sets the id and token, while the full entity is kept here as well; the logout
        // test later expects getUserInfoEntity to be null again.
        ServiceFactory.getInstance().getAccountService().setUserInfoEntity(user);
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        // The token is returned so the logout test can check that the server no longer holds it.
        return user.getToken();
    }

    private SettingMainActivity open(String fragment) throws Exception {
        // A null fragment extra starts on the settings home, and a fragment's simple class name,
        // such as PersonInfoFragment, starts on that page.
        ARouter.getInstance().build("/setting/SettingMainActivity").withString("fragment", fragment).navigation();
        // The started activity is taken with next before the idle, and callers read its fragments
        // only after the idle has run.
        SettingMainActivity activity = next();
        idle(500);
        return activity;
    }

    /** Taps the item of a bottom sheet or dialog that shows the text. */
    private static void choose(String text) {
        // Only the most recent dialog is searched, so choose must follow right after the click
        // that opens the sheet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The search starts from the decor view, so an item nested anywhere in the dialog's window
        // is found by its text.
        View item = find(dialog.getWindow().getDecorView(), text);
        click(item);
        idle(1000);
    }

    @Test
    public void cacheSizeIsShownAndClearing() throws Exception {
        // A 4096-byte file in the cache directory gives 4096 / 1024 = 4.00KB, which is the size
        // the home row must report.
        Files.write(new File(app.getCacheDir(), "img.cache").toPath(), new byte[4096]);
        HomeFragment home = top(open(null));
        // The row shows more than one text, and index 1 is the one carrying the size.
        assertEquals("4.00KB", texts(home.mBinding.settingPersonCache).get(1));

        click(home.mBinding.settingPersonCache);
        choose("确定");
        // The confirm item must close the dialog as well as clear the cache.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0KB", texts(home.mBinding.settingPersonCache).get(1));
        // The file itself must be deleted, not just the shown size reset, so the directory has to
        // list empty.
        assertEquals(0, app.getCacheDir().listFiles().length);
        // The failure toast must not be the latest one, which would mean the delete was reported
        // as failed.
        assertNotEquals("清除缓存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nicknameAndSexAreSavedAndShown() throws Exception {
        login();
        SettingMainActivity activity = open(null);
        HomeFragment home = top(activity);
        click(home.mBinding.settingPersonInfo);
        PersonInfoFragment info = top(activity);
        // contains is used because the row holds the label and the value as separate texts.
        assertTrue(texts(info.mBinding.settingChangeName).contains("张三"));

        click(info.mBinding.settingChangeName);
        ChangeNicknameFragment change = top(activity);
        assertEquals("张三", change.mBinding.settingEdittext.getText().toString());
        // an empty nickname can't be saved
        click(change.mBinding.settingDel);
        // The delete button empties the field, and with no text the save button must be disabled.
        assertEquals("", change.mBinding.settingEdittext.getText().toString());
        assertFalse(change.mBinding.settingSave.isEnabled());
        change.mBinding.settingEdittext.setText("老张");
        // The save button is checked only after the idle, once the edited text has had time to
        // re-enable it.
        idle(300);
        assertTrue(change.mBinding.settingSave.isEnabled());
        click(change.mBinding.settingSave);
        idle(1000);
        // Saving pops back, so the same personal info fragment must be on top again and show the
        // new name.
        assertEquals(info, top(activity));
        assertTrue(texts(info.mBinding.settingChangeName).contains("老张"));
        // The server record of user 1 is checked as well as the view, so a name shown only locally
        // fails the test.
        assertEquals("老张", server.login.userById(1).get("nickName").getAsString());

        click(info.mBinding.settingSexChoose);
        choose("女");
        assertTrue(texts(info.mBinding.settingSexChoose).contains("女"));
        assertEquals("女", server.login.userById(1).get("sexStr").getAsString());
        // Saving the sex must not send the old nickname back, so the name saved earlier is checked
        // again.
        assertEquals("老张", server.login.userById(1).get("nickName").getAsString());
    }

    @Test
    public void avatarFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
        login();
        // The storage permission is granted first, so choosing the album leads straight to the
        // pick intent the test expects.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingMainActivity activity = open("PersonInfoFragment");
        PersonInfoFragment info = top(activity);
        click(info.mBinding.settingAvatarName);
        choose("从相册选择");

        // Nothing runs a real picker, so the test answers the pick intent itself with the uri of a
        // temp file.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(300);

        // The picked image must be passed on to a crop intent. Its EXTRA_OUTPUT names the file
        // where the cropped image is expected.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing bytes to that output file stands in for the crop result before RESULT_OK is
        // returned.
        Files.write(new File(output.getPath()).toPath(), new byte[]{4, 5, 6});
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The longer idle covers the upload and profile save that the assertions below require.
        idle(2000);

        String avatar = server.login.userById(1).get("avatar").getAsString();
        // The avatar must be a URL on the test server, meaning the file was uploaded rather than
        // saved as a local path. The first argument prints the value on failure.
        assertTrue(avatar, avatar.startsWith(server.url()));
        assertEquals(avatar, ServiceFactory.getInstance().getAccountService().getUserInfoEntity().getAvatar());
        // The avatar save must leave other profile fields alone, so the sex stays at its earlier
        // value.
        assertEquals("男", server.login.userById(1).get("sexStr").getAsString());
    }

    @Test
    public void accountShowsThePhoneAndOpensResetAndChangePhone() throws Exception {
        login();
        SettingMainActivity activity = open(null);
        HomeFragment home = top(activity);
        click(home.mBinding.settingAccount);
        AccountFragment account = top(activity);
        assertTrue(texts(account.mBinding.settingChangePhone).contains("13800000001"));

        click(account.mBinding.settingPassword);
        // Both account rows open the login activity and differ only in the login_type extra: reset
        // for the password row and change_phone for the phone row.
        Intent reset = nextIntent();
        assertEquals(LoginMainActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("reset", reset.getStringExtra("login_type"));
        click(account.mBinding.settingChangePhone);
        assertEquals("change_phone", nextIntent().getStringExtra("login_type"));
    }

    @Test
    public void loggedOutTheAboutPageShowsTheVersionAndPersonalInfoAsksForLogin() throws Exception {
        SettingMainActivity activity = open(null);
        HomeFragment home = top(activity);
        // With nobody logged in, the logout row offers login instead.
        assertTrue(texts(home.mBinding.settingLogout).contains("登录"));
        click(home.mBinding.settingPersonInfo);
        // Personal info needs a user, so while logged out it opens the login activity rather than
        // a fragment.
        assertEquals(LoginMainActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(home.mBinding.settingAbout);
        AboutUsFragment about = top(activity);
        // The version text must contain the build's version name prefixed with v.
        assertTrue(texts(about.mBinding.settingVersion).contains("v" + top.torrovio.smarthomeplus.BuildConfig.VERSION_NAME));
    }

    @Test
    public void referrerIsBoundByPhoneAndThenShown() throws Exception {
        login();
        ReferrerFragment referrer = top(open("ReferrerFragment"));
        // With no referrer bound yet, the phone input is visible.
        assertEquals(View.VISIBLE, referrer.mBinding.settingEdittext2.getVisibility());

        referrer.mBinding.settingEdittext2.setText("13800000002");
        click(referrer.mBinding.btnConfirm);
        idle(1000);
        assertEquals(View.VISIBLE, referrer.mBinding.settingTextview2.getVisibility());
        // After binding, the second text view shows the referrer's name and the phone field shows
        // the number that was entered.
        assertEquals("李四", referrer.mBinding.settingTextview2.getText().toString());
        assertEquals("13800000002", referrer.mBinding.phone.getText().toString());
        // The server map is keyed by the invited user's id, so user 2 must be recorded as the
        // inviter of user 1.
        assertEquals(Integer.valueOf(2), server.setting.inviters.get(1));
    }

    @Test
    public void aShortReferrerPhoneIsRefused() throws Exception {
        login();
        ReferrerFragment referrer = top(open("ReferrerFragment"));
        // Seven digits fall short of the eleven required.
        referrer.mBinding.settingEdittext2.setText("1380000");
        click(referrer.mBinding.btnConfirm);
        idle(500);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // The short number is refused before any binding: a toast asks for 11 digits and the
        // server holds no inviter for user 1.
        assertNull(server.setting.inviters.get(1));
    }

    @Test
    public void logoutClearsTheLoginStateThenOffersLogin() throws Exception {
        String token = login();
        // A push registration id is stored for user 1 so the test can check that logout removes it
        // from the server.
        server.login.registrations.put(1, cn.jpush.android.api.JPushInterface.getRegistrationID(app));
        HomeFragment home = top(open(null));
        assertTrue(texts(home.mBinding.settingLogout).contains("退出登录"));

        click(home.mBinding.settingLogout);
        idle(1000);
        assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());
        assertNull(ServiceFactory.getInstance().getAccountService().getUserInfoEntity());
        // Logout must end the session on the server as well, so the earlier token is gone there.
        assertFalse(server.tokens.containsKey(token));
        assertFalse(server.login.registrations.containsKey(1));
        assertTrue(texts(home.mBinding.settingLogout).contains("登录"));

        // back on the home tab the logged-out user browses on: nothing sends them to login
        ARouterNavigator.navigationMain();
        next();
        idle(1500);
        assertNull(nextIntent());
        assertNotEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());

        click(home.mBinding.settingLogout);
        // Once logged out, the same row opens the login activity.
        assertEquals(LoginMainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
