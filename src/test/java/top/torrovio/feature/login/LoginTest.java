/*
 * Robolectric tests that open the login activity with a login_type extra and walk its fragments as
 * a user would: phone entry, slider captcha, SMS code, password, phone change and guest entry. The
 * captcha is passed by feeding the server's solution to the dialog's JS bridge, and codes are read
 * from server.login.codes, the codes the server issued per phone. Each test then checks the
 * account service's state, the records in server.login, the toast shown and the next started
 * intent. type() fills every EditText under a view and idles, which is how the code view receives
 * its digits.
 */
package top.torrovio.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.feature.login.subfragment.ChangePhoneFragment;
import top.torrovio.feature.login.subfragment.GuideFragment;
import top.torrovio.feature.login.subfragment.LoginFragment;
import top.torrovio.feature.login.subfragment.NewPhoneFragment;
import top.torrovio.feature.login.subfragment.PasswordFragment;
import top.torrovio.feature.login.subfragment.ResetPasswordFragment;
import top.torrovio.feature.login.subfragment.SendVerificationCodeFragment;
import top.torrovio.feature.login.viewmodel.LoginViewModule;
import top.torrovio.feature.property.MyPropertyActivity;
import top.torrovio.feature.search.SearchActivity;
import top.torrovio.feature.search.entity.Community;
import top.torrovio.feature.search.subfragment.SearchFragment;
import top.torrovio.feature.webcontainer.WebContainerActivity;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.VerificationCodeView;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.mainmodule.MainModuleFragment;

/** Login and account jobs from /login/LoginActivity against the backend stand-in. */
public class LoginTest extends AppTestBase {

    private LoginMainActivity open(String loginType) throws Exception {
        // The tests use "login", "reset" and "change_phone"; null opens the guide screen.
        ARouter.getInstance().build("/login/LoginActivity").withString("login_type", loginType).navigation();
        return next();
    }

    /** What the slider-captcha page does once the user has slid: it calls the JS bridge. */
    private void passCaptcha() {
        VerificationDialog dialog = (VerificationDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must be the captcha; its callback receives the solution the server
        // accepts, and the idle lets the code request finish.
        dialog.new SlideCallBack().getSlideData(server.login.solveCaptcha());
        idle(1000);
    }

    private static void type(View root, String text) {
        // Sets the text on every EditText below the view, so each field of a code view gets the
        // whole text.
        if (root instanceof EditText) {
            ((EditText) root).setText(text);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                type(((ViewGroup) root).getChildAt(i), text);
            }
        }
        // Idles after every call, nested ones included, so listeners and requests triggered by the
        // text can run.
        idle(1000);
    }

    private SendVerificationCodeFragment requestCode(LoginMainActivity activity, String phone) {
        LoginFragment login = top(activity);
        // The default mode sends an SMS code, so tapping login asks for the captcha first.
        login.mBinding.featureLoginPhone.setText(phone);
        click(login.mBinding.featureLogin);
        passCaptcha();
        return top(activity);
    }

