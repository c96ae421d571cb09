/*
 * Edits either the user's nickname or real name, chosen by the type argument (NICK or REAL), and
 * saves it to the server. getTitle reads the type from the arguments into mType. setupUI seeds the
 * view model's name from the stored user info and ties the delete button's visibility and the save
 * button's enablement to that value. Saving posts the user id together with a field keyed by
 * mType. On success the returned user info replaces the stored copy, a result under code 1001
 * carries the new value back, and the page closes.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.api.SettingApi;
import top.torrovio.setting.databinding.SettingChangeNicknameBinding;
import top.torrovio.setting.viewmodel.ChangeNicknameViewModel;

/**
 * <pre>
 *     desc   : 修改昵称
 * </pre>
 *
 */
public class ChangeNicknameFragment extends BaseSupportFragment<SettingChangeNicknameBinding, ChangeNicknameViewModel> {


    /**
     * NICK and REAL are also the request field names sent on save, because mType is used directly
     * as the body key.
     */
    public static final String NICK = "nickname";
    public static final String REAL = "realName";
    /**
     * Only assigned in getTitle, so setupUI and the save handler depend on getTitle having run
     * before them.
     */
    private String mType;

    public static ChangeNicknameFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ChangeNicknameFragment fragment = new ChangeNicknameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_change_nickname;
    }

    @Override
    protected int getVariable() {
        return BR.ChangeNicknameFragmentVM;
    }

    @Override
    protected ChangeNicknameViewModel getModel() {
        return new ViewModelProvider(this).get(ChangeNicknameViewModel.class);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupUI() {
        mBaseViewModel.type.setValue(mType);
        // showType is 1 for a nickname edit and 0 for any other type, including null.
        mBaseViewModel.showType.setValue(NICK.equals(mType) ? 1 : 0);
        UserInfoEntity userInfoEntity = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
        if (NICK.equals(mType)) {
            mBaseViewModel.name.setValue(userInfoEntity.getNickName());
        } else {
            String realName = userInfoEntity.getRealName();
            // A missing real name becomes an empty string, which the observer below turns into a
            // hidden delete button and a disabled save button; the nickname is passed through
            // unchanged.
            mBaseViewModel.name.setValue(TextUtils.isEmpty(realName) ? "" : realName);
        }

        // LiveData delivers its current value once this fragment is active, so the initial button
        // states follow the seeded name.
        mBaseViewModel.name.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                mBinding.settingDel.setVisibility(View.VISIBLE);
                mBinding.settingSave.setEnabled(true);
            } else {
                mBinding.settingDel.setVisibility(View.GONE);
                mBinding.settingSave.setEnabled(false);
            }
        });

        mBinding.settingDel.setOnClickListener(v -> {
            mBaseViewModel.name.setValue("");

        });

        mBinding.settingSave.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ParamsBuilder.builder();
                // For a nickname edit the body holds the keys id and nickname; for a real-name
                // edit it holds id and realName.
                RequestBody body = ParamsBuilder.builder()
                        .put("id", ServiceFactory.getInstance().getAccountService().getUserId())
                        .put(mType, mBaseViewModel.name.getValue())
                        .buildBody();

                enqueue(getApi(SettingApi.class).editUserInfo(body), new NetWorkDelegate.BaseEnqueueCall<UserInfoEntity>() {
                    @Override
                    public void onSuccess(ResponseBean<UserInfoEntity> bean) {
                        if (bean.getData() != null) {
                            ToastUtil.show(bean.getMsg());
                            UserInfoEntity data = bean.getData();
                            ServiceFactory.getInstance().getAccountService().setUserInfoEntity(data);

                            Bundle bundle = new Bundle();
                            bundle.putString("type", mType);
                            // Takes the field that was edited from the server's response, so the
                            // caller receives the saved value rather than the typed text.
                            bundle.putString("name", mType.equals("nickname") ? data.getNickName() : data.getRealName());
                            ChangeNicknameFragment.this.setFragmentResult(1001, bundle);
                        }
                        // Runs even when the response data is null, in which case the page closes
                        // with no result set and the stored user info unchanged.
                        _mActivity.onBackPressedSupport();
                    }

                    @Override
                    public void onFailure(Throwable e, ResponseBean<UserInfoEntity> bean) {
                        ToastUtil.show(bean.getMsg());
                    }
                });

            }
        });
    }

    @Override
    protected String getTitle() {
        mType = ResourceUtil.getBundleString(getArguments(), "type");
        return NICK.equals(mType) ? ResourceUtil.getString(R.string.setting_change_nickname) : ResourceUtil.getString(R.string.setting_change_realname);
    }

}
