/*
 * Drives the main settings page. loadData measures the total cache size inside a created
 * Observable and shows it on the cache row. setupUI labels the last row login or logout from the
 * account service's login state and keeps that label current through its LiveData. It also wires
 * the other rows: clearing the cache after a confirm dialog, opening the about page, opening the
 * personal-info and account pages behind a login check, and logging out. Logout sends the JPush
 * registration ID to the server and, on success, clears the local account, the push state and the
 * house binding through their helpers.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.search.util.UpdateBindHelper;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CleanDataUtils;
import top.torrovio.foundation.utils.DialogUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingHomeBinding;
import top.torrovio.setting.viewmodel.HomeViewModel;

/**
 * Description :
 * 设置的主界面
 */
public class HomeFragment extends BaseSupportFragment<SettingHomeBinding, HomeViewModel> {

    /**
     * Takes no parameters, so the bundle stays empty.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment mFragment = new HomeFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected int getVariable() {
        return BR.HomeFragmentVM;
    }

    @Override
    protected HomeViewModel getModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    protected void loadData() {
        // The size is computed inside the Observable's subscribe callback, so it runs when enqueue
        // subscribes rather than at this call.
        enqueue(Observable.create((ObservableOnSubscribe<String>) emitter -> emitter.onNext(CleanDataUtils.getTotalCacheSize(mContext))), new NetWorkDelegate.CustomEnqueueCall<String>() {
            @Override
            public void onRequestStart(Disposable disposable) {
                // Blanks the row while the size is being measured, so a previous value is not left
                // showing.
                mBinding.settingPersonCache.setRightString("");
            }

            @Override
            public void onRequestEnd(Throwable throwable) {
                // Only a run with no error writes the cleared label here; after an error the row
                // keeps its current text.
                if (throwable == null) {
                    mBinding.settingPersonCache.setRightString(ResourceUtil.getString(R.string.setting_cache_clear));
                }
            }

            @Override
            public void onSuccess(String data) {
                mBinding.settingPersonCache.setRightString(data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_home;
    }

    @Override
    protected void setupUI() {

        // Sets the label straight away from isLogin; the observer then relabels the row whenever
        // the login-status LiveData emits while this fragment is active.
        updateUI(ServiceFactory.getInstance().getAccountService().isLogin());
        ServiceFactory.getInstance().getAccountService().observeLoginStatus().observe(this, this::updateUI);

        mBinding.settingPersonCache.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MyDialog myDialog = new MyDialog(mContext);
                myDialog.setContent(ResourceUtil.getString(R.string.setting_cache))
                        .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                        .setRightText(ResourceUtil.getString(R.string.foundation_confirm))
                        .setBottomListener(new MyDialog.OnClickBottomListener() {
                            @Override
                            public void onRightClick() {
                                // The clearing happens inside the subscribe callback and then
                                // emits the cleared label, which onSuccess places on the cache
                                // row.
                                Observable<String> observable = Observable.create(emitter -> {
                                    CleanDataUtils.clearAllCache(mContext);
                                    emitter.onNext(ResourceUtil.getString(R.string.setting_cache_clear));
                                });
                                enqueue((observable), new NetWorkDelegate.CustomEnqueueCall<String>() {
                                    @Override
                                    public void onRequestStart(Disposable disposable) {

                                    }

                                    @Override
                                    public void onRequestEnd(Throwable throwable) {
                                        // A failure while clearing only shows a toast, and the row
                                        // keeps its earlier size.
                                        if (throwable != null) {
                                            ToastUtil.show(ResourceUtil.getString(R.string.setting_cache_fail));
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String data) {
                                        mBinding.settingPersonCache.setRightString(data);
                                    }
                                }, true);
                            }

                            @Override
                            public void onLeftClick() {

                            }
                        });
                myDialog.show();
            }
        });

        mBinding.settingAbout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The about page opens without any login check, unlike the personal-info and
                // account rows below.
                start(AboutUsFragment.newInstance());
            }
        });

        mBinding.settingPersonInfo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This page is gated twice, once by the BaseChecker LOGIN check and again by
                // startFragmentWithCheckLogin.
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                    startFragmentWithCheckLogin(PersonInfoFragment.newInstance());
                }
            }
        });

        mBinding.settingAccount.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                    startFragmentWithCheckLogin(AccountFragment.newInstance());
                }
            }
        });


        // The server-switch row is always hidden on this page.
        mBinding.changeServer.setVisibility(View.GONE);

        mBinding.settingLogout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // When logged out, this row is labelled login, but the handler acts only when the
                // LOGIN check passes.
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                    RequestBody body = ParamsBuilder.builder()
                            .put("registrationId", JPushInterface.getRegistrationID(mContext))
                            .buildBody();
                    enqueue(getApi(LoginApi.class).logout(body), new NetWorkDelegate.BaseEnqueueCall<Void>() {

                        @Override
                        public void onFailure(Throwable throwable, ResponseBean<Void> bean) {
                            // Nothing local is cleared on failure, so the user remains logged in
                            // on this device.
                            ToastUtil.show(bean.getMsg());
                        }

                        @Override
                        public void onSuccess(ResponseBean<Void> bean) {
                            // Local state is cleared only after the server accepts the logout, in
                            // this order: account, then push, then the house-binding update.
                            ServiceFactory.getInstance().getAccountService().logout();
                            PushManager.getInstance().logout();
                            UpdateBindHelper.updateBindHouse();
                        }
                    });
                }
            }
        });

    }

    private void showBaseUrlConfig(View view) {
        DialogUtils.showBaseUrlConfig(mContext);
    }

    /**
     * Called with the initial state and on every login-status change: true shows the logout text
     * and false shows the login text.
     */
    private void updateUI(boolean isLogin) {
        if (isLogin) {
            mBinding.settingLogout.setCenterString(ResourceUtil.getString(R.string.foundation_logout));
        } else {
            mBinding.settingLogout.setCenterString(ResourceUtil.getString(R.string.foundation_login));
        }
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.setting_name);
    }

}
