/*
 * Hosts this module's screens in one activity and picks the root fragment from the injected
 * "fragment" value. onCreate sets the layout and runs injection so that fragment, id_2 and type
 * hold the intent's values. It then loads house details, house center or home. Activity results
 * and keyboard intercept queries go to whichever fragment is on top.
 */
package top.torrovio.rentalandsalescenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;
import top.torrovio.rentalandsalescenter.subfragment.HomeFragment;
import top.torrovio.rentalandsalescenter.subfragment.HouseCenterFragment;
import top.torrovio.rentalandsalescenter.subfragment.HouseDetailsFragment;

public class RentalAndSalesCenterMainActivity extends BaseSupportActivity {

  public String fragment;

  public int id_2;

  /**
   * Stays at SALES_TYPE_CODE when the intent has no "type" extra, because the injector uses the
   * current value as its default.
   */
  public int type = HomeFragment.SALES_TYPE_CODE;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feature_main);

    // Must come before the fragment choice below, which reads the injected fields.
    ARouter.getInstance().inject(this);
    AndroidBug5497Workaround.assistActivity(this, BaseApp.getInstance().statusBarHeight);

    // A recreated activity gets its fragments back from saved state, so loading a root fragment
    // again would add a second one.
    if (savedInstanceState != null) {
      return;
    }
    if ("HouseDetailsFragment".equals(fragment)) {
      loadRootFragment(R.id.container, HouseDetailsFragment.newInstance(id_2, type));
    } else if ("HouseCenterFragment".equals(fragment)) {
      loadRootFragment(R.id.container, HouseCenterFragment.newInstance(type));
    } else {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getTopFragment().onFragmentResult(requestCode, resultCode,
        data == null ? null : data.getExtras());
  }

  @Override protected int getInterceptKeyBoard(final MotionEvent ev) {
    // The top fragment must be a BaseSupportFragment, or the cast throws ClassCastException.
    return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(ev);
  }
}
