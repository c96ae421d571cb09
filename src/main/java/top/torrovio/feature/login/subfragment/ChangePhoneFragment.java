/*
 * First step of changing the phone number. It works out the current number, lets the user request
 * a code for it, and checks the typed code with the server. The number lives in the view model's
 * mPhone, and both click handlers read it at click time. A successful check pushes
 * NewPhoneFragment onto the same fragment stack so the flow continues there; a failure only shows
 * the server's message.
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
import top.torrovio.feature.databinding.FeatureChangePhoneBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.ChangePhoneViewModel;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.base_entity.VerificationCodeEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 更换手机号第一步：验证原手机号
 */
public class ChangePhoneFragment extends BaseSupportFragment<FeatureChangePhoneBinding, ChangePhoneViewModel> {

    /**
     * Arguments are kept across fragment recreation, so the number is still present after a
     * restore. A null phone is allowed, and setupUI falls back in that case.
     */
    public static ChangePhoneFragment newInstance(String phone) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.ChangePhoneFragmentVM;
    }

    @Override
    protected ChangePhoneViewModel getModel() {
        return new ViewModelProvider(this).get(ChangePhoneViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_change_phone;
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.feature_change_phone);
    }

    @Override
    protected void setupUI() {
        // The number passed in is preferred. When it is null or empty, the cached profile's phone
        // is used, or "" if no profile is cached.
        String phone = getArguments() == null ? null : getArguments().getString("phone");
        if (TextUtils.isEmpty(phone)) {
            UserInfoEntity user = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
            phone = user == null ? "" : user.getPhone();
        }
        mBaseViewModel.mPhone.setValue(phone);
        mBinding.featureSendCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The code is sent for the number held in mPhone, not a typed one. PhoneCodeSender
                // shows the verification dialog and drives the button countdown.
                PhoneCodeSender.send(ChangePhoneFragment.this, mBaseViewModel.mPhone.getValue(), mBinding.featureSendCode);
            }
        });
        mBinding.featureConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                String code = mBinding.featureCode.getText().toString();
                // Exactly six characters are required before any request is made. For example,
                // "12345" only shows the input prompt.
                if (code.length() != 6) {
                    ToastUtil.show(ResourceUtil.getString(R.string.feature_input_code));
                    return;
                }
                // The body pairs the typed code with mPhone's current value, which is the same
                // number the code was sent to.
                RequestBody body = ParamsBuilder.builder()
                        .put("authCode", code)
                        .put("phoneNo", mBaseViewModel.mPhone.getValue())
                        .buildBody();
                enqueue(getApi(LoginApi.class).checkChangePhoneCode(body), new NetWorkDelegate.BaseEnqueueCall<VerificationCodeEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<VerificationCodeEntity> bean) {
                        // Pushes step two on top of this fragment; the response data is not used.
                        start(NewPhoneFragment.newInstance());
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<VerificationCodeEntity> bean) {
                        ToastUtil.show(bean.getMsg());
                    }
                });
            }
        });
    }
}
