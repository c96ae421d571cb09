/*
 * Robolectric tests of the message module: the message centre with its system and interaction
 * tabs, unread badges and read-all, push routing, the notice board, notice detail with its
 * comments, and the comment thread. Setup logs in user 1 in community 1 and loads that user's
 * server profile, so comments sent by the app carry `userId` 1. Screens open through ARouter with
 * "fragment" and "id" extras, and every tap goes through `tap`, which resets the double-click
 * guard so that quick successive taps are not dropped. Assertions check both the UI and the test
 * server's `systemMessages`, `userMessages` and `comments` lists.
 */
package top.torrovio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.foundation.widget.PagerSlidingTabStrip;
import top.torrovio.message.entity.NoticeEntity;
import top.torrovio.message.entity.SystemMessageDetailsEntity;
import top.torrovio.message.subfragment.NoticeFragment;
import top.torrovio.message.subfragment.ReplyDetailsFragment;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;
import top.torrovio.message.subfragment.SystemMessageListFragment;
import top.torrovio.message.subfragment.NoticeMessageListFragment;

/** Message centre (system and interaction messages, badges, read state), notice board, notice detail and comments, comment thread. */
public class MessageTest extends AppTestBase {

    @Before
    public void loginAsZhangSanInYangGuang() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
        // The account service's user info is parsed from the server's stored record for that phone
        // number, so that the app's current user matches the server's user 1.
        ServiceFactory.getInstance().getAccountService().setUserInfoEntity(
                new com.google.gson.Gson().fromJson(server.login.users.get("13800000001"), top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity.class));
    }

    private MainActivity open(String fragment, int id) throws Exception {
        // A null fragment extra opens the message centre, while a fragment name such as
        // "SystemMessageDetailsFragment" together with an id opens that screen for that record.
        ARouter.getInstance().build("/message/MainActivity").withString("fragment", fragment).withInt("id", id).navigation();
        MainActivity activity = next();
        idle(1000);
        return activity;
    }

    /** A user's tap after a pause: the app's double-tap guard is set back instead of waiting out its 800 ms. */
    private static void tap(View view) throws Exception {
        // `setLong` with a null target works only because `lastClickTime` is static. If the field
        // is renamed, `getDeclaredField` throws `NoSuchFieldException` and every test that taps
        // fails.
        java.lang.reflect.Field last = top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        view.performClick();
        idle(300);
    }

    private static boolean badge(MessageMainModuleFragment centre, int tab) {
        PagerSlidingTabStrip tabs = centre.mBinding.tabs;
        // Each tab in the strip's container is a group whose second child is the unread dot; the
        // tab counts as badged only while that dot is visible.
        return ((ViewGroup) tabs.getTabsContainer().getChildAt(tab)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /**
     * Searches depth-first, returning the first `CommentView` met in pre-order, or null if the
     * tree under `root` has none.
     */
    private static CommentView commentView(View root) {
        if (root instanceof CommentView) {
            return (CommentView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CommentView found = commentView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the comment bar of the screen on top and presses 发送. */
    private static void send(MainActivity activity, String content) throws Exception {
        // Relies on the bar's layout: child 0 is the text field and child 1 the send button. If no
        // `CommentView` exists on the top screen, `bar` is null and this throws.
        CommentView bar = commentView(top(activity).getView());
        ((EditText) bar.getChildAt(0)).setText(content);
        tap(bar.getChildAt(1));
        idle(500);
    }

    private JsonObject comment(int id) {
        // A linear scan over the server's comments; it returns null for an unknown id, so a caller
        // that chains `.get` on the result throws.
        for (JsonObject c : server.message.comments) {
            if (c.get("commentId").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    private JsonObject lastComment() {
        // Relies on the server appending new comments at the end of its list. It throws if the
        // list is empty.
        return server.message.comments.get(server.message.comments.size() - 1);
    }

    @Test
    public void systemMessageIsReadAndOpensItsNotice() throws Exception {
        MainActivity activity = open(null, 0);
        MessageMainModuleFragment centre = top(activity);
        assertEquals(0, centre.mBinding.pager.getCurrentItem());
        // Both tabs start badged. In the first row, tapping the card marks `systemMessages` entry
        // 1 read, so the list shows the stored entries in a different order from the server list.
        assertTrue(badge(centre, 0));
        assertTrue(badge(centre, 1));
        SystemMessageListFragment system = centre.mSystemMessageListFragment;
        RecyclerAdapterView list = new RecyclerAdapterView(system.mBinding.messageRecyclerView);
        assertEquals(2, list.items().size());
        assertEquals("【通知公告】停水通知", ((TextView) list.view(0).findViewById(R.id.message_title)).getText().toString());

        tap(list.view(0).findViewById(R.id.cardView));
        idle(500);
        assertTrue(server.message.systemMessages.get(1).get("isRead").getAsBoolean());
        assertFalse(badge(centre, 0));
        SystemMessageDetailsFragment notice = top(activity);
        // The detail opened from the message shows 13 in `messageTextview10`; the notice board
        // test reaches the same value by another route.
        assertEquals("13", notice.mBinding.messageTextview10.getText().toString());
    }

    @Test
    public void interactionMessageIsReadAndOpensTheCommentThread() throws Exception {
        MainActivity activity = open(null, 0);
        MessageMainModuleFragment centre = top(activity);
        // Switching to the interaction tab loads one reply message. Tapping it sets `readStatus`,
        // clears that tab's badge and opens the thread of the original comment.
        tap(centre.mBinding.tabs.getTabsContainer().getChildAt(1));
        idle(1000);
        NoticeMessageListFragment interaction = centre.mNoticeMessageListFragment;
        RecyclerAdapterView list = new RecyclerAdapterView(interaction.mBinding.messageRecyclerView);
        assertEquals(1, list.items().size());
        List<String> row = texts(list.view(0));
        assertTrue(row.toString(), row.contains("李四回复了你"));
        assertTrue(row.contains("下午五点恢复。"));

        tap(list.view(0));
        idle(500);
        assertTrue(server.message.userMessages.get(0).get("readStatus").getAsBoolean());
        assertFalse(badge(centre, 1));
        ReplyDetailsFragment thread = top(activity);
        assertEquals("什么时候恢复供水？", thread.mBinding.messageContent.getText().toString());
    }

    @Test
    public void readAllClearsTheTabsBadgeOnly() throws Exception {
        MainActivity activity = open(null, 0);
        MessageMainModuleFragment centre = top(activity);
        tap(find(activity.getWindow().getDecorView(), "全部已读"));
        idle(500);
        for (JsonObject m : server.message.systemMessages) {
            // Each message must be read exactly when it belongs to user 1, so read-all leaves
            // other users' messages unread.
            assertEquals(m.get("userId").getAsInt() == 1, m.get("isRead").getAsBoolean());
        }
        assertFalse(badge(centre, 0));
        // Read-all acts only on the system tab: the interaction badge stays, and the read-all
        // control goes away, after which `find` returns null.
        assertTrue(badge(centre, 1));
        assertEquals(null, find(activity.getWindow().getDecorView(), "全部已读"));
    }

    @Test
    public void aSystemMessagePushOpensTheSystemTab() throws Exception {
        // A push payload with `sysMsgType` "1" launches the message screen on the system tab with
        // its two messages.
        top.torrovio.feature.push.PushManager.getInstance().jump(app, "{\"sysMsgType\":\"1\"}");
        MainActivity activity = next();
        idle(1000);
        MessageMainModuleFragment centre = top(activity);
        assertEquals(0, centre.mBinding.pager.getCurrentItem());
        assertEquals(2, new RecyclerAdapterView(centre.mSystemMessageListFragment.mBinding.messageRecyclerView).items().size());
    }

    /** A system message of the given type, or an interaction message of the given business and jump type, as the user's only one. */
    private void onlyMessage(int tab, String[] row) {
        // Replaces the whole list for that tab with a single message with id 100, already read, so
        // that only routing is exercised. A system message's url points at the test server's
        // "page", which the web container row checks.
        JsonObject m = new JsonObject();
        m.addProperty("userId", 1);
        m.addProperty("businessId", 1);
        if (tab == 0) {
            m.addProperty("id", 100);
            m.addProperty("isRead", true);
            m.addProperty("msgType", Integer.parseInt(row[0]));
            m.addProperty("msgTypeName", "类型" + row[0]);
            m.addProperty("url", server.url() + "page");
            m.addProperty("title", "标题");
            m.addProperty("content", "内容");
            m.addProperty("ctDate", "2026-12-10 09:00");
            server.message.systemMessages.clear();
            server.message.systemMessages.add(m);
        } else {
            m.addProperty("msgId", 100);
            m.addProperty("readStatus", true);
            m.addProperty("businessType", Integer.parseInt(row[0]));
            m.addProperty("jumpType", Integer.parseInt(row[1]));
            m.addProperty("baseCommentId", 1);
            m.addProperty("commentId", 2);
            m.addProperty("type", 4);
            m.addProperty("sendUserId", 2);
            m.addProperty("sendContent", "回复");
            m.addProperty("orgContent", "原评论");
            m.addProperty("ctDateStr", "2026-12-10 10:20");
            server.message.userMessages.clear();
            server.message.userMessages.add(m);
        }
    }

    /**
     * Each row installs a single message, refreshes the list, taps the row, and then checks where
     * the app went. A path starting with "/" must start that route's activity with the given
     * "fragment" extra; any other value names a fragment that must now sit on top of this
     * activity.
     */
    @Test
    public void messageTypeRoutingTable() throws Exception {
        // a system message's msgType -> the activity (or this screen's fragment) it opens, the "fragment" extra
        String[][] system = {
                {"1", SystemMessageDetailsFragment.class.getName(), null},
                {"2", "/activity/CommunityActivity", "CommunityActivityFragment"},
                {"3", "/feature/WebContainerActivity", null},
                {"4", "/survey/SurveyMainActivity", "TipAnswerFragment"},
                {"5", "/activity/CommunityActivity", "MyActivityDetailPage"},
                {"6", "/propertypayment/PropertyPaymentMainActivity", "BillHistoryDetailsFragment"},
                {"7", "/reportrepair/ReportRepairActivity", null},
                {"8", "/praise/PraiseActivity", "MyPraiseDetailPage"},
                {"9", "/propertyinspection/PropertyInspectionActivity", "PropertyHistoryDetailPage"},
                {"10", "/housekeeping/HouseKeepingMainActivity", "OrderDetailPage"},
                {"11", "/storedvalue/StoredValueMainActivity", null},
        };
        // an interaction message's businessType and jumpType -> where it goes
        String[][] interaction = {
                {"2", "1", SystemMessageDetailsFragment.class.getName(), null},
                {"2", "2", ReplyDetailsFragment.class.getName(), null},
                {"3", "1", "/neighbor/NeighborMainActivity", "MomentDetailsFragment"},
                {"3", "2", "/neighbor/NeighborMainActivity", "MomentReplyFragment"},
                {"4", "1", "/activity/CommunityActivity", "CommunityActivityFragment"},
                {"4", "2", "/activity/CommunityActivity", "CommReplyDetailsFragment"},
        };
        MainActivity activity = open(null, 0);
        MessageMainModuleFragment centre = top(activity);
        for (int tab = 0; tab < 2; tab++) {
            if (tab == 1) {
                // The interaction tab is selected once, before its rows, and stays selected for
                // all of them.
                tap(centre.mBinding.tabs.getTabsContainer().getChildAt(1));
            }
            for (String[] row : tab == 0 ? system : interaction) {
                String label = tab + ":" + String.join("/", row);
                onlyMessage(tab, row);
                top.torrovio.base.fragment.SmartRefreshCommonFragment list = tab == 0 ? centre.mSystemMessageListFragment : centre.mNoticeMessageListFragment;
                // `onRefresh` makes the list fetch the message that `onlyMessage` has just put on
                // the server.
                list.onRefresh();
                idle(300);
                View item = new RecyclerAdapterView(tab == 0 ? centre.mSystemMessageListFragment.mBinding.messageRecyclerView
                        : centre.mNoticeMessageListFragment.mBinding.messageRecyclerView).view(0);
                tap(tab == 0 ? item.findViewById(R.id.cardView) : item);
                // The destination and the extra are the last two columns whatever the row width (3
                // for system rows, 4 for interaction rows). For example,
                // {"3","2","/neighbor/NeighborMainActivity","MomentReplyFragment"} gives that path
                // and that extra.
                String where = row[row.length - 2];
                String extra = row[row.length - 1];
                if (where.startsWith("/")) {
                    Intent started = nextIntent();
                    assertNotNull(label, started);
                    com.alibaba.android.arouter.facade.Postcard route = ARouter.getInstance().build(where);
                    // `LogisticsCenter.completion` fills the postcard's destination class from
                    // ARouter's route table, so the path can be compared with the started intent's
                    // component.
                    com.alibaba.android.arouter.core.LogisticsCenter.completion(route);
                    assertEquals(label, route.getDestination().getName(), started.getComponent().getClassName());
                    assertEquals(label, extra, started.getStringExtra("fragment"));
                    // Only the web container row expects a "url" extra, equal to the server url
                    // plus "page"; every other route must carry none.
                    assertEquals(label, where.equals("/feature/WebContainerActivity") ? server.url() + "page" : null, started.getStringExtra("url"));
                } else {
                    assertEquals(label, where, top(activity).getClass().getName());
                    // Pressing back pops the in-screen detail, so that the next row's tap lands on
                    // the list again.
                    activity.onBackPressed();
                    idle(300);
                }
            }
        }
    }

    @Test
    public void noticeBoardListsTheCommunitysNoticesAndOpensOne() throws Exception {
        MainActivity activity = open("NoticeFragment", 0);
        NoticeFragment board = top(activity);
        RecyclerAdapterView list = new RecyclerAdapterView(board.mBinding.noticeRecyclerView);
        List<String> titles = new ArrayList<>();
        for (Object item : list.items()) {
            titles.add(((NoticeEntity) item).getTitle());
        }
        // The board lists the community's notices in server order, and its second row opens the
        // same detail the system message opened.
        assertEquals(List.of("冬季供暖通知", "停水通知"), titles);
        tap(list.view(1));
        idle(1000);
        SystemMessageDetailsFragment detail = top(activity);
        assertEquals("13", detail.mBinding.messageTextview10.getText().toString());
    }

    @Test
    public void noticeDetailShowsTheNoticeAndItsCommentsWhichTheUserPublishesRepliesLikesDeletes() throws Exception {
        MainActivity activity = open("SystemMessageDetailsFragment", 1);
        SystemMessageDetailsFragment detail = top(activity);
        idle(500);
        // The notice body is checked in the data last loaded into the WebView. `messageTextview9`
        // holds the comment count, which goes from 2 to 3 after sending and back to 2 after the
        // delete.
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) detail.mBinding.contentTextView.getView())
                .getLastLoadDataWithBaseURL().data.contains("因管道检修停水"));
        assertEquals("13", detail.mBinding.messageTextview10.getText().toString());
        assertEquals("2", detail.mBinding.messageTextview9.getText().toString());
        RecyclerAdapterView comments = new RecyclerAdapterView(detail.mBinding.recyclerView);
        assertEquals(2, comments.items().size());
        assertEquals("收到，谢谢物业。", ((SystemMessageDetailsEntity) comments.items().get(0)).getCommentContent());

        send(activity, "明天也停吗？");
        assertEquals("明天也停吗？", lastComment().get("content").getAsString());
        assertEquals(1, lastComment().get("userId").getAsInt());
        // The new comment appears at row 0, which pushes the earlier comment to row 1.
        assertEquals(3, comments.items().size());
        assertEquals("3", detail.mBinding.messageTextview9.getText().toString());

        // reply to 李四's comment (now the second row)
        tap(comments.view(1).findViewById(R.id.message_replynum));
        send(activity, "好的");
        JsonObject reply = lastComment();
        assertEquals("好的", reply.get("content").getAsString());
        // The reply is attached to comment 3. It raises that row's reply count to 1 and creates a
        // user message addressed to user 2, the author of the comment replied to.
        assertEquals(3, reply.get("baseCommentId").getAsInt());
        assertEquals(1, ((SystemMessageDetailsEntity) comments.items().get(1)).getReplyNum());
        assertEquals(2, server.message.userMessages.get(server.message.userMessages.size() - 1).get("userId").getAsInt());

        tap(comments.view(1).findViewById(R.id.message_details_item_like));
        assertTrue(comment(3).getAsJsonArray("praises").toString().contains("1"));

        tap(comments.view(0).findViewById(R.id.message_del));
        tap(ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right));
        idle(500);
        // Ids are assigned in sequence, so the comment sent just before the reply has the reply's
        // id minus one. Deleting it marks it deleted on the server and drops it from the list.
        assertTrue(comment(reply.get("commentId").getAsInt() - 1).get("deleted").getAsBoolean());
        assertEquals(2, comments.items().size());
        assertEquals("2", detail.mBinding.messageTextview9.getText().toString());

        tap(activity.findViewById(top.torrovio.foundation.R.id.fix_toolbar_right));
        idle(1000);
        // The toolbar's right action opens a bottom sheet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void commentThreadShowsRepliesAndLikersAndTakesReplyLikeDelete() throws Exception {
        MainActivity activity = open("SystemMessageDetailsFragment", 1);
        SystemMessageDetailsFragment detail = top(activity);
        idle(500);
        // Row 1 of the detail opens the thread for comment 1, which starts with one reply and one
        // liker.
        tap(new RecyclerAdapterView(detail.mBinding.recyclerView).view(1).findViewById(R.id.layout));
        idle(1000);
        ReplyDetailsFragment thread = top(activity);
        assertEquals("张三", thread.mBinding.messageName.getText().toString());
        RecyclerAdapterView replies = new RecyclerAdapterView(thread.mBinding.messageReplyRecyclerView);
        assertEquals(1, replies.items().size());
        assertEquals(1, thread.mBinding.messagePriseFlowLayoutWrapper.getChildCount());

        tap(thread.mBinding.messageReplyLikeView);
        idle(300);
        // The exact JSON shows user 1 appended after the earlier liker 2; the liker strip then
        // holds two views.
        assertEquals("[2,1]", comment(1).getAsJsonArray("praises").toString());
        assertEquals(2, thread.mBinding.messagePriseFlowLayoutWrapper.getChildCount());

        send(activity, "谢谢");
        assertEquals("谢谢", lastComment().get("content").getAsString());
        // Replies sent from the thread attach to comment 1. Deleting that comment marks it deleted
        // on the server and returns to the notice detail.
        assertEquals(1, lastComment().get("baseCommentId").getAsInt());
        assertEquals(2, replies.items().size());

        tap(thread.mBinding.messageDel);
        tap(ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right));
        idle(500);
        assertTrue(comment(1).get("deleted").getAsBoolean());
        assertTrue(top(activity) instanceof SystemMessageDetailsFragment);
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        MainActivity activity = open("SystemMessageDetailsFragment", 1);
        SystemMessageDetailsFragment detail = top(activity);
        idle(500);
        tap(new RecyclerAdapterView(detail.mBinding.recyclerView).view(0).findViewById(R.id.layout));
        idle(1000);
        int before = server.message.comments.size();
        // An empty reply is stopped in the app with a toast, and the server's comment count stays
        // the same.
        send(activity, "");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.message.comments.size());
    }
}
