/*
 * First step of a password reset: the user enters a phone number, passes the VerificationDialog
 * check, and a reset code is requested for that number. The userName value drives the send
 * button's background, and the click handler checks the number before opening the dialog. If the
 * request succeeds, SendVerificationCodeFragment opens in type 1 with the space-free phone and
 * mainExist.
 */
package top.torrovio.feature.login.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.VerificationDialog;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureFragmentResetPasswordBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.ResetPasswordViewModule;
import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.VerificationUtil;

public class ResetPasswordFragment extends BaseSupportFragment<FeatureFragmentResetPasswordBinding, ResetPasswordViewModule> {
    /**
     * Defaults to true when no arguments were supplied; otherwise setupUI replaces it, and it is
     * passed on to the next screen.
     */
    boolean mainExist = true;

    public static ResetPasswordFragment newInstance(boolean mainExist) {
        Bundle args = new Bundle();
        args.putBoolean("main_exist", mainExist);
        ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
        resetPasswordFragment.setArguments(args);
        return resetPasswordFragment;
    }

    @Override
    protected int getVariable() {
        return BR.resetPasswordViewModule;
    }

    @Override
    protected ResetPasswordViewModule getModel() {
        return new ViewModelProvider(this).get(ResetPasswordViewModule.class);
    }

    /**
     * Nothing is loaded here; all wiring happens in setupUI.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_fragment_reset_password;
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        if (getArguments() != null) {
            mainExist = getArguments().getBoolean("main_exist");
        }
        mBaseViewModel.userName.observe(this, s -> {
            // A length of 13 fits, for example, eleven digits with two separating spaces ("ddd
            // dddd dddd"), which the click handler strips back to 11. This only changes the
            // background and does not block the click.
            if (s != null && s.length() == 13) {
                mBinding.featureRestPasswordSendCode.setBackgroundResource(R.drawable.foundation_corner);

            } else {
                mBinding.featureRestPasswordSendCode.setBackgroundResource(R.drawable.foundation_corner_cacaca_solid);

            }
        });
        mBinding.featureRestPasswordSendCode.setOnClickListener(v -> {
            // Both a null value and a number that fails isValidTelNumber after spaces are removed
            // show the foundation_get_code toast, and no dialog opens.
            if (mBaseViewModel.userName.getValue() == null) {
                ToastUtil.show(ResourceUtil.getString(R.string.foundation_get_code));
            } else {
                String phone = mBaseViewModel.userName.getValue().replace(" ", "");
                if (!VerificationUtil.isValidTelNumber(phone)) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_get_code));
                } else {

                    VerificationDialog dialog = new VerificationDialog(_mActivity);
                    // The map from the dialog goes into the body unchanged, while the space-free
                    // phone is passed as a separate argument.
                    dialog.setCallBack(map -> {
                        //正确的验证码
                        RequestBody body = ParamsBuilder.builder()
                                .put(map)
                                .buildBody();
                        enqueue(getApi(LoginApi.class).getResetVerificationCode(body, phone), new NetWorkDelegate.BaseEnqueueCall<VerificationCodeEntity>() {
                            @Override
                            public void onSuccess(ResponseBean<VerificationCodeEntity> bean) {
                                // Type 1 makes the next screen use the reset endpoints instead of
                                // the code login.
                                start(SendVerificationCodeFragment.newInstance(1, phone, mainExist));
                            }

                            @Override
                            public void onFailure(Throwable e, ResponseBean<VerificationCodeEntity> bean) {
                                ToastUtil.show(bean.getMsg());
                            }
                        });

                    });
                    dialog.show();
                }
            }
        });
    }


    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.feature_reset_pwd2);
    }

}
