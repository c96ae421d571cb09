/*
 * Drives the property-inspection screens end to end under Robolectric. Each test routes into
 * PropertyInspectionActivity through ARouter, works the fragments through their bindings and view
 * models, then checks both the screen and the records the test server keeps in server.inspection.
 * The @Before step logs in user 1, picks community 1 and marks the user as bound. The helpers
 * open, addPage, addItem and fill build on each other in that order. The server starts with two
 * inspection records, so anything submitted lands at index 2 onward, while the history list shows
 * the newest record at position 0.
 */
package top.torrovio.propertyinspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.propertyinspection.entity.HistoryEntity;
import top.torrovio.propertyinspection.subfragment.EvaluationPage;
import top.torrovio.propertyinspection.subfragment.PropertyAddPage;
import top.torrovio.propertyinspection.subfragment.PropertyHistoryDetailPage;
import top.torrovio.propertyinspection.subfragment.PropertyHistoryListPage;
import top.torrovio.propertyinspection.subfragment.PropertyPartPage;

/** An owner's house inspections: the home page, submitting items, the history, a record and its evaluation. */
public class InspectionTest extends AppTestBase {

    /**
     * Runs before each test: user 1 is logged in with a freshly issued token and community 1 is
     * chosen. is_bind true lets the route reach the activity; the refusal test later sets it false
     * and sees the navigation diverted instead.
     */
    @Before
    public void loginInSunshineGarden() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
    }

    /**
     * An empty fragment name with id 0 lands on the home page, as the tests read it. A fragment
     * name such as PropertyHistoryDetailPage with an id opens that page for that record directly.
     * The activity is returned only after the idle, so callers read pages that have had time to
     * load.
     */
    private PropertyInspectionActivity open(String fragment, int id) throws Exception {
        ARouter.getInstance().build("/propertyinspection/PropertyInspectionActivity").withString("fragment", fragment).withInt("id", id).navigation();
        PropertyInspectionActivity activity = next();
        idle(1000);
        return activity;
    }

    /** The add page, reached from the home page's new-inspection entry. */
    private PropertyAddPage addPage(PropertyInspectionActivity activity) {
        // Expects the home page on top; the add page is read only after the idle that follows the
        // click.
        HomeFragment home = top(activity);
        click(home.mBinding.inspection);
        idle(1000);
        return top(activity);
    }

    /**
     * Each click appends one widget, so the newest item is the last in widgetList. The refused-add
     * case clicks the button directly instead, since no item appears there.
     */
    private static InspectionWidget addItem(PropertyAddPage page) {
        click(page.mBinding.propertyAdd);
        List<InspectionWidget> widgets = page.mBaseViewModel.widgetList.getValue();
        return widgets.get(widgets.size() - 1);
    }

    @Test
    public void homeOpensANewInspectionForMyHouseAndTheHistory() throws Exception {
        PropertyInspectionActivity activity = open("", 0);
        PropertyAddPage page = addPage(activity);
        // The add page shows the community and house of the logged-in user.
        assertTrue(texts(page.mBinding.addressInfo).contains("阳光花园 1栋1单元101"));
        activity.onBackPressedSupport();
        idle(500);
        HomeFragment home = top(activity);
        click(home.mBinding.history);
        idle(1000);
        PropertyHistoryListPage history = top(activity);
        List<HistoryEntity> records = new RecyclerAdapterView(history.mBinding.recycleView).items();
        // Both seeded records are listed; the one at position 1 is the 客厅-墙面 record that
        // historyDetailAndEvaluation later opens and rates.
        assertEquals(2, records.size());
        assertEquals("客厅-墙面", records.get(1).getRegionName());
    }

    @Test
    public void submitAnItemWithAPartTextAndAnUploadedPhoto() throws Exception {
        PropertyInspectionActivity activity = open("", 0);
        PropertyAddPage page = addPage(activity);
        InspectionWidget item = addItem(page);
        click(item.mPartSelect);
        idle(1000);
        PropertyPartPage parts = top(activity);
        RecyclerAdapterView tree = new RecyclerAdapterView(parts.mBinding.recycleView);
        // The part tree starts with two rows. Tapping the part at row 0 and then the sub-part at
        // row 1 chooses 客厅-墙面, which the item shows as its label and the server stores as regionId
        // 101.
        assertEquals(2, tree.items().size());
        click(tree.view(0).findViewById(R.id.part));
        click(tree.view(1).findViewById(R.id.part_sub));
        idle(500);
        assertTrue(texts(item.mPartSelect).contains("客厅-墙面"));
        ((EditText) item.mWordLimitEditText.getChildAt(0)).setText("墙面起皮");

        // A real 8×8 PNG is written to the cache so the picked path points at a file that can be
        // uploaded.
        File photo = new File(app.getCacheDir(), "wall.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage and camera permissions are granted and the photo grid is given a 480×480 size
        // before the click, so its first child exists to be tapped and the click is expected to
        // start an activity for result.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        item.mBgaLayout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        item.mBgaLayout.layout(0, 0, 480, 480);
        click(item.mBgaLayout.getChildAt(0));
        // The click does not run the picker. Its request intent is taken from the shadow, the
        // picker is built with it after setNextSelection fixes the pick, and its result is handed
        // back to the inspection activity as RESULT_OK.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        BGAPhotoPickerActivity.setNextSelection(chosen);
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick).setup().get();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(1500);
        // One photo in the grid means the picker's result was taken in.
        assertEquals(1, item.mBgaLayout.getData().size());

        // Committing moves to the history list, whose position 0 holds the newly typed text.
        click(page.mBinding.superCommit);
        idle(1000);
        PropertyHistoryListPage history = top(activity);
        idle(500);
        assertEquals("墙面起皮", new RecyclerAdapterView(history.mBinding.recycleView).<HistoryEntity>items().get(0).getContent());
        // The two seeded records occupy indices 0 and 1, so the submission is at 2. Its first
        // image URL is fetched to check that the upload reached the server with content.
        JsonObject saved = server.inspection.inspections().get(2).getAsJsonObject();
        assertEquals(101, saved.get("regionId").getAsInt());
        String url = saved.getAsJsonArray("imgList").get(0).getAsString();
        try (java.io.InputStream uploaded = new java.net.URL(url).openStream()) {
            assertTrue(url, uploaded.readAllBytes().length > 0);
        }
    }

    @Test
    public void itemsDeletedBetweenAddsLeaveTheOthersSubmitted() throws Exception {
        PropertyInspectionActivity activity = open("", 0);
        PropertyAddPage page = addPage(activity);
        // Trace: item A is added empty and item B is filled with 墙面起皮. A is deleted, item C is
        // filled with 门锁松动, and item D is added and deleted at once. Only B and C remain, so the
        // commit adds exactly two records, at indices 2 and 3 in the order they were filled,
        // making four.
        InspectionWidget first = addItem(page);
        fill(activity, addItem(page), "墙面起皮");
        // The delete button is found from the item's root view. Removing A ahead of B and C checks
        // that deleting from the front neither drops nor reorders the rest.
        click(first.getRootView().findViewById(R.id.content_delete));
        fill(activity, addItem(page), "门锁松动");
        click(addItem(page).getRootView().findViewById(R.id.content_delete));
        click(page.mBinding.superCommit);
        idle(1000);
        assertEquals(4, server.inspection.inspections().size());
        assertEquals("墙面起皮", server.inspection.inspections().get(2).getAsJsonObject().get("content").getAsString());
        assertEquals("门锁松动", server.inspection.inspections().get(3).getAsJsonObject().get("content").getAsString());
    }

    /** The item's part 客厅-墙面 chosen and its text typed. */
    private static void fill(PropertyInspectionActivity activity, InspectionWidget item, String text) {
        click(item.mPartSelect);
        idle(1000);
        // The part page read here must be the one the item's part selector just opened.
        RecyclerAdapterView tree = new RecyclerAdapterView(((PropertyPartPage) top(activity)).mBinding.recycleView);
        click(tree.view(0).findViewById(R.id.part));
        click(tree.view(1).findViewById(R.id.part_sub));
        idle(500);
        ((EditText) item.mWordLimitEditText.getChildAt(0)).setText(text);
    }

    @Test
    public void emptyItemOrAHouseWithAnInspectionUnderWayIsRefused() throws Exception {
        PropertyInspectionActivity activity = open("", 0);
        PropertyAddPage page = addPage(activity);
        addItem(page);
        // An item with no part and no text is refused with a toast and nothing is posted: the
        // server still holds only its two seeded records.
        click(page.mBinding.superCommit);
        assertEquals("请完善巡检内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.inspection.inspections().size());
        // back with the item not submitted asks before leaving
        activity.onBackPressed();
        assertEquals("巡检内容尚未提交，确定离开吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_content)).getText().toString());

        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(2, "翠湖小区");
        // In community 2 the house has an inspection in progress, so the add button shows a dialog
        // and no item is placed in the content container.
        page = addPage(open("", 0));
        click(page.mBinding.propertyAdd);
        assertEquals(0, page.mBinding.contentContainer.getChildCount());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("该房屋有正在处理的巡检"));

        // With is_bind false the same route no longer opens the activity. The next started intent
        // goes to another screen and carries the requested route in its path extra.
        PreferencesManager.putObject("is_bind", false);
        ARouter.getInstance().build("/propertyinspection/PropertyInspectionActivity").navigation();
        Intent bind = nextIntent();
        assertFalse(bind.getComponent().getClassName().endsWith("PropertyInspectionActivity"));
        assertEquals("/propertyinspection/PropertyInspectionActivity", bind.getStringExtra("path"));
    }

    @Test
    public void historyDetailAndEvaluation() throws Exception {
        PropertyInspectionActivity activity = open("", 0);
        click(((HomeFragment) top(activity)).mBinding.history);
        idle(1000);
        PropertyHistoryListPage history = top(activity);
        new RecyclerAdapterView(history.mBinding.recycleView).click(1);
        idle(1000);
        // Position 1 is the 客厅-墙面 record. Its detail shows 已完成, and its first operate button opens
        // the evaluation page.
        PropertyHistoryDetailPage detail = top(activity);
        assertTrue(texts(detail.getView()).contains("已完成"));
        click(detail.mBinding.operateLayout.getChildAt(0));
        idle(1000);
        EvaluationPage evaluation = top(activity);
        // The rating starts at 满意. Confirming with a suggestion returns to the same detail page,
        // which then shows the text and hides its operate buttons. The server stores commentScore
        // 4 on the record at index 0, the older seed listed at position 1.
        assertEquals("满意", evaluation.mBinding.name.getText().toString());
        evaluation.mBinding.suggestions.setText("处理及时");
        click(evaluation.mBinding.confirm);
        idle(1000);
        assertEquals(detail, top(activity));
        idle(1000);
        assertEquals(View.VISIBLE, detail.mBinding.layoutContent.evaluationContent.getVisibility());
        assertEquals("处理及时", detail.mBinding.layoutContent.evaluationContent.getText().toString());
        assertEquals(View.GONE, detail.mBinding.operateLayout.getVisibility());
        assertEquals(4, server.inspection.inspections().get(0).getAsJsonObject().get("commentScore").getAsInt());

        // Opening by fragment name and id 2 skips the home and list pages; that record is still
        // 处理中.
        detail = top(open("PropertyHistoryDetailPage", 2));
        assertTrue(texts(detail.getView()).contains("处理中"));
    }
}
