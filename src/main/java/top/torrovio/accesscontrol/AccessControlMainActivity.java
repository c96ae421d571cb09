/*
 * Hosts the access-control screens and picks the root fragment from route arguments that ARouter
 * injects: bluetooth unlock, visitor history, or the home list by default.
 */
package top.torrovio.accesscontrol;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.accesscontrol.subfragment.BleDoorFragment;
import top.torrovio.accesscontrol.subfragment.HomeFragment;
import top.torrovio.accesscontrol.subfragment.VisitorHistoryFragment;
import top.torrovio.base.activity.BaseSupportActivity;

public class AccessControlMainActivity extends BaseSupportActivity {

    // 直接打开的页面："BleDoorFragment" 蓝牙开门，"VisitorHistoryFragment" 访客记录
    @Autowired
    public String fragment;

    @Autowired
    public String doorType;

    // 选中门禁后的开门方式（0 二维码，1 蓝牙，2 访客）；-1 时弹出选择框
    @Autowired
    public int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accesscontrol_main);
        // Must run before the fields are read; until then fragment is null and position keeps its
        // default of -1.
        ARouter.getInstance().inject(this);

        // If any of the three root fragments is already found, nothing new is loaded, so a second
        // root is not added over it.
        if (findFragment(HomeFragment.class) != null
                || findFragment(BleDoorFragment.class) != null
                || findFragment(VisitorHistoryFragment.class) != null) {
            return;
        }
        if ("BleDoorFragment".equals(fragment)) {
            loadRootFragment(R.id.container, BleDoorFragment.newInstance());
        } else if ("VisitorHistoryFragment".equals(fragment)) {
            loadRootFragment(R.id.container, VisitorHistoryFragment.newInstance());
        } else {
            // Any other value, including null, opens the home list with the injected position.
            loadRootFragment(R.id.container, HomeFragment.newInstance(position));
        }
    }
}
