/*
 * Robolectric tests that drive the neighbours feed through ARouter navigation and check two
 * things: the screens, and the JSON records in server.neighbor. The @Before method logs in user 1
 * and picks community 1, so ownership and praise checks are always about userId 1. Screens are
 * reached either from MainActivity's neighbours tab or by routing NeighborMainActivity with a
 * "fragment" extra. When one activity starts another for a result, returnResult hands that result
 * back by hand. Server posts and comments are found by id, so the tests can assert on what each
 * click stored.
 */
package top.torrovio.neighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.widget.CommentView;
import top.torrovio.mainmodule.MainActivity;
import top.torrovio.mainmodule.MainModuleFragment;
import top.torrovio.mainmodule.subfragment.NeighborFragment;
import top.torrovio.neighbor.entity.CommentEntity;
import top.torrovio.neighbor.entity.TopicEntity;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.subfragment.ChooseTopicFragment;
import top.torrovio.neighbor.subfragment.HomeFragment;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;
import top.torrovio.neighbor.subfragment.MomentReplyFragment;
import top.torrovio.neighbor.subfragment.MyMomentFragment;
import top.torrovio.neighbor.subfragment.PublishMomentFragment;

/** The neighbours' feed: the main screen's neighbours tab and the neighbor module's screens, against the stand-in. */
public class NeighborTest extends AppTestBase {

    /**
     * Runs before each test, so every screen opens as logged-in user 1 inside community 1 with
     * is_bind already stored.
     */
    @Before
    public void userWithAHouse() {
        // The token is issued by the server for the same id 1, so the praises and userId fields
        // the server records match the ids these tests assert on.
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
    }

