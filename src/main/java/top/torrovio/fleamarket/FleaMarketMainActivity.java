/*
 * Sets the fleamarket_main layout, runs ARouter field injection, and on first creation only loads
 * a new HomeFragment into the container as root. On recreation the restored fragments are kept, so
 * no second HomeFragment is added.
 */
package top.torrovio.fleamarket;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.fleamarket.subfragment.HomeFragment;

public class FleaMarketMainActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fleamarket_main);
        ARouter.getInstance().inject(this);
        if (savedInstanceState != null) {
            return;
        }
        loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
}
