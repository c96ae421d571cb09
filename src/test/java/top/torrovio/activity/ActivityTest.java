/*
 * Robolectric tests drive the community-activity screens against the test server and check both
 * what the screens show and what the server has stored. A @Before method logs in as user 1 and
 * chooses community 1 before each test. Each test opens CommunityActivity through an ARouter route
 * that names the fragment to show and an id. It then clicks real views and reads server state,
 * such as comments, praisedBy lists, enrolments and counters on the "activities" array. The
 * helpers open the screen, read a LikeView's count, confirm the latest dialog, send text through a
 * CommentView and post an enrolment straight to the API.
 */
package top.torrovio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.plattysoft.leonids.LikeView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.activity.api.ActivityApi;
import top.torrovio.activity.entity.ActivityMessageDetailsEntity;
import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.activity.entity.CommActivityMessageEntity;
import top.torrovio.activity.entity.ReviewEntity;
import top.torrovio.activity.subfragment.CommReplyDetailsFragment;
import top.torrovio.activity.subfragment.CommunityListFragment;
import top.torrovio.activity.subfragment.CommunityParticipateFragment;
import top.torrovio.activity.subfragment.MyActivityDetailPage;
import top.torrovio.activity.subfragment.MyActivityPage;
import top.torrovio.activity.subfragment.WonderfulReviewFragment;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.server.LoginApiHandler;

/** Community activities: detail, comment thread, enrolment, my enrolments, past highlights. */
public class ActivityTest extends AppTestBase {

    /**
     * Logs in with a fresh token for user 1. The server's login answer is round-tripped through
     * Gson into a UserInfoEntity, so the account service holds the same typed object the app
     * builds from JSON. The "is_bind" preference is then stored as true.
     */
    @Before
    public void loginInSunshineGarden() {
        String token = server.login.issueToken(1);
        ServiceFactory.getInstance().getAccountService().login(1, token);
        // what the login screen keeps of the login's answer
        ServiceFactory.getInstance().getAccountService().setUserInfoEntity(new Gson().fromJson(
                new Gson().toJson(LoginApiHandler.userInfo(server.login.userById(1), token)), UserInfoEntity.class));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
    }

    /**
     * Routes to CommunityActivity with the fragment name, the id and from=1, takes the activity
     * that the route started, and then idles 1000 ms so that the fragment's first requests have
     * answered before the caller reads views.
     */
    private CommunityActivity open(String fragment, int id) throws Exception {
        ARouter.getInstance().build("/activity/CommunityActivity").withString("fragment", fragment).withInt("id", id).withInt("from", 1).navigation();
        CommunityActivity activity = next();
        idle(1000);
        return activity;
    }

    /**
     * A LikeView keeps its count text in its second child, index 1, so this reads the number shown
     * beside the icon.
     */
    private static String likes(LikeView like) {
        return ((TextView) like.getChildAt(1)).getText().toString();
    }