    /** The main screen as the start reaches it, switched to the neighbours tab. */
    private NeighborFragment neighboursTab(MainActivity[] main) throws Exception {
        // Callers pass a one-element array as an out-parameter, because tests that hand results
        // back need the MainActivity as well as the fragment.
        ARouter.getInstance().build("/mainmodule/MainActivity").withString("community_name", "阳光花园").navigation();
        main[0] = next();
        MainModuleFragment tabs = top(main[0]);
        click(tabs.mBinding.mainmoduleNeighbor);
        // Gives the tab time to load its feed before callers read the list.
        idle(1000);
        // The tab container can hold several child fragments, so only a NeighborFragment that is
        // currently visible counts as the shown tab.
        for (androidx.fragment.app.Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof NeighborFragment && f.isVisible()) {
                return (NeighborFragment) f;
            }
        }
        // Reached only when the click did not bring up a visible NeighborFragment.
        throw new AssertionError("neighbours tab not shown");
    }

    /**
     * The return type is inferred at the call site; the "fragment" extra names the page to open
     * and one int extra carries its argument, for example route("MomentDetailsFragment", "postId",
     * 1).
     */
    private <A extends Activity> A route(String fragment, String key, int value) throws Exception {
        ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", fragment).withInt(key, value).navigation();
        A activity = next();
        idle(1000);
        return activity;
    }

    /**
     * Scans the server's post list in order and returns the first record whose postId matches, or
     * null when no id matches.
     */
    private JsonObject post(int postId) {
        for (JsonObject post : server.neighbor.posts) {
            if (post.get("postId").getAsInt() == postId) {
                return post;
            }
        }
        return null;
    }

    /**
     * Same linear lookup as post, over the server's comment records keyed by commentId.
     */
    private JsonObject comment(int commentId) {
        for (JsonObject comment : server.neighbor.comments) {
            if (comment.get("commentId").getAsInt() == commentId) {
                return comment;
            }
        }
        return null;
    }

    /**
     * Keeps the adapter's item order, so a test can assert the exact order of the feed, for
     * example [1, 3, 2].
     */
    private static List<Integer> postIds(RecyclerAdapterView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : list.items()) {
            ids.add(((WeChatMomentEntity) item).getPostId());
        }
        return ids;
    }

    /**
     * Clicks the view labelled "确定" in the most recently shown dialog, then idles so the delete
     * request and list refresh finish.
     */
    private static void confirm() {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        idle(1000);
    }

    /**
     * Depth-first, pre-order search that checks the root itself first and returns the first view
     * of the type, or null when the tree has none.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the comment bar and sends. */
    private static void send(Activity activity, String text) {
        // Relies on the comment bar's layout: child 0 is the text field and child 1 is the send
        // button.
        CommentView bar = find(activity.getWindow().getDecorView(), CommentView.class);
        ((EditText) bar.getChildAt(0)).setText(text);
        click(bar.getChildAt(1));
        idle(1000);
    }

    /** Hands an activity's result back to the activity that started it for a result. */
    private static void returnResult(Activity from, Intent started, Activity to) {
        // The source must already be finishing, which shows the screen set its result and closed
        // itself before the result is handed back.
        assertTrue(from.isFinishing());
        // Delivers the source's result code and data to the starter as a reply to the intent it
        // started.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(1500);
    }

    @Test
    public void neighboursTabShowsTheFeedLikesAndDeletesOnlyOwnPosts() throws Exception {
        // Post 2 is user 1's own post, so the delete button shows only on that third row; the
        // first row belongs to someone else.
        NeighborFragment tab = neighboursTab(new MainActivity[1]);
        RecyclerAdapterView feed = new RecyclerAdapterView(tab.mBinding.recycleView);
        // Feed order is the order the server returns, not the order of postId.
        assertEquals(List.of(1, 3, 2), postIds(feed));
        List<String> first = texts(feed.view(0));
        assertTrue(first.toString(), first.contains("#邻里互助# 谁家有梯子借用一下？"));
        assertTrue(first.toString(), first.contains("张三：我家有，下午来拿。"));
        assertEquals(View.GONE, feed.view(0).findViewById(R.id.neighbor_del).getVisibility());

        // Liking post 3 adds userId 1 to its praises on the server, and the row's count rises to
        // 2.
        click(feed.view(1).findViewById(R.id.neighbor_like));
        idle(500);
        assertTrue(post(3).getAsJsonArray("praises").contains(new JsonPrimitive(1)));
        assertTrue(texts(feed.view(1).findViewById(R.id.neighbor_like)).contains("2"));

        // Deleting takes a confirm step; the server flags the post as deleted rather than dropping
        // the record.
        click(feed.view(2).findViewById(R.id.neighbor_del));
        confirm();
        assertEquals(List.of(1, 3), postIds(feed));
        assertTrue(post(2).get("deleted").getAsBoolean());
    }

    @Test
    public void aPostDeletedInItsDetailsLeavesTheTab() throws Exception {
        MainActivity[] main = new MainActivity[1];
        NeighborFragment tab = neighboursTab(main);
        RecyclerAdapterView feed = new RecyclerAdapterView(tab.mBinding.recycleView);
        // Opening a row starts a new activity; it is built from the captured intent because the
        // test has to create it itself.
        feed.click(2);
        Intent started = nextIntent();
        assertEquals("MomentDetailsFragment", started.getStringExtra("fragment"));
        NeighborMainActivity details = Robolectric.buildActivity(NeighborMainActivity.class, started).setup().get();
        idle(1000);
        MomentDetailsFragment page = top(details);
        // The delete button shows because post 2 is the user's own.
        assertEquals(View.VISIBLE, page.mBinding.neighborDetailsDel.getVisibility());
        click(page.mBinding.neighborDetailsDel);
        confirm();
        // The details screen finishes with result code 12139. Once that result reaches the tab,
        // the post drops out of the feed without the test reloading anything.
        assertEquals(12139, shadowOf(details).getResultCode());
        returnResult(details, started, main[0]);
        assertEquals(List.of(1, 3), postIds(feed));
    }

    @Test
    public void plusButtonPicksPhotosAndThePublishedPostShowsInTheTab() throws Exception {
        MainActivity[] main = new MainActivity[1];
        NeighborFragment tab = neighboursTab(main);
        // Storage and camera permissions are granted first; without them the plus button may not
        // open the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("photo" + i, ".png");
            // Each temp file gets the bytes stored under files/launch_ad.png in the server data,
            // so both picked paths point at the same content.
            Files.write(photo.toPath(), java.util.Base64.getDecoder().decode(server.data.getAsJsonObject("files").get("launch_ad.png").getAsString()));
            photos.add(photo.getAbsolutePath());
        }
        // Preset selection, so the picker activity hands back these two paths.
        BGAPhotoPickerActivity.setNextSelection(photos);
        click(tab.mBinding.neighborAdd);
        Intent pick = nextIntent();
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        // The picker's result goes back to MainActivity, which starts the publish screen with the
        // paths in the imageList extra.
        returnResult(picker, pick, main[0]);

        Intent started = nextIntent();
        assertEquals(photos, started.getStringArrayListExtra("imageList"));
        NeighborMainActivity activity = Robolectric.buildActivity(NeighborMainActivity.class, started).setup().get();
        idle(1000);
        PublishMomentFragment publish = top(activity);
        assertEquals(2, publish.mBinding.publishChooseImage.getData().size());
        find(publish.mBinding.neighborContent, EditText.class).setText("阳台的花开了");
        // Picks the topic by its label; the created post then carries topicId 2.
        click(find(publish.mBinding.neighborTopic, "#闲置转让#"));
        click(find(activity.getWindow().getDecorView(), "发布"));
        idle(2000);
        // The publish activity's result brings the tab up to date. The new post 5 appears in
        // second place, after post 1, not at the top.
        returnResult(activity, started, main[0]);

        JsonObject created = server.neighbor.posts.get(server.neighbor.posts.size() - 1);
        assertEquals("阳台的花开了", created.get("content").getAsString());
        assertEquals(2, created.get("topicId").getAsInt());
        assertEquals(2, created.getAsJsonArray("images").size());
        RecyclerAdapterView feed = new RecyclerAdapterView(tab.mBinding.recycleView);
        assertEquals(List.of(1, 5, 3, 2), postIds(feed));
        assertTrue(texts(feed.view(1)).contains("#闲置转让# 阳台的花开了"));
    }

    @Test
    public void aChosenTopicFiltersTheTab() throws Exception {
        MainActivity[] main = new MainActivity[1];
        NeighborFragment tab = neighboursTab(main);
        // Opens topic choice in NeighborMainActivity. Its list starts with an "#全部#" entry ahead
        // of the real topics.
        click(tab.mBinding.mainmoduleChooseTopic);
        Intent started = nextIntent();
        NeighborMainActivity activity = Robolectric.buildActivity(NeighborMainActivity.class, started).setup().get();
        idle(1000);
        ChooseTopicFragment choose = top(activity);
        RecyclerAdapterView topics = new RecyclerAdapterView(choose.mBinding.recycler);
        assertEquals("#全部#", ((TopicEntity.Data) topics.items().get(0)).getTitle());
        assertEquals(3, topics.items().size());
        topics.click(2);
        // Picking index 2 ends the activity with result code 9042. Once that result is handed
        // back, the tab shows the topic label and only post 2, the one with that topic.
        assertEquals(9042, shadowOf(activity).getResultCode());
        returnResult(activity, started, main[0]);

        assertEquals("#闲置转让#", tab.mBinding.mainmoduleTopicName.getText().toString());
        assertEquals(View.VISIBLE, tab.mBinding.mainmoduleTopicName.getVisibility());
        assertEquals(List.of(2), postIds(new RecyclerAdapterView(tab.mBinding.recycleView)));
    }

    @Test
    public void moduleFeedLongPressPublishesATextPostItShows() throws Exception {
        // With no "fragment" extra, the module activity opens on HomeFragment.
        ARouter.getInstance().build("/neighbor/NeighborMainActivity").navigation();
        NeighborMainActivity activity = next();
        HomeFragment home = top(activity);
        idle(1000);
        RecyclerAdapterView feed = new RecyclerAdapterView(home.mBinding.recycleView);
        assertEquals(List.of(1, 3, 2), postIds(feed));

        // A long press opens a text-only publish page, so the image grid stays hidden.
        home.mBinding.neighborAdd.performLongClick();
        PublishMomentFragment publish = top(activity);
        assertEquals(View.GONE, publish.mBinding.publishChooseImage.getVisibility());
        find(publish.mBinding.neighborContent, EditText.class).setText("周末一起打羽毛球");
        click(find(activity.getWindow().getDecorView(), "发布"));
        idle(1500);
        // Publishing replaces fragments inside the same activity. Afterwards the home fragment is
        // on top again, with the new post 5 first in its feed.
        assertEquals(home, top(activity));
        assertEquals(List.of(5, 1, 3, 2), postIds(feed));
        assertEquals(0, post(5).getAsJsonArray("images").size());
    }

    @Test
    public void detailsShowCommentsThatCanBeAddedLikedAndDeleted() throws Exception {
        // Post 1 belongs to another user, so its delete button is hidden.
        NeighborMainActivity activity = route("MomentDetailsFragment", "postId", 1);
        MomentDetailsFragment page = top(activity);
        assertEquals("#邻里互助# 谁家有梯子借用一下？", page.mBinding.neighborDetailsContent.getText().toString());
        assertEquals(View.GONE, page.mBinding.neighborDetailsDel.getVisibility());
        RecyclerAdapterView comments = new RecyclerAdapterView(page.mBinding.recycleView);
        assertEquals(1, comments.items().size());
        assertTrue(texts(comments.view(0)).toString(), texts(comments.view(0)).contains("李四: 谢谢！"));

        // Tapping the leave-a-comment area brings up the comment bar that send types into.
        click(page.mBinding.neighborDetailsLeaveLayout);
        send(activity, "我也有一把");
        // New comments go to the front of the list, and the server gives the new one id 4.
        assertEquals("我也有一把", ((CommentEntity) comments.items().get(0)).getCommentContent());
        assertEquals("我也有一把", comment(4).get("content").getAsString());

        // After this click, the server record for post 1 has an empty praises list.
        click(page.mBinding.neighborDetailsLikeView);
        assertTrue(post(1).getAsJsonArray("praises").isEmpty());
        // Row 1 is now the original comment 1, pushed down by the new comment; liking it records
        // userId 1.
        click(comments.view(1).findViewById(R.id.neighbor_like));
        assertTrue(comment(1).getAsJsonArray("praises").contains(new JsonPrimitive(1)));

        // Row 0 is the user's own new comment; deleting it flags comment 4 and leaves the one
        // original comment.
        click(comments.view(0).findViewById(R.id.neighbor_del));
        confirm();
        assertEquals(1, comments.items().size());
        assertTrue(comment(4).get("deleted").getAsBoolean());
    }

    @Test
    public void commentThreadShowsRepliesAndTakesAReply() throws Exception {
        // Opens the reply thread of comment 1; its own text appears above the list of its two
        // replies.
        NeighborMainActivity activity = route("MomentReplyFragment", "commentId", 1);
        MomentReplyFragment thread = top(activity);
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.contains("我家有，下午来拿。"));
        RecyclerAdapterView replies = new RecyclerAdapterView(thread.mBinding.recycleView);
        assertEquals(2, replies.items().size());
        assertTrue(texts(replies.view(0)).toString(), texts(replies.view(0)).toString().contains("李四"));

        click(thread.mBinding.neighborLeaveMessage);
        // The reply is stored as comment 4, pointing at comment 1 through replyCommentId, and it
        // shows as a third row.
        send(activity, "明天还你");
        assertEquals(3, replies.items().size());
        assertEquals(1, comment(4).get("replyCommentId").getAsInt());

        // After the like click on row 2, the server's praises list for comment 2 is empty.
        click(replies.view(2).findViewById(R.id.neighbor_like));
        assertTrue(comment(2).getAsJsonArray("praises").isEmpty());
        // Deleting row 1 flags comment 3 on the server and takes the list back to two rows.
        click(replies.view(1).findViewById(R.id.neighbor_del));
        confirm();
        assertEquals(2, replies.items().size());
        assertTrue(comment(3).get("deleted").getAsBoolean());
    }

    @Test
    public void myPostsListsOnlyMine() throws Exception {
        // Before the screen loads, the fourth post record, at index 3, is reassigned to user 1.
        // The user then owns post 4 as well as post 2, and "mine" lists them in the order 4 then
        // 2.
        server.neighbor.posts.get(3).addProperty("userId", 1);
        NeighborMainActivity activity = route("MyMomentFragment", "from", 0);
        MyMomentFragment mine = top(activity);
        RecyclerAdapterView list = new RecyclerAdapterView(mine.mBinding.recycleView);
        assertEquals(List.of(4, 2), postIds(list));
        assertEquals(View.VISIBLE, list.view(0).findViewById(R.id.neighbor_del).getVisibility());

        // Opening row 1, post 2, replaces the list with its details in the same activity. Deleting
        // there returns to the same MyMomentFragment instance, which has dropped that post.
        list.click(1);
        MomentDetailsFragment page = top(activity);
        click(page.mBinding.neighborDetailsDel);
        confirm();
        assertEquals(mine, top(activity));
        assertEquals(List.of(4), postIds(list));
    }

    @Test
    public void followsOpenAPersonPageAsTheCodeDrawsThem() throws Exception {
        // Opens the follows list routed with from 0. Its first row opens a person page inside the
        // same activity, and the test pins the list sizes the code produces: 4 follows and 9 rows.
        NeighborMainActivity activity = route("AttentionFragment", "from", 0);
        top.torrovio.neighbor.subfragment.AttentionFragment follows = top(activity);
        RecyclerAdapterView list = new RecyclerAdapterView(follows.mBinding.attentionRecyclerView);
        assertEquals(4, list.items().size());
        list.click(0);
        top.torrovio.neighbor.subfragment.PersonFragment person = top(activity);
        assertEquals(9, new RecyclerAdapterView(person.mBinding.recycleView).items().size());
    }
}
