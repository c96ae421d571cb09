/*
 * Shows the user's current inviter, or an input for setting one by phone number. setupUI builds a
 * status layout that stays on loading until loadData's request for the current inviter returns.
 * The fragment then switches to error, empty or success and renders the data. The confirm button
 * is enabled only while the phone value is non-empty, and a click checks the length before posting
 * setInviter. Both responses go through renderUI, which shows either the input panel or the
 * inviter details.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.api.SettingApi;
import top.torrovio.setting.databinding.SettingReferrerBinding;
import top.torrovio.setting.entity.InviterEntity;
import top.torrovio.setting.viewmodel.ReferrerViewModel;

/**
 * 我的推荐人
 *
 */
public class ReferrerFragment extends BaseSupportFragment<SettingReferrerBinding, ReferrerViewModel> {
    /**
     * Built in setupUI and used by loadData's callbacks, so it must exist before those callbacks
     * run or they would hit null.
     */
    private StatusLayoutManager mStatusLayoutManager;

    public static ReferrerFragment newInstance() {
        Bundle args = new Bundle();
        ReferrerFragment fragment = new ReferrerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_referrer;
    }

    @Override
    protected int getVariable() {
        return BR.ReferrerFragmentVM;
    }

    @Override
    protected ReferrerViewModel getModel() {
        return new ViewModelProvider(this).get(ReferrerViewModel.class);
    }

    @Override
    protected void setupUI() {
        // The error and empty layouts hide their click views, so those states offer no retry.
        mStatusLayoutManager = new StatusLayoutManager.Builder(mBinding.container)
                .setDefaultErrorClickViewVisible(false)
                .setDefaultEmptyClickViewVisible(false)
                .build();
        mStatusLayoutManager.showLoadingLayout();
        // The observer runs on every phone change, including the clear from phoneDelete, so
        // confirm is disabled whenever the field is empty.
        mBaseViewModel.phone.observe(this, phone -> {
            if (!TextUtils.isEmpty(phone)) {
                mBinding.btnConfirm.setEnabled(true);
            } else {
                mBinding.btnConfirm.setEnabled(false);
            }
        });
        mBinding.phoneDelete.setOnClickListener(v -> mBaseViewModel.phone.setValue(""));
        mBinding.btnConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = mBaseViewModel.phone.getValue();
                // Only an 11-character value reaches the request; for example "1380013800" has 10
                // characters and gets the tip toast instead.
                if (phone == null || phone.length() != 11) {
                    ToastUtil.show(getString(R.string.setting_phone_tip));
                    return;
                }
                // A successful set re-renders with the returned entity without touching the status
                // layout; null data shows the server message instead.
                enqueue(getApi(SettingApi.class).setInviter(mBaseViewModel.phone.getValue()), new NetWorkDelegate.BaseEnqueueCall<InviterEntity>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<InviterEntity> temp) {
                        ToastUtil.show(temp.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<InviterEntity> temp) {
                        InviterEntity inviterEntity = temp.getData();
                        if (inviterEntity != null) {
                            renderUI(inviterEntity);
                        } else {
                            ToastUtil.show(temp.getMsg());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        enqueue(getApi(SettingApi.class).getInviter(), new NetWorkDelegate.BaseEnqueueCall<InviterEntity>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<InviterEntity> temp) {
                mStatusLayoutManager.showErrorLayout();
                ToastUtil.show(temp.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<InviterEntity> temp) {
                InviterEntity inviterEntity = temp.getData();
                // Null data is treated as an empty result rather than an error, so renderUI is
                // never called with null.
                if (inviterEntity != null) {
                    renderUI(inviterEntity);
                    mStatusLayoutManager.showSuccessLayout();
                } else {
                    mStatusLayoutManager.showEmptyLayout();
                }
            }
        }, false);
    }

    /**
     * Without an inviter the input panel shows and the details panel is hidden. With one, the
     * inviter's name and phone go into the view model and the details panel replaces the input.
     * The delete button is hidden in both branches, and getInviter is assumed non-null whenever
     * isHaveInviter is true.
     */
    private void renderUI(InviterEntity data) {
        if (!data.isHaveInviter()) {
            mBinding.input.setVisibility(View.VISIBLE);
            mBinding.phoneDelete.setVisibility(View.GONE);
            mBinding.details.setVisibility(View.GONE);
        } else {
            InviterEntity.InviterBean inviterBean = data.getInviter();
            mBaseViewModel.inviterName.setValue(inviterBean.getName());
            mBaseViewModel.inviterPhone.setValue(inviterBean.getPhone());
            mBinding.details.setVisibility(View.VISIBLE);
            mBinding.phoneDelete.setVisibility(View.GONE);
            mBinding.input.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.setting_invite_people);
    }
}
