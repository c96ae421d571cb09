/*
 * Hosts the house list screen. It reads communityId and repair_type from the launching intent
 * through ARouter injection and places a MyHousesListPage in the container. It hands every
 * activity result to whichever fragment is on top.
 */
package top.torrovio.feature.houses;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;

public class MyHouseActivity extends BaseSupportActivity {
    @Autowired(name = "communityId")
    public int communityId = -1;

    @Autowired(name = "repair_type")
    public int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main);

        // Injection has to run before newInstance below, otherwise from and communityId still hold
        // their defaults.
        ARouter.getInstance().inject(this);
        MyHousesListPage myHousesListPage = findFragment(MyHousesListPage.class);

        // Loads the root only when no such fragment exists yet, such as after the activity is
        // recreated, so none is added twice.
        if (myHousesListPage == null) {
            loadRootFragment(R.id.container, MyHousesListPage.newInstance(from, communityId));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent reaches the fragment as a null bundle.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }
}
