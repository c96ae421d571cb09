/*
 * Hosts the three bottom tabs (home, all services and mine) and switches between them by showing
 * one child and hiding the rest. onActivityCreated either creates the three children and loads
 * them as roots with the first shown, or, when a HomeFragment child already exists, looks the
 * existing ones up, so tabs are not added twice. Child pages call startBrotherFragment to open
 * pages on this fragment's stack, and fragment results that reach this page are passed on to the
 * mine tab.
 */
package top.torrovio.housekeeping.subfragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import me.yokeyword.fragmentation.SupportFragment;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.housekeeping.BR;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.databinding.HousekeepingFragmentMainBinding;
import top.torrovio.housekeeping.viewmodel.MainViewModule;

public class MainFragment extends BaseSupportFragment<HousekeepingFragmentMainBinding, MainViewModule> {
    /**
     * Indexed by bottom navigation position, so index 0 is home, 1 all services and 2 mine, in the
     * same order as the titles and icons in setupUI.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.housekeeping_fragment_main;
    }

    @Override
    protected void setupUI() {
        String[] titleArr = {ResourceUtil.getString(R.string.housekeeping_home), getString(R.string.housekeeping_all), getString(R.string.housekeeping_mine)};
        int[] selectedIcons = {R.drawable.housekeeping_home_selected, R.drawable.housekeeping_all_selected, R.drawable.housekeeping_mine_selected};
        int[] unSelectedIcons = {R.drawable.housekeeping_home_unselected, R.drawable.housekeeping_all_unselected, R.drawable.housekeeping_mine_unselected};
        // The three arrays are matched by index, so the title, selected icon and unselected icon
        // for a tab must sit at the same position.
        mBinding.bottomNavigation.addItems(titleArr, selectedIcons, unSelectedIcons);
        // Shows the fragment at the tapped position and hides the others; this depends on
        // mFragments being filled in onActivityCreated.
        mBinding.bottomNavigation.setmBottomNavigationClickListener(position -> showHideFragment(mFragments[position]));
        // Marks the first tab as selected, matching the child shown first by
        // loadMultipleRootFragment.
        mBinding.bottomNavigation.changeItemStatus(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        HomeFragment homeFragment = findChildFragment(HomeFragment.class);
        // An existing HomeFragment child means the children were kept from earlier, so they are
        // found and reused rather than created again.
        if (homeFragment == null) {
            mFragments[0] = HomeFragment.newInstance();
            mFragments[1] = ServiceFragment.newInstance();
            mFragments[2] = MineFragment.newInstance();

            // The 0 makes the home tab the visible root; the other two are added hidden.
            loadMultipleRootFragment(R.id.fragment_container, 0, mFragments[0], mFragments[1], mFragments[2]);
        } else {
            mFragments[0] = findChildFragment(HomeFragment.class);
            mFragments[1] = findChildFragment(ServiceFragment.class);
            mFragments[2] = findChildFragment(MineFragment.class);
        }
        // Swipe-back is off here, and the home tab turns it off for itself in its setupUI.
        setSwipeBackEnable(false);
    }

    public void startBrotherFragment(SupportFragment targetFragment) {
        // The page is started from this fragment rather than from a tab, so it opens over the
        // whole tab screen.
        start(targetFragment);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // the activity hands results to this page only; the mine tab pays its orders and waits for the cashier's answer
        mFragments[2].onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getVariable() {
        return BR.mainViewModule;
    }

    @Override
    protected MainViewModule getModel() {
        return new ViewModelProvider(this).get(MainViewModule.class);
    }
}
