/*
 * Shows the video monitor screen, reading routing arguments first and loading the home fragment as
 * the root when no fragment name was passed.
 */
package top.torrovio.videomonitor;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.videomonitor.subfragment.HomeFragment;

public class VideoMonitorMainActivity extends BaseSupportActivity {
    @Autowired
    public String fragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videomonitor_main);
        // Must run before fragment is read below, since the field stays null until injection.
        ARouter.getInstance().inject(this);
        // On recreation the fragment manager restores the earlier fragments, so loading another
        // root would add a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
        }

    }
}
