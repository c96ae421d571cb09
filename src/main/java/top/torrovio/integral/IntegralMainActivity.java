/*
 * Hosts this module's screens in one container: an intent id above 0 opens the shop details screen
 * for that id, and any other value opens the home screen.
 */
package top.torrovio.integral;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.integral.subfragment.HomeFragment;
import top.torrovio.integral.subfragment.ShopDetailsFragment;

public class IntegralMainActivity extends BaseSupportActivity {

    // Filled from the "id" intent extra by ARouter injection
    public int id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_main);
        // Injection has to come before the id check below, or that check would only ever see the
        // default 0.
        ARouter.getInstance().inject(this);
        // On recreation the restored fragments are already present, so loading a root fragment
        // again would add a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        if (id > 0) {
            if (findFragment(ShopDetailsFragment.class) == null) {
                loadRootFragment(R.id.container, ShopDetailsFragment.newInstance(id));
            } else {
                showHideFragment(findFragment(ShopDetailsFragment.class));
            }
        } else {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
        }
    }
}
