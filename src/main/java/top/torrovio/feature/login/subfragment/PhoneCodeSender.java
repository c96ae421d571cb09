/*
 * Sends the verification code for both phone-change steps. The request is made only from the
 * VerificationDialog callback, so nothing is sent unless the dialog's check completes. The map the
 * dialog returns becomes the request body, and the phone is passed separately. A successful send
 * starts a timer through the same fragment, and the timer's callbacks drive the button's enabled
 * state and text.
 */
package top.torrovio.feature.login.subfragment;

import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.feature.R;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * 更换手机号：滑块验证后发送验证码，按钮显示60秒倒计时
 */
class PhoneCodeSender {

    static void send(BaseSupportFragment<?, ?> fragment, String phone, TextView sendButton) {
        VerificationDialog dialog = new VerificationDialog(fragment.getActivity());
        dialog.setCallBack(map -> {
            RequestBody body = ParamsBuilder.builder().put(map).buildBody();
            fragment.enqueue(fragment.getApi(LoginApi.class).getChangePhoneCode(body, phone), new NetWorkDelegate.BaseEnqueueCall<VerificationCodeEntity>() {
                @Override
                public void onSuccess(ResponseBean<VerificationCodeEntity> bean) {
                    fragment.enqueue(ObservableUtils.createTimer(60), new NetWorkDelegate.CustomEnqueueCall<Long>() {
                        @Override
                        public void onRequestStart(Disposable d) {
                            // Disabling the button for the countdown stops another send while one
                            // is running.
                            sendButton.setEnabled(false);
                        }

                        // When the timer call ends, the button is re-enabled and the countdown
                        // text is replaced by the resend label.
                        @Override
                        public void onRequestEnd(Throwable e) {
                            sendButton.setEnabled(true);
                            sendButton.setText(ResourceUtil.getString(R.string.feature_verification_reload));
                        }

                        @Override
                        public void onSuccess(Long second) {
                            // Each emitted value is written into the countdown template. For
                            // example, 42 fills the template with "42".
                            sendButton.setText(String.format(ResourceUtil.getString(R.string.feature_phone_countdown), String.valueOf(second)));
                        }
                    });
                }

                @Override
                public void onFailure(Throwable e, ResponseBean<VerificationCodeEntity> bean) {
                    // A failed send leaves the button untouched, so the user can try again at
                    // once.
                    ToastUtil.show(bean.getMsg());
                }
            }, false);
        });
        dialog.show();
    }
}
