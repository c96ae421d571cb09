/*
 * Hosts the message screens in one container. On creation it loads NoticeFragment,
 * SystemMessageDetailsFragment or MessageMainModuleFragment as the root, chosen by the fragment
 * extra that ARouter injects. Later intents switch to another screen or refresh the one that is
 * visible.
 */
package top.torrovio.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;
import top.torrovio.message.subfragment.NoticeFragment;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;

public class MainActivity extends BaseSupportActivity {

  public String fragment;

  public int page = 0;

  public int id;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.message_main);
    // Must run before the fragment choice below, which reads the fields this call fills.
    ARouter.getInstance().inject(this);

    AndroidBug5497Workaround.assistActivity(this, BaseApp.getInstance().statusBarHeight);

    if ("NoticeFragment".equals(fragment)) {
      // The findFragment check skips loading a second root when one already exists, as after the
      // activity is recreated from savedInstanceState.
      if (findFragment(NoticeFragment.class) == null) {
        loadRootFragment(R.id.fl_container, NoticeFragment.newInstance());
      }
    } else if ("SystemMessageDetailsFragment".equals(fragment)) {
      if (findFragment(SystemMessageDetailsFragment.class) == null) {
        loadRootFragment(R.id.fl_container, SystemMessageDetailsFragment.newInstance(id));
      }
    } else {
      if (findFragment(MessageMainModuleFragment.class) == null) {
        loadRootFragment(R.id.fl_container, MessageMainModuleFragment.newInstance(page));
      }
    }
  }

  @Override
  protected int getInterceptKeyBoard(MotionEvent ev) {
    // Casts the top fragment to BaseSupportFragment, so every fragment started here must extend
    // it.
    return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(ev);
  }

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    if (intent == null || intent.getExtras() == null) {
      return;
    }
    Bundle bundle = intent.getExtras();
    // -1 marks a missing page; only 1 and 2 act, and any other value leaves the screen as it is.
    int newPage = bundle.getInt("page", -1);
    if (newPage == 1) {
      if (getTopFragment() instanceof MessageMainModuleFragment) {
        ((MessageMainModuleFragment) getTopFragment()).updatePage(newPage);
      } else {
        start(MessageMainModuleFragment.newInstance(newPage));
      }
    }
    if (newPage == 2) {
      String fragmentPath = bundle.getString("fragment");
      // A missing id reads as 0, which passes the id > -1 check.
      int id = bundle.getInt("id");
      // 268435456 is the launch mode passed to start()
      if ("SystemMessageDetailsFragment".equals(fragmentPath) && id > -1) {
        start(SystemMessageDetailsFragment.newInstance(id), 268435456);
      } else {
        // Refreshes a notice list that is already visible instead of stacking another one on top.
        if (getTopFragment() instanceof NoticeFragment) {
          ((NoticeFragment) getTopFragment()).onRefresh();
        } else {
          start(NoticeFragment.newInstance(), 268435456);
        }
      }
    }
  }
}
