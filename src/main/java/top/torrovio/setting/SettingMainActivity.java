/*
 * Hosts the settings screens in R.id.container and picks the first screen from the injected
 * "fragment" extra. An empty value opens HomeFragment, and two exact names open the referrer or
 * personal-info fragment.
 */
package top.torrovio.setting;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.setting.subfragment.HomeFragment;
import top.torrovio.setting.subfragment.PersonInfoFragment;
import top.torrovio.setting.subfragment.ReferrerFragment;

public class SettingMainActivity extends BaseSupportActivity
{
    // Filled from the "fragment" intent extra by the ARouter injector
    public String fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_main);
        // Must run before fragment is read, because this injection is what fills the field.
        ARouter.getInstance().inject(this);
        if (savedInstanceState != null)
        {
            // On recreation the saved state is kept, so no second root fragment is loaded on top
            // of it.
            return;
        }
        if (TextUtils.isEmpty(fragment))
        {
            loadRootFragment(R.id.container, HomeFragment.newInstance());
        } else
        {
            // Any other non-empty name loads nothing and leaves the container empty.
            if (fragment.equals("ReferrerFragment"))
            {
                loadRootFragment(R.id.container, ReferrerFragment.newInstance());
            } else if (fragment.equals("PersonInfoFragment"))
            {
                loadRootFragment(R.id.container, PersonInfoFragment.newInstance());
            }
        }
    }
}
