/*
 * Hosts one of several community pages chosen by the "fragment" extra. onCreate fills
 * activityOrCommentId, fragment and from through ARouter injection, then loads the matching root
 * fragment, falling back to CommunityActivityFragment for any other or missing value. onNewIntent
 * starts a further page on the existing stack, and keyboard-related touch handling is delegated to
 * whichever fragment is on top.
 */
package top.torrovio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.activity.subfragment.CommReplyDetailsFragment;
import top.torrovio.activity.subfragment.MyActivityDetailPage;
import top.torrovio.activity.subfragment.MyActivityPage;
import top.torrovio.activity.subfragment.WonderfulReviewFragment;
import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.AndroidBug5497Workaround;

public class CommunityActivity extends BaseSupportActivity {

    // filled from the "id" extra
    public int activityOrCommentId;

    public String fragment;

    public int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);
        // Must run before the fragment string is read below; without it the field stays null and
        // every launch falls through to the default page.
        ARouter.getInstance().inject(this);
        if ("MyActivityPage".equals(fragment)) {
            // Skipping the load when the page already exists avoids adding a second copy when the
            // activity is recreated with saved fragments.
            if (findFragment(MyActivityPage.class) == null) {
                loadRootFragment(R.id.container, MyActivityPage.newInstance());
            }
        } else if ("CommReplyDetailsFragment".equals(fragment)) {
            if (findFragment(CommReplyDetailsFragment.class) == null) {
                // Only this page receives from along with the id; the other pages take just the id
                // or nothing.
                loadRootFragment(R.id.container, CommReplyDetailsFragment.newInstance(activityOrCommentId, from));
            } else {
                showHideFragment(findFragment(CommReplyDetailsFragment.class));
            }
        } else if ("MyActivityDetailPage".equals(fragment)) {
            if (findFragment(MyActivityDetailPage.class) == null) {
                loadRootFragment(R.id.container, MyActivityDetailPage.newInstance(activityOrCommentId));
            } else {
                showHideFragment(findFragment(MyActivityDetailPage.class));
            }
        } else if ("WonderfulReviewFragment".equals(fragment)) {
            if (findFragment(WonderfulReviewFragment.class) == null) {
                loadRootFragment(R.id.container, WonderfulReviewFragment.newInstance());
            } else {
                showHideFragment(findFragment(WonderfulReviewFragment.class));
            }
        } else {
            if (findFragment(CommunityActivityFragment.class) == null) {
                loadRootFragment(R.id.container, CommunityActivityFragment.newInstance(activityOrCommentId));
            }
        }

        AndroidBug5497Workaround.assistActivity(this, BaseApp.getInstance().statusBarHeight);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String fragmentStr = bundle.getString("fragment");
            // Bundle.getInt returns 0 when "id" is absent, and 0 passes the > -1 check, so a
            // missing id still opens CommunityActivityFragment with id 0.
            int activityIdStr = bundle.getInt("id");
            if ("CommunityActivityFragment".equals(fragmentStr) && activityIdStr > -1) {
                start(CommunityActivityFragment.newInstance(activityIdStr), 268435456);
            } else if ("MyActivityDetailPage".equals(fragmentStr)) {
                start(MyActivityDetailPage.newInstance(activityIdStr), 268435456);
            }
        }
    }

    @Override
    protected int getInterceptKeyBoard(MotionEvent event) {
        // The top fragment must be a BaseSupportFragment for this cast to succeed; each page then
        // decides the result for the event.
        BaseSupportFragment topFragment = (BaseSupportFragment) getTopFragment();
        return topFragment.getInterceptKeyBoard(event);
    }
}
