/*
 * Lets the user set a password after logging in with a code, or choose a new one after a reset
 * code has been checked, and then leaves the login flow. newInstance packs the mode, phone, code
 * and mainExist into arguments. setupUI reads them back through getBundle and registers the title
 * observer, and loadData turns mType into a passwordMode value that drives that observer and wires
 * the submit button. The view model's newPassword and newPasswordConfirm values drive both the
 * button background and the submit check. A submit calls setPassword or resetPassword depending on
 * the mode; on success it goes through ARouterNavigator.intent(mainExist) and finishes the hosting
 * activity.
 */
package top.torrovio.feature.login.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureFragmentPasswordBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.PasswordViewModule;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.VerificationUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class PasswordFragment extends BaseSupportFragment<FeatureFragmentPasswordBinding, PasswordViewModule> {
    /**
     * Mode supplied by the caller: 0 selects NEW_PASSWORD and any other value selects
     * CHANGE_PASSWORD; it also decides what onBackPressedSupport returns.
     */
    private int mType = 0;
    private String mPhone;
    /**
     * Verification code the server has already accepted; it is sent as authCode only in
     * CHANGE_PASSWORD mode, so an empty string is harmless in mode 0.
     */
    private String mCode;
    /**
     * Passed unchanged to ARouterNavigator.intent on every exit: the skip action, a successful set
     * and a successful reset.
     */
    public boolean mainExist;

    /**
     * The keys written here must match the ones getBundle reads; phone or code may be empty when
     * the chosen mode does not use them.
     */
    public static PasswordFragment newInstance(int passwordMode, String phone, String code, boolean mainExist) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", passwordMode);
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        bundle.putBoolean("main_exist",mainExist);
        PasswordFragment fragment = new PasswordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.passwordViewModule;
    }

    @Override
    protected PasswordViewModule getModel() {
        return new ViewModelProvider(this).get(PasswordViewModule.class);
    }

    @Override
    protected void loadData() {

        // mType is filled by getBundle during setupUI; if that has not happened yet it is still 0,
        // and NEW_PASSWORD is chosen.
        if (mType == 0) {
            mBaseViewModel.passwordMode.setValue(PasswordViewModule.PasswordMode.NEW_PASSWORD);
        } else {
            mBaseViewModel.passwordMode.setValue(PasswordViewModule.PasswordMode.CHANGE_PASSWORD);
        }
        // Both fields are observed so that editing either one rechecks the button background
        // against the other.
        mBaseViewModel.newPassword.observe(this, s -> updateBtnColor());
        mBaseViewModel.newPasswordConfirm.observe(this, pwd -> updateBtnColor());
        mBinding.featurePasswordConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                String newPwd = mBaseViewModel.newPassword.getValue();
                String confirmPwd = mBaseViewModel.newPasswordConfirm.getValue();
                // The button background only signals readiness. This check is what actually blocks
                // the request, showing feature_valid_pwd_tip when either entry fails validation.
                if (VerificationUtil.isValidPassWord(newPwd) && VerificationUtil.isValidPassWord(confirmPwd)) {
                    // Two entries that are each valid but differ show feature_valid_pwd_tip2, and
                    // no request is sent.
                    if (!newPwd.equals(confirmPwd)) {
                        ToastUtil.show(ResourceUtil.getString(R.string.feature_valid_pwd_tip2));
                    } else {
                        if (mBaseViewModel.passwordMode.getValue() == PasswordViewModule.PasswordMode.NEW_PASSWORD) {
                            // NEW_PASSWORD sends only password and phoneNo, because the code-login
                            // screen has already stored the session before opening this one in
                            // mode 0.
                            RequestBody body = ParamsBuilder.builder()
                                    .put("password", newPwd)
                                    .put("phoneNo", mPhone)
                                    .buildBody();
                            enqueue(getApi(LoginApi.class).setPassword(body), new NetWorkDelegate.BaseEnqueueCall<Void>() {
                                @Override
                                public void onSuccess(ResponseBean<Void> bean) {
                                    // This is the same exit the skip action in setupUI uses.
                                    ARouterNavigator.intent(mainExist);
                                    _mActivity.finish();
                                }

                                @Override
                                public void onFailure(Throwable e, ResponseBean<Void> bean) {
                                    ToastUtil.show(bean.getMsg());
                                }
                            });
                        } else {
                            // CHANGE_PASSWORD also sends the authCode checked on the previous
                            // screen. The server replies with user data, so a reset also logs the
                            // user in.
                            RequestBody body = ParamsBuilder.builder()
                                    .put("password", newPwd)
                                    .put("authCode", mCode)
                                    .put("phoneNo", mPhone)
                                    .buildBody();
                            enqueue(getApi(LoginApi.class).resetPassword(body), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
                                @Override
                                public void onSuccess(ResponseBean<UserInfoEntity> bean) {
                                    // The user entity is stored first, then login uses its id and
                                    // token, and only after that does the screen leave.
                                    ServiceFactory.getInstance().getAccountService().setUserInfoEntity(bean.getData());
                                    ServiceFactory.getInstance().getAccountService().login(bean.getData().getId(), bean.getData().getToken());
                                    ARouterNavigator.intent(mainExist);
                                    _mActivity.finish();
                                }

                                @Override
                                public void onFailure(Throwable e, ResponseBean<UserInfoEntity> bean) {
                                    ToastUtil.show(bean.getMsg());
                                }
                            });
                        }
                    }
                } else {
                    ToastUtil.show(ResourceUtil.getString(R.string.feature_valid_pwd_tip));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_fragment_password;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        getBundle();
        // LiveData delivers the current value to a newly active observer, so the app bar follows
        // passwordMode whether loadData sets it before or after this call.
        mBaseViewModel.passwordMode.observe(this, passwordMode -> {
            // In NEW_PASSWORD mode the back arrow is hidden, and a grey right-side text action
            // leaves without setting a password, through the same exit a successful submit uses.
            if (passwordMode == PasswordViewModule.PasswordMode.NEW_PASSWORD) {
                mCollapsingAppBar.setTitle(ResourceUtil.getString(R.string.feature_setting_pwd));
                mCollapsingAppBar.setRightTextColor(ResourceUtil.getColor(R.color.foundation_color_8F8F8F));
                mCollapsingAppBar.setBackGone();
                mCollapsingAppBar.setRightText(ResourceUtil.getString(R.string.foundation_jump), view -> {
                    ARouterNavigator.intent(mainExist);
                    _mActivity.finish();
                });
            } else {
                mCollapsingAppBar.setTitle(ResourceUtil.getString(R.string.feature_reset_pwd));
            }
        });
    }

    private void getBundle() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mPhone = getArguments().getString("phone");
            mainExist = getArguments().getBoolean("main_exist");
            mCode = getArguments().getString("code");
        }
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.feature_set_pwd);
    }

    /**
     * Example: "abc12" and "abc123" have lengths 5 and 6, so the grey
     * foundation_corner_cacaca_solid background stays; once both reach 6 characters,
     * foundation_corner is used. Null or empty values become "" so length() can be called.
     */
    public void updateBtnColor() {
        String password = mBaseViewModel.newPassword.getValue();
        String confirm = mBaseViewModel.newPasswordConfirm.getValue();
        if (TextUtils.isEmpty(password)) {
            password = "";
        }
        if (TextUtils.isEmpty(confirm)) {
            confirm = "";
        }
        if (password.length() >= 6 && confirm.length() >= 6) {
            mBinding.featurePasswordConfirm.setBackgroundResource(R.drawable.foundation_corner);
        } else {
            mBinding.featurePasswordConfirm.setBackgroundResource(R.drawable.foundation_corner_cacaca_solid);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Mode 0 returns true, which under the onBackPressedSupport convention marks the back
        // press as handled. Other modes return false and let the default back handling run.
        if (mType == 0) {
            return true;
        } else {
            return false;
        }
    }
}
