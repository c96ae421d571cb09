/*
 * Screen where the user enters a code sent for mPhone, either to log in (type 0) or to continue a
 * reset (any other type). loadData starts a 60-step timer that keeps the resend control disabled
 * and shows a countdown; when the timer ends, the control becomes a reload action. A resend goes
 * through VerificationDialog and the request for the current type, and a successful resend
 * restarts the timer and clears the input. When the code view reports a complete code,
 * executeRequest either logs in or checks the reset code, then opens PasswordFragment or leaves
 * the login flow.
 */
package top.torrovio.feature.login.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureFragmentVerificationCodeBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.VerificationCodeViewModule;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.search.util.UpdateBindHelper;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

public class SendVerificationCodeFragment extends BaseSupportFragment<FeatureFragmentVerificationCodeBinding, VerificationCodeViewModule> {
    //0: 验证码登录, 其他: 重置密码
    int mType = 0;
    /**
     * Empty until getBundle copies the caller's phone; it is shown in featurePhoneTip and sent
     * with every request.
     */
    String mPhone = "";
    public boolean mainExist;
    public static SendVerificationCodeFragment newInstance(int type, String phone,boolean mainExist) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("phone", phone);
        bundle.putBoolean("main_exist",mainExist);
        SendVerificationCodeFragment fragment = new SendVerificationCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.verificationCodeViewModule;
    }

    @Override
    protected VerificationCodeViewModule getModel() {
        return new ViewModelProvider(this).get(VerificationCodeViewModule.class);
    }

    @Override
    protected void loadData() {
        // Starts the resend lockout as soon as the screen enters; mTimerEnqueueCall keeps the
        // countdown control disabled until the timer ends.
        enqueue(ObservableUtils.createTimer(60), mTimerEnqueueCall);
        mBinding.featureVerificationcodeview.requestInputFocus();
        mBinding.featurePhoneTip.setText(String.format(getResources().getString(R.string.feature_phone_number), mPhone));
        mBinding.featureLoginCountdown.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                VerificationDialog dialog = new VerificationDialog(_mActivity);
                // The map returned by the dialog becomes the request body. mType picks the login
                // or the reset code endpoint, and both share mBaseEnqueueCall.
                dialog.setCallBack(map -> {
                    //正确的验证码
                    RequestBody body = ParamsBuilder.builder()
                            .put(map)
                            .buildBody();
                    if (mType == 0) {
                        enqueue(getApi(LoginApi.class).getVerificationCode(body, mPhone), mBaseEnqueueCall);
                    } else {
                        enqueue(getApi(LoginApi.class).getResetVerificationCode(body, mPhone), mBaseEnqueueCall);
                    }
                });
                dialog.show();
            }
        });

    }

    /**
     * The body carries the entered code, the phone and the JPush registration id; mType then
     * chooses between loginWithCode and checkResetVerificationCode.
     */
    private void executeRequest(String code) {
        RequestBody body = ParamsBuilder.builder()
                .put("authCode", code)
                .put("phoneNo", mPhone)
                .put("registrationId", JPushInterface.getRegistrationID(mContext))
                .buildBody();
        if (mType == 0) {
            enqueue(getApi(LoginApi.class).loginWithCode(body), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
                @Override
                public void onSuccess(ResponseBean<UserInfoEntity> bean) {
                    // The session is saved and logged in before push registration and
                    // updateBindHouse run, and before any navigation happens.
                    ServiceFactory.getInstance().getAccountService().setUserInfoEntity(bean.getData());
                    ServiceFactory.getInstance().getAccountService().login(bean.getData().getId(), bean.getData().getToken());
                    //登录后注册推送
                    PushManager.getInstance().register();
                    UpdateBindHelper.updateBindHouse();
                    // Accounts without a password go to PasswordFragment with mType 0 and an empty
                    // code, which selects NEW_PASSWORD mode. Other accounts leave through
                    // ARouterNavigator.intent and finish the activity.
                    if (!bean.getData().isHasPassword()) {
                        start(PasswordFragment.newInstance(mType, mPhone,  "",mainExist));
                    } else {
                        ARouterNavigator.intent(mainExist);
                        _mActivity.finish();
                    }
                }

                @Override
                public void onFailure(Throwable e, ResponseBean<UserInfoEntity> bean) {
                    ToastUtil.show(bean.getMsg());
                }
            });
        } else {
            enqueue(getApi(LoginApi.class).checkResetVerificationCode(body), new NetWorkDelegate.BaseEnqueueCall<VerificationCodeEntity>() {
                @Override
                public void onSuccess(ResponseBean<VerificationCodeEntity> bean) {
                    // The checked code is passed on because resetPassword sends it again as
                    // authCode, and the nonzero mType selects CHANGE_PASSWORD there.
                    start(PasswordFragment.newInstance(mType, mPhone, code,mainExist));
                }

                @Override
                public void onFailure(Throwable e, ResponseBean<VerificationCodeEntity> bean) {
                    ToastUtil.show(bean.getMsg());
                }
            }, false);
        }
    }


    /**
     * Shared by both resend requests. Success restarts the 60-step timer, clears the partly typed
     * code and refocuses the input; failure only shows the server message and leaves the control
     * as the ended timer left it.
     */
    private NetWorkDelegate.BaseEnqueueCall<VerificationCodeEntity> mBaseEnqueueCall = new NetWorkDelegate.BaseEnqueueCall<VerificationCodeEntity>() {
        @Override
        public void onSuccess(ResponseBean<VerificationCodeEntity> bean) {
            enqueue(ObservableUtils.createTimer(60), mTimerEnqueueCall);
            mBinding.featureVerificationcodeview.resetInput();
            mBinding.featureVerificationcodeview.requestInputFocus();
        }

        @Override
        public void onFailure(Throwable e, ResponseBean<VerificationCodeEntity> bean) {
            ToastUtil.show(bean.getMsg());
        }
    };


    /**
     * Drives the resend control from the timer: it is locked when the subscription starts,
     * relabelled with each emitted value, and re-enabled with the reload text in onRequestEnd.
     */
    private NetWorkDelegate.CustomEnqueueCall mTimerEnqueueCall = new NetWorkDelegate.CustomEnqueueCall<Long>() {

        @Override
        public void onRequestStart(Disposable d) {
            mBinding.featureLoginCountdown.setClickable(false);
            mBinding.featureLoginCountdown.setEnabled(false);
        }

        @Override
        public void onRequestEnd(Throwable e) {
            mBinding.featureLoginCountdown.setClickable(true);
            mBinding.featureLoginCountdown.setEnabled(true);
            mBinding.featureLoginCountdown.setText(getResources().getString(R.string.feature_verification_reload));
        }

        @Override
        public void onSuccess(Long value) {
            // Each emitted Long is formatted into feature_phone_countdown, so the label follows
            // the timer's values.
            String humanText = String.format(getResources().getString(R.string.feature_phone_countdown), String.valueOf(value));
            mBinding.featureLoginCountdown.setText(humanText);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.feature_fragment_verification_code;
    }

    @Override
    protected void setupUI() {
        getBundle();
        // Each complete code reported by the view is submitted at once through executeRequest,
        // using the mType and mPhone read just before.
        mBinding.featureVerificationcodeview.setVerificationListener(code -> {
            executeRequest(code);
        });
    }

    /**
     * Called at the start of setupUI, before the code listener that reads mType and mPhone is
     * registered.
     */
    public void getBundle() {
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
            mPhone = getArguments().getString("phone");
            mainExist = getArguments().getBoolean("main_exist");
        }
    }


    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.feature_input_code);
    }

}
