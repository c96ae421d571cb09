/*
 * Hosts MyPropertyFragment in the shared feature_main container. The findFragment check stops a
 * second root from being added next to a restored instance after recreation.
 */
package top.torrovio.feature.property;

import android.os.Bundle;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.property.subfragment.MyPropertyFragment;

/**
 * 我的房屋及其成员
 */
public class MyPropertyActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main);
        if (findFragment(MyPropertyFragment.class) == null) {
            loadRootFragment(R.id.container, MyPropertyFragment.newInstance());
        }
    }
}
