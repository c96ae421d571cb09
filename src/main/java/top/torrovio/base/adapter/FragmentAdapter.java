/*
 * Pairs each added Fragment with a page title in two parallel lists, so a ViewPager reads page
 * count, page content and tab title by the same index.
 */
package top.torrovio.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的页面适配器，每页一个 Fragment 和它的标题
 */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    /**
     * addFragment appends to this list and to mTitles together, so index i in both lists always
     * refers to the same page.
     */
    private final List<T> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(T fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public T getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
