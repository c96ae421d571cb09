/*
 * Hosts the inspection module's fragments in one container, choosing the first page from the
 * fragment field and forwarding activity results and touch interception to whichever fragment is
 * on top.
 */
package top.torrovio.propertyinspection;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.propertyinspection.subfragment.PropertyHistoryDetailPage;

/**
 * 工单巡检模块主Activity
 */
public class PropertyInspectionActivity extends BaseSupportActivity {

  public String fragment;

  public int id_2;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.feature_main);
    ARouter.getInstance().inject(this);

    // After recreation the fragment stack already exists, so returning here avoids loading a
    // second root fragment.
    if (savedInstanceState != null) {
      return;
    }
    // A null or unmatched fragment value falls through to HomeFragment; id_2 is used only when
    // opening the history detail page.
    if ("PropertyHistoryDetailPage".equals(fragment)) {
      loadRootFragment(R.id.container, PropertyHistoryDetailPage.newInstance(id_2));
    } else {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Extras are passed as null when no result Intent came back, so the fragment must handle a
    // null bundle.
    getTopFragment().onFragmentResult(requestCode, resultCode,
        data == null ? null : data.getExtras());
  }

  @Override protected int getInterceptKeyBoard(final MotionEvent ev) {
    // The top fragment must be a BaseSupportFragment, otherwise this cast throws.
    return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(ev);
  }
}
