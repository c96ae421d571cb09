/*
 * Hosts the neighbor screens in one container and picks the first fragment from the "fragment"
 * extra, passing ids and images from the intent to it. ARouter injection fills the fields from the
 * intent during onCreate. Keyboard-intercept decisions are delegated to whichever fragment is on
 * top.
 */
package top.torrovio.neighbor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;
import top.torrovio.neighbor.subfragment.AttentionFragment;
import top.torrovio.neighbor.subfragment.ChooseTopicFragment;
import top.torrovio.neighbor.subfragment.HomeFragment;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;
import top.torrovio.neighbor.subfragment.MomentReplyFragment;
import top.torrovio.neighbor.subfragment.MyMomentFragment;
import top.torrovio.neighbor.subfragment.PublishMomentFragment;

public class NeighborMainActivity extends BaseSupportActivity {

  @Autowired
  public String fragment = "";
  @Autowired
  public int from = 0;
  @Autowired
  public int postId;
  @Autowired
  public int commentId;
  @Autowired
  public ArrayList<String> imageList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before the fields are read below; until then they hold their initializers.
    ARouter.getInstance().inject(this);
    setContentView(R.layout.neighbor_main);
    AndroidBug5497Workaround.assistActivity(this, BaseApp.getInstance().statusBarHeight);

    // After recreation the fragment stack is restored, so loading a root again would add a second
    // copy.
    if (savedInstanceState != null) {
      return;
    }
    // A null or empty name opens the home fragment; an unrecognized name loads nothing into the
    // container.
    if (TextUtils.isEmpty(fragment)) {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    } else {
      if (fragment.equals("AttentionFragment")) {
        loadRootFragment(R.id.container, AttentionFragment.newInstance());
      } else if (fragment.equals("MyMomentFragment")) {
        loadRootFragment(R.id.container, MyMomentFragment.newInstance());
      } else if (fragment.equals("MomentDetailsFragment")) {
        loadRootFragment(R.id.container, MomentDetailsFragment.newInstance(postId));
      }else if (fragment.equals("MomentReplyFragment")) {
        loadRootFragment(R.id.container, MomentReplyFragment.newInstance(commentId, from));
      }else if (fragment.equals("ChooseTopicFragment")) {
        loadRootFragment(R.id.container, ChooseTopicFragment.newInstance());
      }else if (fragment.equals("PublishMomentFragment")) {
        if (getIntent() != null) {
          // Reads the list again from the intent, replacing the injected value.
          imageList = getIntent().getStringArrayListExtra("imageList");
        }
        loadRootFragment(R.id.container, PublishMomentFragment.newInstance(imageList));
      }
    }
  }


  @Override
  protected int getInterceptKeyBoard(MotionEvent ev) {
    // Assumes a top fragment exists and extends BaseSupportFragment; otherwise the cast or the
    // call throws.
    return ((BaseSupportFragment) getTopFragment()).getInterceptKeyBoard(ev);
  }

}
