/*
 * Hosts the main screen: four tab child fragments share one container, and a separate key button
 * sits beside them in the bottom bar. On first creation onActivityCreated makes the four children
 * and shows the home one; after recreation it looks up the restored children instead, while
 * onCreate and onSaveInstanceState carry the selected index across. changeTab shows the chosen
 * child and redraws every tab icon, and onFragmentResult forwards results to the current child, so
 * mCurrentTab, mFragments and mTabs must stay aligned by index.
 */
package top.torrovio.mainmodule;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import me.yokeyword.fragmentation.SupportFragment;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.arouterconfig.ARouterPath;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentBinding;
import top.torrovio.mainmodule.subfragment.ActivityFragment;
import top.torrovio.mainmodule.subfragment.HomeFragment;
import top.torrovio.mainmodule.subfragment.MineFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.mainmodule.viewmodel.MainModuleViewModel;
import top.torrovio.mainmodule.widget.LottieImageView;

/**
 * @desc : 主页面，底部 tab：首页 / 活动 / 开门 / 邻里 / 我的
 */
public class MainModuleFragment extends BaseSupportFragment<MainmoduleFragmentBinding, MainModuleViewModel> {

    /**
     * These indexes address both mFragments and mTabs, so their order must match the array built
     * in setupUI and the loadMultipleRootFragment call.
     */
    private static final int HOME = 0;
    private static final int ACTIVITY = 1;
    private static final int NEIGHBOR = 2;
    private static final int MINE = 3;
    private static final String KEY_CURRENT_TAB = "mainmodule_current_tab";

    /**
     * Filled in onActivityCreated and null until then; changeTab and onFragmentResult depend on it
     * having run.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private LottieImageView[] mTabs;
    private int mCurrentTab = HOME;

    /**
     * Copies the given bundle into fresh arguments, and a null bundle gives empty arguments;
     * onActivityCreated passes these on to HomeFragment.
     */
    public static MainModuleFragment newInstance(Bundle b) {
        Bundle args = new Bundle();
        if (null != b) {
            args.putAll(b);
        }
        MainModuleFragment fragment = new MainModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mainmodule_fragment;
    }

    @Override
    protected int getVariable() {
        return BR.mainModel;
    }

    @Override
    protected MainModuleViewModel getModel() {
        // Scoped to this fragment, so it is separate from any ViewModel the tabs obtain.
        return new ViewModelProvider(this).get(MainModuleViewModel.class);
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        // The array order HOME, ACTIVITY, NEIGHBOR, MINE matches the index constants; the key
        // button is not a tab and stays out of the array.
        mTabs = new LottieImageView[]{mBinding.mainmoduleHome, mBinding.mainmoduleActvity, mBinding.mainmoduleNeighbor, mBinding.mainmoduleMine};
        // Each tab's selected state comes from mCurrentTab, so a restored index draws the matching
        // tab as highlighted.
        mBinding.mainmoduleHome.init(mCurrentTab == HOME, R.raw.mainmodule_tab_home, R.drawable.mainmodule_tab_home, ResourceUtil.getString(R.string.mainmodule_tab_home));
        mBinding.mainmoduleActvity.init(mCurrentTab == ACTIVITY, R.raw.mainmodule_tab_activity, R.drawable.mainmodule_tab_activity, ResourceUtil.getString(R.string.mainmodule_tab_activity));
        mBinding.mainmoduleNeighbor.init(mCurrentTab == NEIGHBOR, R.raw.mainmodule_tab_neighbor, R.drawable.mainmodule_tab_neighbor, ResourceUtil.getString(R.string.mainmodule_tab_neighbor));
        mBinding.mainmoduleMine.init(mCurrentTab == MINE, R.raw.mainmodule_tab_mine, R.drawable.mainmodule_tab_mine, ResourceUtil.getString(R.string.mainmodule_tab_mine));
        mBinding.mainmoduleKey.setImageResource(R.drawable.mainmodule_key);

        mBinding.mainmoduleHome.setOnClickListener(v -> changeTab(HOME));
        mBinding.mainmoduleActvity.setOnClickListener(v -> changeTab(ACTIVITY));
        // When the check returns false, the tab does not change.
        mBinding.mainmoduleNeighbor.setOnClickListener(v -> {
            // 邻里需要登录并绑定房屋
            if (BaseChecker.checkStatus(BaseChecker.CheckStatus.ALL)) {
                changeTab(NEIGHBOR);
            }
        });
        mBinding.mainmoduleMine.setOnClickListener(v -> changeTab(MINE));
        // 开门：登录、绑房由路由拦截器检查
        mBinding.mainmoduleKey.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens a separate page and leaves mCurrentTab and the tab icons untouched.
                ARouterNavigator.navigationTo(ARouterPath.Business.ACCESS_CONTROL_ACTIVITY);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index is restored only on recreation; a fresh instance keeps HOME.
        if (savedInstanceState != null) {
            mCurrentTab = savedInstanceState.getInt(KEY_CURRENT_TAB, HOME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_TAB, mCurrentTab);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        HomeFragment homeFragment = findChildFragment(HomeFragment.class);
        // No HomeFragment means first creation: all four children are made and loaded with HOME
        // shown. Otherwise the children were already restored, so they are looked up by class
        // instead of being created again.
        if (homeFragment == null) {
            mFragments[HOME] = HomeFragment.newInstance(getArguments());
            mFragments[ACTIVITY] = ActivityFragment.newInstance();
            mFragments[NEIGHBOR] = NeighborFragment.newInstance();
            mFragments[MINE] = MineFragment.newInstance();

            loadMultipleRootFragment(R.id.fragment_container, HOME, mFragments[HOME], mFragments[ACTIVITY], mFragments[NEIGHBOR], mFragments[MINE]);
        } else {
            mFragments[HOME] = homeFragment;
            mFragments[ACTIVITY] = findChildFragment(ActivityFragment.class);
            mFragments[NEIGHBOR] = findChildFragment(NeighborFragment.class);
            mFragments[MINE] = findChildFragment(MineFragment.class);
        }
    }

    /**
     * 切换底部 tab：0 首页，1 活动，2 邻里，3 我的
     */
    public void changeTab(int position) {
        // position must be 0..3 because it indexes both arrays; clicking the current tab again
        // returns here without touching the fragments or the icons.
        if (position == mCurrentTab) {
            return;
        }
        showHideFragment(mFragments[position]);
        // Every icon is told its state, so only the chosen tab ends up selected.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].changeStatus(i == position);
        }
        // Updated last; onFragmentResult reads it to choose which child receives a result.
        mCurrentTab = position;
    }

    /**
     * 子页面在主页面之上打开新页面（如全部服务）
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        // start is called on this fragment, so the target opens at the main page's level rather
        // than inside a tab's container.
        start(targetFragment);
    }

    /**
     * Only the child that is current gets the result; the other three tabs are not notified.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 结果交给发起请求的当前 tab（首页切换小区 1001，邻里 12137）
        mFragments[mCurrentTab].onFragmentResult(requestCode, resultCode, data);
    }
}