    /**
     * Presses the right-hand button of the most recently shown dialog, which these tests use to
     * confirm a deletion, and then waits for the resulting request and refresh.
     */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(top.torrovio.foundation.R.id.dialog_right));
        idle(1000);
    }

    /**
     * A CommentView holds its EditText at child 0 and its send button at child 1. The text is
     * typed in, sent, and given 1000 ms to reach the server and refresh the list.
     */
    private static void send(top.torrovio.foundation.widget.CommentView input, String text) {
        ((EditText) input.getChildAt(0)).setText(text);
        click(input.getChildAt(1));
        idle(1000);
    }

    /**
     * Posts an enrolment straight to the API for community 1, bypassing the form, and blocks for
     * the first response, returning only its code. The tests expect 200 when the enrolment is
     * accepted and 400 when it is refused.
     */
    private int enrol(int activityId, int people) {
        return NetWorkManager.getInstance().getApiService(ActivityApi.class).saveEnroll(ParamsBuilder.builder()
                .put("activityId", activityId).put("communityId", 1).put("enrollNum", people).put("enrollRemark", "")
                .put("hasChild", false).put("name", "张三").put("phone", "13800000001").buildBody()).blockingFirst().getCode();
    }

    @Test
    public void detailLikeCommentDeleteAndShare() throws Exception {
        CommunityActivityFragment detail = top(open("CommunityActivityFragment", 1));
        assertTrue(texts(detail.getView()).contains("社区亲子运动会"));
        assertEquals("立即报名", detail.mBinding.commitBtn.getText().toString());
        assertEquals("活动小区：阳光花园、翠湖小区", detail.mBinding.activityCommunity.getLeftString());
        // The detail request is expected to leave the first activity's stored viewNum at 121.
        assertEquals(121, server.data.getAsJsonArray("activities").get(0).getAsJsonObject().get("viewNum").getAsInt());
        RecyclerAdapterView comments = new RecyclerAdapterView(detail.mBinding.recycleView);
        List<CommActivityMessageEntity> items = comments.items();
        assertEquals("几点开始签到？", items.get(0).getContent());
        // The first comment row shows its reply count, and its thread is the one opened in the
        // next test.
        assertTrue(texts(comments.view(0)).contains("1条回复"));

        click(detail.mBinding.like);
        // A single click on the detail's like updates the shown count to 9.
        assertEquals("9", likes(detail.mBinding.like));
        LikeView commentLike = comments.view(1).findViewById(R.id.message_details_item_like);
        click(commentLike);
        // A like on the second comment row leaves the first stored comment's praisedBy list empty.
        assertEquals(0, server.activity.comments().get(0).getAsJsonObject().getAsJsonArray("praisedBy").size());

        click(detail.mBinding.leaveMessage);
        // Sending a single space is refused on the client with a toast, so the server still holds
        // its 3 comments, as checked next.
        send(detail.mBinding.commentDialog, " ");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.activity.comments().size());
        send(detail.mBinding.commentDialog, "我报名了");
        // A new comment goes to the top of the list, index 0. The on-screen counter reads 3 while
        // the server's comment array grows to 4.
        assertEquals("我报名了", comments.<CommActivityMessageEntity>items().get(0).getContent());
        assertEquals("3", detail.mBinding.leaveMessageText.getText().toString());
        assertEquals(4, server.activity.comments().size());

        click(comments.view(0).findViewById(R.id.message_del));
        confirmDialog();
        assertEquals(2, comments.items().size());
        // Deleting removes the row from the list, but the server keeps the fourth entry and only
        // adds a "deleted" field to it.
        assertTrue(server.activity.comments().get(3).getAsJsonObject().has("deleted"));

        // The title bar is the last child of the fragment root and its action group is that bar's
        // last child, so child 0 of the actions is the share button whose sheet lists the "好友"
        // option.
        ViewGroup titleBar = (ViewGroup) detail.mBinding.fragmentRoot.getChildAt(detail.mBinding.fragmentRoot.getChildCount() - 1);
        ViewGroup actions = (ViewGroup) titleBar.getChildAt(titleBar.getChildCount() - 1);
        click(actions.getChildAt(0));
        idle(1000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("好友"));
    }

    @Test
    public void commentThreadReplyLikeAndDeleteRefreshesTheDetail() throws Exception {
        CommunityActivity activity = open("CommunityActivityFragment", 1);
        CommunityActivityFragment detail = top(activity);
        RecyclerAdapterView comments = new RecyclerAdapterView(detail.mBinding.recycleView);
        // Tapping the reply-count view of the first comment pushes CommReplyDetailsFragment for
        // that comment onto the same activity.
        click(comments.view(0).findViewById(R.id.message_replynum));
        idle(1000);
        CommReplyDetailsFragment thread = top(activity);
        assertTrue(texts(thread.getView()).contains("几点开始签到？"));
        RecyclerAdapterView replies = new RecyclerAdapterView(thread.mBinding.messageReplyRecyclerView);
        assertEquals("八点半签到", replies.<ActivityMessageDetailsEntity>items().get(0).getCommentContent());

        send(thread.mBinding.messageCommentview, "收到，谢谢");
        assertEquals("收到，谢谢", replies.<ActivityMessageDetailsEntity>items().get(0).getCommentContent());
        // The reply is stored as the server's fourth comment, with replyCommentId 2 pointing at
        // the opened comment.
        assertEquals(2, server.activity.comments().get(3).getAsJsonObject().get("replyCommentId").getAsInt());
        click(thread.mBinding.messageReplyLikeView);
        // The like in the thread header lands on the second stored comment, index 1, so that entry
        // is the one this thread opened.
        assertEquals(1, server.activity.comments().get(1).getAsJsonObject().getAsJsonArray("praisedBy").size());

        click(thread.mBinding.messageDel);
        confirmDialog();
        // Deleting the head comment pops the thread and returns to the same detail fragment
        // instance. The following idle lets that fragment reload its list, which then holds one
        // comment.
        assertSame(detail, top(activity));
        idle(1000);
        assertEquals(1, comments.items().size());
        assertEquals("孩子很期待！", comments.<CommActivityMessageEntity>items().get(0).getContent());
        // the reloaded detail keeps one 展开 toggle
        assertEquals(1, java.util.Collections.frequency(texts(detail.getView()), "展开"));

        // Opening the thread page directly for comment 1 shows that comment. Its delete control is
        // INVISIBLE rather than GONE, so it still takes up its place in the layout.
        thread = top(open("CommReplyDetailsFragment", 1));
        assertTrue(texts(thread.getView()).contains("孩子很期待！"));
        assertEquals(View.INVISIBLE, thread.mBinding.messageDel.getVisibility());
    }

    @Test
    public void enrolThroughTheFormIntoMyEnrolments() throws Exception {
        CommunityActivity activity = open("CommunityActivityFragment", 1);
        CommunityActivityFragment detail = top(activity);
        click(detail.mBinding.commitBtn);
        idle(1000);
        CommunityParticipateFragment form = top(activity);
        // The community field opens a picker fragment. Clicking row 1 and committing returns to
        // the form with the second community, "翠湖小区", filled in.
        click(form.mBinding.communityValue);
        CommunityListFragment communities = top(activity);
        new RecyclerAdapterView(communities.mBinding.houseList).click(1);
        click(communities.mBinding.commit);
        form = top(activity);
        assertEquals("翠湖小区", form.mBinding.communityValue.getText().toString());
        form.mBinding.nameValue.setText("张三");
        form.mBinding.phoneValue.setText("13800000001");
        form.mBinding.peopleValue.setText("2");
        // Submitting the form replaces it with MyActivityPage. The extra idle gives that page's
        // own list request time to answer.
        click(form.mBinding.commit);
        idle(1000);
        MyActivityPage mine = top(activity);
        idle(1000);
        List<CommActivityEntity> list = new RecyclerAdapterView(mine.mBinding.activityRecycle).items();
        assertEquals("社区亲子运动会", list.get(0).getTitle());
        assertEquals("翠湖小区", list.get(0).getCommunityName());
        // Enrolling 2 people leaves the activity's enrollNum at 8, and the stored enrolment
        // carries communityId 2 from the picker rather than the chosen community 1.
        assertEquals(8, server.data.getAsJsonArray("activities").get(0).getAsJsonObject().get("enrollNum").getAsInt());
        assertEquals(2, server.activity.enrolments.get(0).get("communityId").getAsInt());
    }

    @Test
    public void fullOrEndedActivitiesRefuseEnrolment() throws Exception {
        CommunityActivity activity = open("CommunityActivityFragment", 2);
        CommunityActivityFragment detail = top(activity);
        // Activity 2's button reads "名额已满", and clicking it pushes no form. The API refuses the
        // same activity on its own, so the check holds on the server as well as in the UI.
        assertEquals("名额已满", detail.mBinding.commitBtn.getText().toString());
        click(detail.mBinding.commitBtn);
        assertSame(detail, top(activity));
        assertEquals(400, enrol(2, 1));

        detail = top(open("CommunityActivityFragment", 3));
        assertEquals("活动已结束", detail.mBinding.commitBtn.getText().toString());
        assertEquals(400, enrol(3, 1));

        // For activity 1, 5 people are refused and 4 accepted, and only the accepted one is
        // recorded. After it the stored activityType is 6, and the reopened detail's button reads
        // "已报名".
        assertEquals(400, enrol(1, 5));
        assertEquals(200, enrol(1, 4));
        assertEquals(6, server.data.getAsJsonArray("activities").get(0).getAsJsonObject().get("activityType").getAsInt());
        assertTrue(server.activity.enrolments.size() == 1);
        detail = top(open("CommunityActivityFragment", 1));
        assertEquals("已报名", detail.mBinding.commitBtn.getText().toString());
    }

    @Test
    public void myEnrolmentsAndTheirDetail() throws Exception {
        // The enrolment is made through the API before the page opens, so "MyActivityPage" (id 0)
        // lists it on its first load.
        assertEquals(200, enrol(1, 3));
        CommunityActivity activity = open("MyActivityPage", 0);
        MyActivityPage mine = top(activity);
        RecyclerAdapterView list = new RecyclerAdapterView(mine.mBinding.activityRecycle);
        assertTrue(texts(list.view(0)).contains("社区亲子运动会"));
        list.click(0);
        idle(1000);
        MyActivityDetailPage page = top(activity);
        List<String> shown = texts(page.getView());
        // The detail page shows the enrolment's name and the community it was made in. The message
        // carries the whole text list so that a failure shows what was on screen.
        assertTrue(shown.toString(), shown.contains("张三") && shown.contains("阳光花园"));

        // Opening the detail page by route with id 1 reaches the same enrolment without going
        // through the list.
        page = top(open("MyActivityDetailPage", 1));
        assertTrue(texts(page.getView()).contains("13800000001"));
    }

    @Test
    public void pastHighlightsOpenInTheWebContainer() throws Exception {
        // Past highlights hold a single entry. Clicking it starts an intent whose "url" extra is
        // the review's link and whose "webViewTitle" extra is not empty.
        WonderfulReviewFragment review = top(open("WonderfulReviewFragment", 0));
        RecyclerAdapterView list = new RecyclerAdapterView(review.mBinding.recycleView);
        assertEquals(1, list.items().size());
        assertEquals("中秋游园会回顾", list.<ReviewEntity>items().get(0).getTitle());
        list.click(0);
        Intent web = nextIntent();
        assertNotNull(web);
        assertEquals("https://www.example.com/review/1", web.getStringExtra("url"));
        assertFalse(web.getStringExtra("webViewTitle").isEmpty());
    }
}
