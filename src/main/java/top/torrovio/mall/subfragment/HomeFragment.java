/*
 * Hosts two child pages, the shop index and the order list, inside one container and switches
 * between them from a bottom navigation bar. onActivityCreated either creates both children or
 * finds the existing ones, and stores them in mFragments. setupUI adds one tab per title with its
 * selected and unselected icons. Each tab click shows the child at the same index in mFragments.
 */
package top.torrovio.mall.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import me.yokeyword.fragmentation.SupportFragment;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.mall.BR;
import top.torrovio.mall.R;
import top.torrovio.mall.databinding.MallHomeBinding;
import top.torrovio.mall.viewmodel.HomeViewModel;

public class HomeFragment extends BaseSupportFragment<MallHomeBinding, HomeViewModel> {

    /**
     * Slot 0 holds the index page and slot 1 the order page, in the same order as the tabs built
     * in setupUI.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_home;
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
    }

    @Override
    protected void setupUI() {
        String[] mallTab = ResourceUtil.getStringArray(R.array.mall_tab);
        // These icon arrays run parallel to mallTab, so entry i of each array belongs to tab i.
        int[] mallTabSelectedIcon = new int[]{R.drawable.mall_home_selected, R.drawable.mall_order_select};
        int[] mallTabUnSelectedIcon = new int[]{R.drawable.mall_home_unselected, R.drawable.mall_order_unselected};
        mBinding.bottomNavigation.addItems(mallTab, mallTabSelectedIcon, mallTabUnSelectedIcon);
        mBinding.bottomNavigation.setmBottomNavigationClickListener(position -> {
            // The tab position is used directly as the index into mFragments, so the tab list must
            // not have more than two entries.
            showHideFragment(mFragments[position]);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If an IndexFragment child already exists, for example after the host is recreated from
        // saved state, the existing children are reused instead of being added to the container a
        // second time.
        SupportFragment fragment = findChildFragment(IndexFragment.class);
        if (fragment == null) {
            mFragments[0] = IndexFragment.newInstance();
            mFragments[1] = OrderFragment.newInstance();
            // The 0 makes the first fragment the visible one, and the order page is added but
            // stays hidden until its tab is chosen.
            loadMultipleRootFragment(
                    R.id.fragment_container,
                    0,
                    mFragments[0],
                    mFragments[1]);
        } else {
            mFragments[0] = findChildFragment(IndexFragment.class);
            mFragments[1] = findChildFragment(OrderFragment.class);
        }
        setSwipeBackEnable(false);
    }
}
