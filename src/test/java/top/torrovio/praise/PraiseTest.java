/*
 * Robolectric tests for the praise and complaint screens. Each test runs as user 1 in community 1,
 * clicks through the fragments of PraiseActivity, and then checks both the screen and the records
 * in server.praise and server.community. The cards on the opening page choose the flow: index 0
 * files a type 1 record, index 1 a type 2 record, and index 2 opens the history. Forms find the
 * user's house, ask which house when there is more than one, and show a toast when there is none.
 */
package top.torrovio.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.houses.dialog.PropertyVerifyDialog;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.praise.entity.PraiseComplaintsEntity;
import top.torrovio.praise.subfragment.EvaluationPage;
import top.torrovio.praise.subfragment.MyPraiseDetailPage;
import top.torrovio.praise.subfragment.PraiseComplaintFragment;
import top.torrovio.praise.subfragment.PraiseComplaintsListPage;

/** Praise or complain about the property's service, the history of both, evaluations. */
public class PraiseTest extends AppTestBase {

    /**
     * Same login, community and is_bind setup as the neighbour tests, run before each test.
     */
    @Before
    public void zhangSanAtHome() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
    }

    /**
     * Routes to the praise activity, reads its top fragment once, and idles so the card page and
     * house lookup finish before callers read them.
     */
    private PraiseActivity home() throws Exception {
        ARouter.getInstance().build("/praise/PraiseActivity").navigation();
        PraiseActivity activity = next();
        top(activity);
        idle(1000);
        return activity;
    }

    @Test
    public void praiseWithAPhoto() throws Exception {
        // Permissions are granted before the screen opens, so the photo cell can start the picker
        // later.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PraiseActivity activity = home();
        PraiseComplaintPage page = top(activity);
        RecyclerAdapterView cards = new RecyclerAdapterView(page.mBinding.cardRecycleView);
        assertEquals(4, cards.items().size());
        cards.click(1);
        PraiseComplaintFragment form = top(activity);
        // The form shows the community name and house address of user 1's only house in community
        // 1.
        assertEquals("阳光花园 1栋1单元101", ((TextView) form.mBinding.userInfo.findViewById(R.id.title)).getText().toString());

        // Submitting with no text is refused with a toast, and nothing is stored.
        click(form.mBinding.commit);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        // Writes an 8x8 PNG into the cache directory so the picker has a readable file path to
        // return.
        File photo = new File(app.getCacheDir(), "flowers.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        BGAPhotoPickerActivity.setNextSelection(new ArrayList<>(List.of(photo.getPath())));
        // The photo grid is measured and laid out at 480 pixels wide by hand. RecyclerView creates
        // no view holders before layout, so findViewHolderForAdapterPosition(0) would otherwise
        // return null.
        form.mBinding.addPhotos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        form.mBinding.addPhotos.layout(0, 0, 480, 800);
        click(form.mBinding.addPhotos.findViewHolderForAdapterPosition(0).itemView);
        Intent request = nextIntent();
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, request).setup().get();
        // The picker's result intent is delivered directly with RESULT_OK; returnResult-style
        // checks on finishing are not used here.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(1000);
        ((EditText) form.mBinding.suggestions.getChildAt(0)).setText("保洁阿姨每天把楼道打扫得很干净");
        click(form.mBinding.commit);
        idle(1000);

        // Index 2 is the new record, after the two already on the server. Its type is 2 and it is
        // filed for house 11.
        JsonObject added = server.praise.complaints().get(2).getAsJsonObject();
        assertEquals(2, added.get("type").getAsInt());
        assertEquals(11, added.get("houseId").getAsInt());
        // The image list stored on the server matches what the grid now holds.
        assertEquals(form.mBinding.addPhotos.getData(), List.of(added.getAsJsonArray("imageList").get(0).getAsString()));
        // After submitting, the form is replaced by the history list, and the new entry is first
        // with status "已提交".
        PraiseComplaintsListPage list = top(activity);
        idle(1000);
        List<PraiseComplaintsEntity> items = new RecyclerAdapterView(list.mBinding.recycleView).items();
        assertEquals(2, items.size());
        assertEquals("保洁阿姨每天把楼道打扫得很干净", items.get(0).getComplaintDesc());
        assertEquals("已提交", items.get(0).getStatus());
        assertTrue(texts(activity).contains("表扬记录"));
    }

    @Test
    public void aCommunityWithoutMyHouseSaysSo() throws Exception {
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(3, "滨江苑");
        PreferencesManager.putObject("is_bind", true);
        home();
        assertEquals("您在本小区还没有房屋", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complaintFromTwoHousesAsksWhichHouseFirst() throws Exception {
        // Adds user 1 as a member of the second house record with bindType 4, so the user now has
        // two houses in this community.
        JsonObject member = new JsonObject();
        member.addProperty("userId", 1);
        member.addProperty("bindType", 4);
        member.addProperty("ctDate", "2026-12-01");
        server.community.houses().get(1).getAsJsonObject().getAsJsonArray("members").add(member);
        PraiseActivity activity = home();
        new RecyclerAdapterView(((PraiseComplaintPage) top(activity)).mBinding.cardRecycleView).click(0);
        PraiseComplaintFragment form = top(activity);
        idle(1000);
        // With more than one house, the form opens a house-picking dialog as its first child
        // fragment, listing three entries.
        PropertyVerifyDialog dialog = (PropertyVerifyDialog) form.getChildFragmentManager().getFragments().get(0);
        RecyclerAdapterView houses = new RecyclerAdapterView(dialog.getView().findViewById(top.torrovio.feature.R.id.recycle_view));
        assertEquals(3, houses.items().size());
        // Picking row 1 and confirming puts that house's address in the form. The record is then
        // filed for house 12 with type 1.
        houses.click(1);
        click(dialog.getView().findViewById(top.torrovio.feature.R.id.button_confirm));
        assertEquals("阳光花园 2栋3单元502", ((TextView) form.mBinding.userInfo.findViewById(R.id.title)).getText().toString());
        ((EditText) form.mBinding.suggestions.getChildAt(0)).setText("地下车库积水");
        click(form.mBinding.commit);
        idle(1000);
        JsonObject added = server.praise.complaints().get(2).getAsJsonObject();
        assertEquals(1, added.get("type").getAsInt());
        assertEquals(12, added.get("houseId").getAsInt());
    }

    @Test
    public void complaintHistoryDetailThenEvaluatedWithoutAScore() throws Exception {
        PraiseActivity activity = home();
        // Card 2 opens the history, which holds one record; opening it shows its text.
        new RecyclerAdapterView(((PraiseComplaintPage) top(activity)).mBinding.cardRecycleView).click(2);
        PraiseComplaintsListPage list = top(activity);
        idle(1000);
        RecyclerAdapterView items = new RecyclerAdapterView(list.mBinding.recycleView);
        assertEquals(1, items.items().size());
        items.click(0);
        MyPraiseDetailPage detail = top(activity);
        idle(1000);
        assertTrue(texts(activity).contains("夜间广场舞音响声音太大，影响休息"));
        // The record has no evaluation yet, so the evaluation block is hidden and the status view
        // reads "评价" as a button.
        assertEquals(View.GONE, detail.mBinding.evaluationLayout.getVisibility());
        assertEquals("评价", detail.mBinding.status.getText().toString());

        click(detail.mBinding.status);
        EvaluationPage evaluation = top(activity);
        idle(1000);
        // No score is picked, so the page submits the record with its default label "满意" and a
        // stored commentScore of 4.
        assertEquals("满意", evaluation.mBinding.name.getText().toString());
        evaluation.mBinding.suggestions.setText("处理得很及时");
        click(evaluation.mBinding.confirm);
        idle(1000);
        JsonObject stored = server.praise.complaints().get(0).getAsJsonObject().getAsJsonArray("evaluations").get(0).getAsJsonObject();
        assertEquals(4, stored.get("commentScore").getAsInt());
        // After confirming, the app returns to the same detail fragment. The evaluation block now
        // shows and the status button is hidden.
        assertEquals(detail, top(activity));
        assertEquals(View.VISIBLE, detail.mBinding.evaluationLayout.getVisibility());
        assertEquals(View.GONE, detail.mBinding.status.getVisibility());
        assertTrue(texts(activity).contains("处理得很及时"));
    }

    @Test
    public void detailLinkOpensThePraiseDetail() throws Exception {
        // A navigator link with argument 2 starts PraiseActivity straight on the detail page,
        // without passing through the card page. That record already has an evaluation, so its
        // block and rating label are shown.
        ARouterNavigator.navigationTo("/praise/MyPraiseDetailPage", 2);
        PraiseActivity activity = next();
        MyPraiseDetailPage detail = top(activity);
        idle(1000);
        assertTrue(texts(activity).contains("保安王师傅帮忙把快递搬上楼，服务热情"));
        assertEquals(View.VISIBLE, detail.mBinding.evaluationLayout.getVisibility());
        assertTrue(texts(activity).contains("非常满意"));
    }
}
