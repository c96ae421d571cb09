/*
 * Gates an action on login and, by default, on the is_bind preference, sending the user to the
 * login page or showing a bind dialog when a check fails.
 */
package top.torrovio.base.activity;

import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.MyDialog;

/**
 * 操作前的状态检查：登录、绑房
 */
public class BaseChecker {

    public enum CheckStatus {
        // 只检查登录
        LOGIN,
        // 检查登录和绑房
        ALL
    }

    /**
     * The no-argument form checks both login and binding.
     */
    public static boolean checkStatus() {
        return checkStatus(CheckStatus.ALL);
    }

    /**
     * @return 满足条件返回 true；否则跳转登录页或弹出绑房弹窗，返回 false
     */
    public static boolean checkStatus(CheckStatus status) {
        // Login is tested first, so a logged-out user goes to the login page and never sees the
        // bind dialog.
        if (!ServiceFactory.getInstance().getAccountService().isLogin()) {
            ARouterNavigator.navigationToLogin();
            return false;
        }
        if (status == CheckStatus.ALL && !PreferencesManager.getBoolean("is_bind")) {
            // The dialog is opened on the most recently created BaseSupportActivity still alive.
            MyDialog.newBindDialog(BaseSupportActivity.getTopActivity());
            return false;
        }
        return true;
    }
}
