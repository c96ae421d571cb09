/*
 * Builds the "mine" tab screen: it shows the user's avatar and name from the account service and a
 * list of feature entries, and routes taps to other screens through ARouter paths. setupUI does
 * all the wiring: it renders the current login state, then keeps the header in step by observing
 * the login-status and user-info LiveData for this fragment's lifecycle. List taps go to
 * handSpecialJump, which opens a screen only after BaseChecker.checkStatus() passes. Most taps are
 * filtered through NoDoubleClickListener so quick repeated taps don't open a screen twice.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.StatusBarUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.BR;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.MineFeatureAdapter;
import top.torrovio.mainmodule.api.MainModuleApi;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBinding;
import top.torrovio.mainmodule.viewmodel.MineViewModule;

public class MineFragment extends BaseSupportFragment<MainmoduleFragmentMineBinding, MineViewModule> {

    /**
     * Passes an empty Bundle, so the fragment carries no arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.mineViewModel;
    }

    @Override
    protected MineViewModule getModel() {

        // A ViewModelProvider scoped to this fragment returns the same MineViewModule for as long
        // as this fragment's ViewModelStore lives, rather than a new one on each call.
        return new ViewModelProvider(this).get(MineViewModule.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment_mine;
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        // Renders the current login state at once; the observer on the next line handles only
        // later changes.
        updateLoginStatus(ServiceFactory.getInstance().getAccountService().isLogin());
        ServiceFactory.getInstance().getAccountService().observeLoginStatus().observe(MineFragment.this, aBoolean -> updateLoginStatus(aBoolean));
        // Value 0 reloads only the avatar and 1 reloads only the nickname; null is ignored and any
        // other value does nothing.
        ServiceFactory.getInstance().getConstantService().getStatus4UserInfo().observe(this, integer -> {  // 刷新用户数据
            if (integer == null) {
                return;
            }
            UserInfoEntity userInfoEntity = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
            if (integer == 0) {
                GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, userInfoEntity.getAvatar(), mBinding.icon);
            } else if (integer == 1) {
                mBinding.name.setText(userInfoEntity.getNickName());
            }
        });
        dynamicCalculate();
        // The adapter is given the list value held in featureList when setupUI runs.
        MineFeatureAdapter mineFeatureAdapter = new MineFeatureAdapter(mBaseViewModel.featureList.getValue());
        mBinding.mineRecyclerView.setAdapter(mineFeatureAdapter);
        // Turning off nested scrolling lets the list scroll together with its parent instead of on
        // its own.
        mBinding.mineRecyclerView.setNestedScrollingEnabled(false);
        mineFeatureAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (!NoDoubleClickListener.isFastClick()) {
                // Position 0 opens its screen with no status check; every other position goes
                // through the check in handSpecialJump.
                if (i == 0) {
                    ARouter.getInstance().build("/feature/MyPropertyActivity").navigation();
                } else {
                    handSpecialJump(i);
                }
            }
        });
        mBinding.icon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps on the avatar do nothing while logged out.
                if (ServiceFactory.getInstance().getAccountService().isLogin()) {
                    ARouter.getInstance().build("/setting/SettingMainActivity").withString("fragment", "PersonInfoFragment").navigation();
                }
            }
        });
        mBinding.mineSet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/setting/SettingMainActivity").navigation();
            }
        });
        mBinding.name.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Unlike the avatar, which reads isLogin directly, the name goes through
                // BaseChecker with the LOGIN status, so a logged-out tap is handled by the
                // checker.
                if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
                    ARouter.getInstance().build("/setting/SettingMainActivity").withString("fragment", "PersonInfoFragment").navigation();
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible, after the superclass handling, so the
        // status bar text colour is applied again on every return to this tab.
        StatusBarUtil.setStatusTextColor(false, _mActivity);
    }

    /**
     * 处理头部动态计算
     */
    private void dynamicCalculate() {
        // The immersive header is used only when the status bar is taller than the height
        // DisplayUtil.dpToPx(25) gives; for example, a 96 px bar against 75 px leaves 21, which is
        // positive, so the image is swapped and stretched to the full screen width.
        int immersiveImage = BaseApp.getInstance().statusBarHeight - DisplayUtil.dpToPx(25);
        if (immersiveImage > 0) {
            mBinding.topImage.setImageResource(R.drawable.mine_header_immersive);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.topImage.getLayoutParams();
            layoutParams.width = DisplayUtil.getScreenWidth();
            mBinding.topImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * 展示用户昵称和头像
     */
    private void updateLoginStatus(boolean isLogin) {
        String name = "";
        String head = "";
        if (!isLogin) {
            // When logged out, the name slot shows the login prompt string, and the avatar falls
            // back to the default drawable because head stays empty.
            name = getResources().getString(R.string.mainmodule_mine_login);
        } else {
            UserInfoEntity userInfoEntity = ServiceFactory.getInstance().getAccountService().getUserInfoEntity();
            if (!TextUtils.isEmpty(userInfoEntity.getNickName())) {
                name = userInfoEntity.getNickName();
            } else if (!TextUtils.isEmpty(userInfoEntity.getPhone())) {
                // Only a phone longer than 5 characters builds a name; for "13800001234",
                // substring(7) gives "1234" and the name becomes "用户1234", while a phone of 5
                // characters or fewer leaves the name empty.
                if (userInfoEntity.getPhone().length() > 5) {
                    if (TextUtils.isEmpty(userInfoEntity.getNickName())) {
                        name = "用户" + userInfoEntity.getPhone().substring(userInfoEntity.getPhone().length() - 4);
                    } else {
                        name = userInfoEntity.getNickName();
                    }
                }
            }
            head = userInfoEntity.getAvatar();
        }

        GlideImgManager.loadRoundImage(mContext, R.drawable.foundation_default_avatar, head, mBinding.icon);
        mBinding.name.setText(name);
    }

    private void handSpecialJump(int i) {
        // No branch runs unless BaseChecker.checkStatus() returns true; a position with no
        // matching branch does nothing.
        if (BaseChecker.checkStatus()) {
            if (i == 1) {
                ARouter.getInstance().build("/housekeeper/HousekeeperActivity").navigation();
            } else if (i == 111) {
                ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "AttentionFragment").navigation();
            } else if (i == 2) {
                ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "MyMomentFragment").navigation();
            } else if (i == 3) {
                ARouter.getInstance().build("/activity/CommunityActivity").withString("fragment", "MyActivityPage").navigation();
            } else if (i == 4) {
                ARouter.getInstance().build("/survey/SurveyMainActivity").withInt("isMine", 1).navigation();
            } else if (i == 5) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://h5.property.example/vote");
                bundle.putString("type", "voteMine");
                ARouter.getInstance().build("/feature/CollapsingWebContainerActivity").with(bundle).navigation();
            } else if (i == 6) {
                ARouter.getInstance().build("/feature/MyLotteryActivity").navigation();
            } else if (i == 7) {
                ARouter.getInstance().build("/setting/SettingMainActivity").withString("fragment", "ReferrerFragment").navigation();
            } else if (i == 8) {
                // The help text is requested for the community currently held by the community
                // service.
                int communityId = ServiceFactory.getInstance().getCommunityService().getCommunityId();
                enqueue(getApi(MainModuleApi.class).manual(communityId), new NetWorkDelegate.BaseEnqueueCall<String>() {
                    @Override
                    public void onFailure(Throwable t, ResponseBean<String> callbackData) {
                        // On failure the message carried in the response bean is shown as a toast.
                        ToastUtil.show(mContext, callbackData.getMsg());
                    }

                    @Override
                    public void onSuccess(ResponseBean<String> callbackData) {
                        // Only non-empty data is opened; the text is passed under the "str" key
                        // with a fixed title, and an empty body shows the server message instead.
                        if (!TextUtils.isEmpty(callbackData.getData())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("webViewTitle", "帮助中心");
                            bundle.putString("str", callbackData.getData());
                            ARouterNavigator.navigationWebContainer(bundle);
                        } else {
                            ToastUtil.show(mContext, callbackData.getMsg());
                        }
                    }
                });
            }
        }
    }
}
