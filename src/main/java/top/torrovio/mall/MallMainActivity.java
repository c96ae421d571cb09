/*
 * Hosts the mall screens in a single container and picks the first fragment from the launch
 * extras: ShopDetailsFragment when fragment names it, otherwise HomeFragment. Activity results are
 * forwarded to the fragment on top.
 */
package top.torrovio.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.mall.subfragment.HomeFragment;
import top.torrovio.mall.subfragment.ShopDetailsFragment;

/**
 * @Description: 商城模块主Activity
 */
public class MallMainActivity extends BaseSupportActivity {

  public String fragment;

  public int businessId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mall_main);
    // Injection has to run before the checks below, because they read fragment and businessId.
    ARouter.getInstance().inject(this);

    // Returning here on recreation means a root fragment is loaded only when the activity is first
    // created.
    if (savedInstanceState != null) {
      return;
    }
    if (!TextUtils.isEmpty(fragment)) {
      // Any non-empty name other than ShopDetailsFragment falls back to HomeFragment, the same as
      // having no name at all.
      if ("ShopDetailsFragment".equals(fragment)) {
        loadRootFragment(R.id.container, ShopDetailsFragment.newInstance(businessId));
      } else {
        loadRootFragment(R.id.container, HomeFragment.newInstance());
      }
    } else {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result's extras are passed on as a Bundle, or as null when no Intent came back.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
