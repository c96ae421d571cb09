/*
 * Hosts the praise module's pages in R.id.container. On a fresh start it reads routed extras and
 * opens either a detail page or the complaint home page. Later intents can push a detail page on
 * top, and activity results are passed to the top fragment.
 */
package top.torrovio.praise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.praise.subfragment.MyPraiseDetailPage;

public class PraiseActivity extends BaseSupportActivity {

  @Autowired
  public String fragment;

  @Autowired(name = "id")
  public int businessId;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.praise_root);

    // Injection must come before the checks below, because they read fragment and businessId from
    // the intent.
    ARouter.getInstance().inject(this);

    // On recreation the method stops here, so no second root fragment is added.
    if (savedInstanceState != null) {
      return;
    }
    if (!TextUtils.isEmpty(fragment)) {
      if ("MyPraiseDetailPage".equals(fragment)) {
        loadRootFragment(R.id.container, MyPraiseDetailPage.newInstance(1, businessId));
      }
      // Any non-empty fragment name returns here, so a name other than MyPraiseDetailPage leaves
      // the container without a root fragment.
      return;
    }

    if (this.findFragment(PraiseComplaintPage.class) == null) {
      loadRootFragment(R.id.container, PraiseComplaintPage.newInstance());
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent == null || intent.getExtras() == null) {
      return;
    }

    Bundle bundle = intent.getExtras();
    String fragment = bundle.getString("fragment");
    // getInt returns 0 when id is absent, and 0 passes the greater-than -1 test below.
    int id = bundle.getInt("id");

    if ("MyPraiseDetailPage".equals(fragment) && id > -1) {
      start(MyPraiseDetailPage.newInstance(1, id), Intent.FLAG_ACTIVITY_NEW_TASK);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes null extras when no result intent came back.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
