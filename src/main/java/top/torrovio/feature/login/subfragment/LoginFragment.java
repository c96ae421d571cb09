/*
 * Login screen with two modes held in the view model's loginMode LiveData: MESSAGE (SMS code) and
 * PASSWORD. The mode changes the collapsing-bar title, the "forget password" action, field focus
 * and the login button's background. The button background is also refreshed whenever userName or
 * password changes. The login button checks the phone number, then takes one of two paths. In
 * password mode, it posts the credentials, stores the returned account, registers push and
 * navigates on. In message mode, it runs a verification dialog, requests an SMS code and opens the
 * code-entry screen. The protocol link fetches agreement text and opens it in a web container.
 */
package top.torrovio.feature.login.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import cn.jpush.android.api.JPushInterface;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureActivityLoginBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.LoginViewModule;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.search.util.UpdateBindHelper;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.api.FoundationApi;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.LogUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.VerificationUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class LoginFragment extends BaseSupportFragment<FeatureActivityLoginBinding, LoginViewModule> {
    /**
     * Filled by getBundle from the "main_exist" argument and forwarded to ResetPasswordFragment,
     * SendVerificationCodeFragment and ARouterNavigator.intent.
     */
    public boolean mainExist;

    public static LoginFragment newInstance(boolean mainExist) {
        Bundle args = new Bundle();
        args.putBoolean("main_exist", mainExist);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.login;
    }

    @Override
    protected LoginViewModule getModel() {
        return new ViewModelProvider(this).get(LoginViewModule.class);
    }

    @Override
    protected void loadData() {
        LogUtil.e("TAG", "LoginFragment mainExist= " + mainExist);
        // One of three loginMode observers (with those in setupUI), each tied to this fragment's
        // lifecycle.
        mBaseViewModel.loginMode.observe(this, loginMode -> {
            mCollapsingAppBar.setTitle(loginMode == LoginViewModule.LoginMode.MESSAGE ? ResourceUtil.getString(R.string.feature_input_phone)
            :ResourceUtil.getString(R.string.feature_login_pwd));
            // MESSAGE clears the right-side action with a null listener; PASSWORD shows a "forget
            // password" link that opens ResetPasswordFragment.
            if (loginMode == LoginViewModule.LoginMode.MESSAGE) {
                mCollapsingAppBar.setRightText("", null);
            } else {
                mCollapsingAppBar.setRightText(ResourceUtil.getString(R.string.feature_forget_pwd), v -> start(ResetPasswordFragment.newInstance(mainExist)));
            }
        });
    }

    /**
     * Matches the MESSAGE title, because setupUI starts the screen in MESSAGE mode.
     */
    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.feature_input_phone);
    }

    /**
     * The view model decides the rule; true selects foundation_corner, and false selects the
     * cacaca solid background.
     */
    private void updateBtnColor() {
        boolean color = mBaseViewModel.getBtnColor();
        mBinding.featureLogin.setBackgroundResource(color ? R.drawable.foundation_corner : R.drawable.foundation_corner_cacaca_solid);
    }


    public void getBundle() {
        if (getArguments() != null) {
            mainExist = getArguments().getBoolean("main_exist");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_activity_login;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        getBundle();
        // Every click fetches the "REGISTER_AGREEMENT" rich text. Non-empty data opens the web
        // container with keys webViewTitle and str; empty data or a failure shows the server
        // message.
        mBinding.protocol.setOnClickListener(v ->
                enqueue(getApi(FoundationApi.class).getRichText("REGISTER_AGREEMENT"), new NetWorkDelegate.BaseEnqueueCall<String>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<String> response) {
                        ToastUtil.show(response.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> response) {
                        if (!TextUtils.isEmpty(response.getData())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("webViewTitle", getString(R.string.feature_protocol));
                            bundle.putString("str", response.getData());
                            ARouterNavigator.navigationWebContainer(bundle);
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }
                })
        );

        // On every mode switch, focus goes to the phone field and leaves the password field.
        mBaseViewModel.loginMode.observe(this, loginMode -> {
            mBinding.featureLoginPhone.requestFocus();
            mBinding.featurePwd.clearFocus();
        });

        // Set after the focus observer is added; the button-color observer added below still gets
        // this value, because LiveData delivers the latest value to each new active observer.
        mBaseViewModel.loginMode.setValue(LoginViewModule.LoginMode.MESSAGE);

        mBaseViewModel.userName.observe(this, userName -> updateBtnColor());
        mBaseViewModel.password.observe(this, password -> updateBtnColor());
        mBaseViewModel.loginMode.observe(this, loginMode -> updateBtnColor());

        // Clearing through the view model also triggers the userName or password observers, so the
        // button background updates.
        mBinding.pwdDelete.setOnClickListener(v -> mBaseViewModel.password.setValue(""));
        mBinding.userDelete.setOnClickListener(v -> mBaseViewModel.userName.setValue(""));

        mBinding.featureLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Only null is caught here; an empty or malformed number fails the phone check
                // below with the same prompt.
                if (mBaseViewModel.userName.getValue() == null) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_get_code));
                    return;
                }
                // A password is required only in PASSWORD mode, where null or length 0 is
                // rejected.
                if (mBaseViewModel.loginMode.getValue() == LoginViewModule.LoginMode.PASSWORD && (mBaseViewModel.password.getValue() == null || mBaseViewModel.password.getValue().length() == 0)) {
                    ToastUtil.show(ResourceUtil.getString(R.string.feature_set_pwd));
                    return;
                }

                // Spaces are removed before checking and sending, so "138 0013 8000" becomes
                // "13800138000".
                String phoneNumber = mBaseViewModel.userName.getValue().replace(" ", "");
                if (!VerificationUtil.isValidTelNumber(phoneNumber)) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_get_code));
                    return;
                }
                if (mBaseViewModel.loginMode.getValue() == LoginViewModule.LoginMode.PASSWORD) {
                    // Body fields are password, phoneNo and the push registration ID for this
                    // device.
                    RequestBody body = ParamsBuilder.builder()
                            .put("password", mBaseViewModel.password.getValue())
                            .put("phoneNo", phoneNumber)
                            .put("registrationId", JPushInterface.getRegistrationID(mContext))
                            .buildBody();
                    enqueue(getApi(LoginApi.class).loginWithPassword(body), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
                        @Override
                        public void onSuccess(ResponseBean<UserInfoEntity> response) {
                            // The account is stored and logged in with the returned id and token.
                            // Push registration and the binding update come next, then navigation.
                            ServiceFactory.getInstance().getAccountService().setUserInfoEntity(response.getData());
                            ServiceFactory.getInstance().getAccountService().login(response.getData().getId(), response.getData().getToken());
                            PushManager.getInstance().register();
                            UpdateBindHelper.updateBindHouse();
                            // The activity finishes only in onArrival; if the route is lost or
                            // interrupted, the login screen stays open.
                            ARouterNavigator.intent(mainExist, mContext, new NavigationCallback() {
                                @Override
                                public void onFound(Postcard postcard) {

                                }

                                @Override
                                public void onLost(Postcard postcard) {

                                }

                                @Override
                                public void onArrival(Postcard postcard) {
                                    _mActivity.finish();
                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {

                                }
                            });
                        }

                        @Override
                        public void onFailure(Throwable t, ResponseBean<UserInfoEntity> response) {
                            ToastUtil.show(response.getMsg());
                        }
                    });
                } else {
                    // Message login: pass the verification dialog before requesting the SMS code
                    VerificationDialog dialog = new VerificationDialog(_mActivity);
                    // The dialog's result map becomes the request body, with the phone number
                    // passed as a separate argument.
                    dialog.setCallBack(map -> {
                        RequestBody params = ParamsBuilder.builder()
                                .put(map)
                                .buildBody();
                        enqueue(getApi(LoginApi.class).getVerificationCode(params, phoneNumber), new NetWorkDelegate.BaseEnqueueCall<VerificationCodeEntity>() {
                            @Override
                            public void onSuccess(ResponseBean<VerificationCodeEntity> response) {
                                // Only a successful code request opens the code-entry screen,
                                // passing 0, the cleaned phone number and mainExist.
                                start(SendVerificationCodeFragment.newInstance(0, phoneNumber, mainExist));
                            }

                            @Override
                            public void onFailure(Throwable t, ResponseBean<VerificationCodeEntity> response) {
                                ToastUtil.show(response.getMsg());
                            }
                        }, false);
                    });
                    // No request is sent until the dialog invokes its callback.
                    dialog.show();
                }
            }
        });
    }
}
