/*
 * Hosts the housekeeping screens in one container and picks the first page from the injected
 * "fragment" and "id" extras. onCreate loads an order detail page or a service detail page by
 * name, or the main page when no name is given. onNewIntent pushes an order detail page for an
 * intent delivered to the running activity. onActivityResult hands its results to whichever
 * fragment is on top.
 */
package top.torrovio.housekeeping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.housekeeping.subfragment.MainFragment;
import top.torrovio.housekeeping.subfragment.OrderDetailPage;
import top.torrovio.housekeeping.subfragment.ServiceDetailPage;

public class HouseKeepingMainActivity extends BaseSupportActivity {

  public String fragment;
  public int businessId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.housekeeping_root);

    // Injection must happen before the switch below, because it fills fragment and businessId from
    // the intent.
    ARouter.getInstance().inject(this);

    // On recreation the fragment state is restored, so no root fragment is loaded again here.
    if (savedInstanceState != null) {
      return;
    }
    if (!TextUtils.isEmpty(fragment)) {
      switch (fragment) {
        case "OrderDetailPage":
          loadRootFragment(R.id.container, OrderDetailPage.newInstance(businessId));
          break;
        case "ServiceDetailPage":
          loadRootFragment(R.id.container, ServiceDetailPage.newInstance(businessId));
          break;
        // An unrecognised page name loads nothing, leaving the container empty.
        default:
          break;
      }
    } else {
      // This guard keeps a second MainFragment from being added if one is already present.
      if (findFragment(MainFragment.class) == null) {
        loadRootFragment(R.id.container, MainFragment.newInstance());
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null && intent.getExtras() != null) {
      Bundle bundle = intent.getExtras();
      String fragment = bundle.getString("fragment");
      int feedback_id = bundle.getInt("id");
      // Bundle.getInt returns 0 for a missing "id", so the check also passes when no id was sent.
      if ("OrderDetailPage".equals(fragment) && feedback_id > -1) {
        start(OrderDetailPage.newInstance(feedback_id), 268435456);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null result intent is passed on as null extras, so the top fragment must accept a null
    // Bundle.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }

}
