/*
 * Hosts the community picker: it injects the "community_name" extra through ARouter, then loads a
 * SearchFragment built with that name as the root fragment.
 */
package top.torrovio.feature.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.search.subfragment.SearchFragment;

/**
 * 选择小区
 */
public class SearchActivity extends BaseSupportActivity {

    @Autowired(name = "community_name")
    public String communityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main);
        // Must run before the fragment is built, since communityName is read just below.
        ARouter.getInstance().inject(this);
        // After recreation the restored SearchFragment is reused, so a second root is never
        // stacked.
        if (findFragment(SearchFragment.class) == null) {
            loadRootFragment(R.id.container, SearchFragment.newInstance(communityName));
        }
    }
}