    @Test
    public void smsLoginOfANewUserSetsAPasswordAndGoesToChooseACommunity() throws Exception {
        LoginMainActivity activity = open("login");
        SendVerificationCodeFragment code = requestCode(activity, "13900000009");
        // Entering the code the server issued for the number completes the login.
        type(code.mBinding.featureVerificationcodeview, server.login.codes.get("13900000009"));

        assertTrue(ServiceFactory.getInstance().getAccountService().isLogin());
        assertEquals("13900000009", ServiceFactory.getInstance().getAccountService().getUserInfoEntity().getPhone());
        PasswordFragment password = top(activity);
        password.mBaseViewModel.newPassword.setValue("secret1");
        password.mBaseViewModel.newPasswordConfirm.setValue("secret1");
        click(password.mBinding.featurePasswordConfirm);

        // The server stores the new password, and the user moves on to choosing a community while
        // the login screen closes.
        assertEquals("secret1", server.login.users.get("13900000009").get("password").getAsString());
        assertEquals(SearchActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // a code view set to eight digits takes all eight
        VerificationCodeView eight = new VerificationCodeView(activity);
        String[] typed = new String[1];
        eight.setVerificationListener(entered -> typed[0] = entered);
        eight.setCodeLen(8);
        type(eight, "12345678");
        assertEquals("12345678", typed[0]);
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() throws Exception {
        LoginMainActivity activity = open("login");
        SendVerificationCodeFragment code = requestCode(activity, "13800000001");
        // Picks a code different from the one issued, whatever that code is.
        type(code.mBinding.featureVerificationcodeview, "000000".equals(server.login.codes.get("13800000001")) ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordLoginAndItsFailures() throws Exception {
        LoginMainActivity activity = open("login");
        LoginFragment login = top(activity);
        // changeMode toggles from SMS to password mode, as the assertion checks.
        login.mBaseViewModel.changeMode(null);
        assertEquals(LoginViewModule.LoginMode.PASSWORD, login.mBaseViewModel.loginMode.getValue());

        // With no phone entered, the login tap only shows the prompt named by foundation_get_code.
        click(login.mBinding.featureLogin);
        assertEquals(activity.getString(top.torrovio.feature.R.string.foundation_get_code), ShadowToast.getTextOfLatestToast());

        login.mBinding.featureLoginPhone.setText("13800000001");
        login.mBaseViewModel.password.setValue("wrong");
        click(login.mBinding.featureLogin);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());

        // The correct password for this number logs in as user 1.
        login.mBaseViewModel.password.setValue("abc123");
        click(login.mBinding.featureLogin);
        assertEquals(1, ServiceFactory.getInstance().getAccountService().getUserId());
        assertEquals("张三", ServiceFactory.getInstance().getAccountService().getUserInfoEntity().getNickName());
        // Logging in also leaves a registration for user 1 on the server.
        assertTrue(server.login.registrations.containsKey(1));
    }

    @Test
    public void agreementOpensInTheWebContainer() throws Exception {
        LoginFragment login = top(open("login"));
        assertEquals("登录即表示同意《用户注册协议》", login.mBinding.protocol.getText().toString());
        click(login.mBinding.protocol);
        Intent web = nextIntent();
        assertEquals(WebContainerActivity.class.getName(), web.getComponent().getClassName());
        // The agreement is passed as an HTML string, not as a URL.
        assertTrue(web.getStringExtra("str").contains("用户注册协议"));
    }

    @Test
    public void resetPasswordThenLoggedIn() throws Exception {
        LoginMainActivity activity = open("reset");
        ResetPasswordFragment reset = top(activity);
        // A number typed with spaces must still reach the server as 13800000001, since the code is
        // read under that key.
        reset.mBaseViewModel.userName.setValue("138 0000 0001");
        click(reset.mBinding.featureRestPasswordSendCode);
        passCaptcha();
        SendVerificationCodeFragment code = top(activity);
        type(code.mBinding.featureVerificationcodeview, server.login.codes.get("13800000001"));
        PasswordFragment password = top(activity);
        password.mBaseViewModel.newPassword.setValue("newpass");
        password.mBaseViewModel.newPasswordConfirm.setValue("newpass");
        click(password.mBinding.featurePasswordConfirm);

        assertEquals("newpass", server.login.users.get("13800000001").get("password").getAsString());
        assertTrue(ServiceFactory.getInstance().getAccountService().isLogin());
    }

    @Test
    public void changePhone() throws Exception {
        String token = server.login.issueToken(1);
        // Changing the phone needs a logged-in user first.
        ServiceFactory.getInstance().getAccountService().login(1, token);
        LoginMainActivity activity = open("change_phone");
        ChangePhoneFragment current = top(activity);
        current.mBaseViewModel.mPhone.setValue("13800000001");
        click(current.mBinding.featureSendCode);
        passCaptcha();
        // The current phone's code confirms ownership before a new number is accepted.
        current.mBinding.featureCode.setText(server.login.codes.get("13800000001"));
        click(current.mBinding.featureConfirm);

        NewPhoneFragment next = top(activity);
        next.mBinding.featurePhone.setText("13700000007");
        click(next.mBinding.featureSendCode);
        passCaptcha();
        next.mBinding.featureCode.setText(server.login.codes.get("13700000007"));
        click(next.mBinding.featureConfirm);

        // The server now has the new number, the local account shows it and the screen closes.
        assertTrue(server.login.users.containsKey("13700000007"));
        assertEquals("13700000007", ServiceFactory.getInstance().getAccountService().getUserInfoEntity().getPhone());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guestEntryFromTheGuide() throws Exception {
        // Without a login_type the guide screen opens.
        GuideFragment guide = top(open(null));
        click(guide.mBinding.featureLoginGuest);
        SearchActivity search = next();
        idle(1500);
        RecyclerAdapterView list = new RecyclerAdapterView(((SearchFragment) top(search)).mBinding.recycleView);
        List<Community.CommunityMajors> communities = list.items();
        for (int i = 0; i < communities.size(); i++) {
            // The guest picks 翠湖小区 from the community search list.
            if ("翠湖小区".equals(communities.get(i).getCommunityName())) {
                list.click(i);
                break;
            }
        }
        MainActivity main = next();
        idle(1500);
        // the guest browses the tabs: no request sends them to login; the neighbours' tab asks for it
        MainModuleFragment shell = main.findFragment(MainModuleFragment.class);
        for (View tab : new View[]{shell.mBinding.mainmoduleActvity, shell.mBinding.mainmoduleMine, shell.mBinding.mainmoduleHome}) {
            click(tab);
            idle(1000);
        }
        // Browsing as a guest started no other screen and did not report an expired login.
        assertNull(nextIntent());
        assertNotEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The neighbours tab needs an account, so it asks for the login screen.
        click(shell.mBinding.mainmoduleNeighbor);
        assertEquals(LoginMainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void forcedLogoutOffersRelogin() throws Exception {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        open("login");
        // Posting a logout event stands for the messaging service ending the session.
        JMessageClient.postLoginStateChange(LoginStateChangeEvent.Reason.user_logout);
        idle(500);
        assertFalse(ServiceFactory.getInstance().getAccountService().isLogin());
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue(relogin instanceof MyDialog);
        // The dialog's right button routes back to login in login mode.
        click(relogin.findViewById(top.torrovio.foundation.R.id.dialog_right));
        Intent login = nextIntent();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("login_type"));
    }

    @Test
    public void guardedRouteContinuesAfterLogin() throws Exception {
        // a page that also needs a bound house asks for the login first
        ARouter.getInstance().build("/reportrepair/ReportRepairActivity").navigation();
        assertEquals(LoginMainActivity.class.getName(), nextIntent().getComponent().getClassName());
        // A page that needs only a login is remembered while the login screen opens.
        ARouter.getInstance().build("/feature/MyPropertyActivity").navigation();
        LoginMainActivity activity = next();
        LoginFragment login = top(activity);
        login.mBaseViewModel.changeMode(null);
        login.mBinding.featureLoginPhone.setText("13800000001");
        login.mBaseViewModel.password.setValue("abc123");
        click(login.mBinding.featureLogin);
        // After logging in, the login screen closes and the remembered page opens.
        assertTrue(activity.isFinishing());
        assertEquals(MyPropertyActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
