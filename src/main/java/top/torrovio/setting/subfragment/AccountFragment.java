/*
 * Shows the account-and-security settings page, where two rows open the login module's
 * LoginActivity through ARouter: one resets the password and one changes the phone number, told
 * apart only by the login_type extra. The phone row's right-hand text is read from the account
 * service's stored user info every time the fragment becomes visible. This keeps the row in step
 * with whatever that service holds when the user returns to the page.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingAccountBinding;
import top.torrovio.setting.viewmodel.AccountViewModel;

/**
 * <pre>
 *     desc   : 账号与安全
 * </pre>
 *
 */
public class AccountFragment extends BaseSupportFragment<SettingAccountBinding, AccountViewModel> {

    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment mFragment = new AccountFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_account;
    }

    @Override
    protected int getVariable() {
        return BR.AccountFragmentVM;
    }

    @Override
    protected AccountViewModel getModel() {
        return new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupUI() {
        mBinding.settingPassword.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // ARouter resolves the target by this path string, so it must match the route
                // registered for LoginActivity; "reset" selects the password flow.
                ARouter.getInstance()
                        .build("/login/LoginActivity")
                        .withString("login_type", "reset")
                        .navigation();
            }
        });

        mBinding.settingChangePhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Same route as the password row; only the login_type value "change_phone"
                // differs.
                ARouter.getInstance()
                        .build("/login/LoginActivity")
                        .withString("login_type", "change_phone")
                        .navigation();
            }
        });

    }

    /**
     * Reads the phone on every return to this page rather than once in setupUI, so the row shows
     * whatever the account service holds after LoginActivity closes.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        String phone = ServiceFactory.getInstance().getAccountService().getUserInfoEntity().getPhone();
        mBinding.settingChangePhone.setRightString(phone);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.setting_account);
    }

}
