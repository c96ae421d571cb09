/*
 * Second step of changing the phone number: the user types a new number, requests a code for it
 * and confirms. Both handlers read the number from the phone field at click time, so editing it
 * between sending and confirming submits the edited value. On success the returned profile
 * replaces the cached one through the account service, which also saves it to preferences. The
 * host activity is then finished.
 */
package top.torrovio.feature.login.subfragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureNewPhoneBinding;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.viewmodel.ChangeNewPhoneViewModel;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.utils.VerificationUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 更换手机号第二步：绑定新手机号
 */
public class NewPhoneFragment extends BaseSupportFragment<FeatureNewPhoneBinding, ChangeNewPhoneViewModel> {

    public static NewPhoneFragment newInstance() {
        return new NewPhoneFragment();
    }

    @Override
    protected int getVariable() {
        return BR.changePhoneFragmentVM;
    }

    @Override
    protected ChangeNewPhoneViewModel getModel() {
        return new ViewModelProvider(this).get(ChangeNewPhoneViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_new_phone;
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.feature_new_phone);
    }

    @Override
    protected void setupUI() {
        mBinding.featureSendCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                String phone = mBinding.featurePhone.getPhoneText();
                // An invalid number stops here with a prompt, before any dialog or request.
                if (!VerificationUtil.isValidTelNumber(phone)) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_get_code));
                    return;
                }
                PhoneCodeSender.send(NewPhoneFragment.this, phone, mBinding.featureSendCode);
            }
        });
        mBinding.featureConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The code is sent as typed with no length check. The server's answer decides, and
                // a rejection arrives in onFailure.
                RequestBody body = ParamsBuilder.builder()
                        .put("authCode", mBinding.featureCode.getText().toString())
                        .put("phoneNo", mBinding.featurePhone.getPhoneText())
                        .buildBody();
                enqueue(getApi(LoginApi.class).changePhone(body), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfoEntity> bean) {
                        // setUserInfoEntity updates both memory and preferences. Later reads of
                        // the profile, such as step one's fallback, therefore see the new number.
                        ServiceFactory.getInstance().getAccountService().setUserInfoEntity(bean.getData());
                        ToastUtil.show(ResourceUtil.getString(R.string.feature_change_phone_success));
                        // Finishing the host activity ends both steps at once, because they share
                        // its fragment stack.
                        _mActivity.finish();
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<UserInfoEntity> bean) {
                        ToastUtil.show(bean.getMsg());
                    }
                });
            }
        });
    }
}
