/*
 * Hosts one root fragment in the container view and picks it from the extras that ARouter injects.
 * CommunityDetailPage is built for the given id when fragment is "CommunityDetailPage"; otherwise
 * CommunityAroundFragment is loaded.
 */
package top.torrovio.communityaround;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.communityaround.subfragment.CommunityDetailPage;

public class CommunityAroundActivity extends BaseSupportActivity {

    public int activityOrCommentId;
    public String fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.communityaround_root);
        // Injection must happen before the checks below, because they read activityOrCommentId and
        // fragment.
        ARouter.getInstance().inject(this);
        // On recreation the saved state restores the fragments, so loading a root again would add
        // a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        // equals is called on the literal, so a null fragment (no extra) falls through to the
        // default page.
        if ("CommunityDetailPage".equals(fragment)) {
            loadRootFragment(R.id.container, CommunityDetailPage.newInstance(activityOrCommentId));
        } else if (findFragment(CommunityAroundFragment.class) == null) {
            loadRootFragment(R.id.container, CommunityAroundFragment.newInstance());
        }
    }
}
