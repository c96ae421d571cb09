/*
 * Hosts the login flow. onCreate fills the routed fields and then picks one root fragment from
 * loginType. finish() can forward to a page the user was sent here from, but only when the account
 * service reports a logged-in user. Activity results are relayed to the current top fragment as
 * onFragmentResult calls.
 */
package top.torrovio.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import me.yokeyword.fragmentation.ISupportFragment;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.login.subfragment.ChangePhoneFragment;
import top.torrovio.feature.login.subfragment.GuideFragment;
import top.torrovio.feature.login.subfragment.LoginFragment;
import top.torrovio.feature.login.subfragment.ResetPasswordFragment;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.service.ServiceFactory;

/**
 * 登录模块入口：login_type 为 login 登录、reset 重置密码、change_phone 更换手机号，无则为引导页。
 * 登录拦截时带有 path，登录成功后继续前往该页面
 */
public class LoginMainActivity extends BaseSupportActivity {

    @Autowired(name = "login_type")
    public String loginType;

    @Autowired(name = "phone")
    public String phone;

    @Autowired(name = "main_exist")
    public boolean mainExist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main);
        // This must run before rootFragment(), which reads loginType, phone and mainExist.
        ARouter.getInstance().inject(this);
        // When the activity is recreated, the restored stack already has a top fragment, so a root
        // is loaded only when none exists.
        if (getTopFragment() == null) {
            loadRootFragment(R.id.container, rootFragment());
        }
    }

    private ISupportFragment rootFragment() {
        // Putting the constant first in equals tolerates a null loginType. For example, null or
        // "other" falls through to GuideFragment.
        if ("login".equals(loginType)) {
            return LoginFragment.newInstance(mainExist);
        } else if ("reset".equals(loginType)) {
            return ResetPasswordFragment.newInstance(mainExist);
        } else if ("change_phone".equals(loginType)) {
            return ChangePhoneFragment.newInstance(phone);
        }
        return GuideFragment.newInstance(mainExist);
    }

    @Override
    public void finish() {
        super.finish();
        String path = getIntent().getStringExtra(ARouterPath.PATH);
        if (!TextUtils.isEmpty(path) && ServiceFactory.getInstance().getAccountService().isLogin()) {
            // path is non-empty here, so the extras exist to copy. PATH and login_type are removed
            // so the forwarded page receives only the remaining extras.
            Bundle extras = new Bundle(getIntent().getExtras());
            extras.remove(ARouterPath.PATH);
            extras.remove("login_type");
            ARouter.getInstance().build(path).with(extras).navigation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getTopFragment() != null) {
            getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
        }
    }
}
