/*
 * Hosts MainModuleFragment as the single root fragment and resumes JPush when a logged-in user
 * returns. Back presses pop fragments, or at the root require a second press before finishing.
 */
package top.torrovio.mainmodule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.foundation.service.ServiceFactory;

public class MainActivity extends BaseSupportActivity {
    /**
     * Holds the time of the last warning press; starting at 0 means the first press always shows
     * the toast.
     */
    private long exitTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainmodule_activity);
        ARouter.getInstance().inject(this);
        setSwipeBackEnable(false);
        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();
        // After recreation the fragment manager restores the existing root, so one is loaded only
        // when none is found.
        if (findFragment(MainModuleFragment.class) == null) {
            loadRootFragment(R.id.container, MainModuleFragment.newInstance(bundle));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean login = ServiceFactory.getInstance().getAccountService().isLogin();
        // Push is resumed only if it is stopped and a user is logged in; logged out, it stays
        // stopped.
        if (JPushInterface.isPushStopped(getApplicationContext()) && login) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            exit();
        }
    }

    // Exits only on a second back press within two seconds.
    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按返回键退出应用", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            JPushInterface.clearAllNotifications(getApplicationContext());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent still forwards, with a null bundle, to whichever fragment is on top.
        Bundle mBundle = intent != null ? intent.getExtras() : null;
        getTopFragment().onFragmentResult(requestCode, resultCode, mBundle);
    }
}
