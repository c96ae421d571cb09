/*
 * Covers the rentals-and-sales centre. home() routes into RentalAndSalesCenterMainActivity and
 * stores it in the activity field that each test then uses to read the fragment on top. Lists are
 * compared by listing id through ids, and the server's listings are read back with listing, which
 * returns null once a listing is gone. The seeded data shows listings 5 and 1 on the sales tab,
 * rental 3 on the rentals tab, and pending listings 4 and 2 under user 1's own listings. A newly
 * published listing gets id 6.
 */
package top.torrovio.rentalandsalescenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.entity.MineHouseEntity;
import top.torrovio.rentalandsalescenter.subfragment.HomeFragment;
import top.torrovio.rentalandsalescenter.subfragment.HouseCenterFragment;
import top.torrovio.rentalandsalescenter.subfragment.HouseDetailsFragment;
import top.torrovio.rentalandsalescenter.subfragment.MineFragment;
import top.torrovio.rentalandsalescenter.subfragment.PublishHouseFragment;
import top.torrovio.rentalandsalescenter.subfragment.RentalFragment;
import top.torrovio.rentalandsalescenter.subfragment.SalesFragment;
import top.torrovio.rentalandsalescenter.widget.pop.PricePopWindow;

/** Rentals and sales: the home lists, the house centre's filters, a listing's detail, publishing, my listings. */
public class RentalAndSalesTest extends AppTestBase {

    /**
     * Set by home(); every test here calls home() first, so the field is never read unset.
     */
    private RentalAndSalesCenterMainActivity activity;

    @Before
    public void loggedInWithACommunity() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
    }

    private HomeFragment home() throws Exception {
        ARouter.getInstance().build("/rentalandsalescenter/RentalAndSalesCenterMainActivity").navigation();
        activity = next();
        idle(1000);
        return top(activity);
    }

    private static List<Integer> ids(RecyclerAdapterView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : list.items()) {
            // Home and centre lists hold HouseEntity and the mine list holds MineHouseEntity; any
            // other item type fails the cast.
            ids.add(item instanceof HouseEntity ? ((HouseEntity) item).getId() : ((MineHouseEntity) item).getId());
        }
        return ids;
    }

    private static EditText field(View form, int id) {
        // Lookup is scoped to one form section, since sections reuse ids such as R.id.name in both
        // baseInfoHeader and baseInfo.
        return form.findViewById(id);
    }

    private JsonObject listing(int id) {
        // Linear search by id over the server's current list. It returns null when the id is
        // absent, which is how deletions are checked.
        for (JsonElement e : server.rentalAndSales.listings()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void homeListsPublishedSalesThenRentals() throws Exception {
        HomeFragment home = home();
        RecyclerAdapterView list = new RecyclerAdapterView(home.mBinding.recycleView);
        // Sales tab: ids 5 then 1; listing 1 is priced 560, which the detail shows as 560万.
        assertEquals(List.of(5, 1), ids(list));
        assertEquals("560", ((HouseEntity) list.items().get(1)).getPrice());

        ViewGroup select = home.mBinding.accesscontrolSelectview;
        // The select view's last child switches the list to rentals.
        click(select.getChildAt(select.getChildCount() - 1));
        idle(1000);
        // the pending rental (id 4) is not shown
        assertEquals(List.of(3), ids(list));
        assertEquals("整租·阳光花园 1室1厅1卫", ((HouseEntity) list.items().get(0)).getTitle());
    }

    @Test
    public void houseCentrePriceFilterExcludesAListing() throws Exception {
        click(home().mBinding.sales);
        HouseCenterFragment centre = top(activity);
        idle(1000);
        RecyclerAdapterView list = new RecyclerAdapterView(centre.mBinding.recycleView);
        assertEquals(List.of(5, 1), ids(list));

        // The price popup is private to the fragment and read by reflection. Row 1 of the first
        // child of its content view is 300万以下; choosing it keeps 5 and drops 1, whose price of 560
        // is above 300.
        click(centre.mBinding.price);
        java.lang.reflect.Field field = HouseCenterFragment.class.getDeclaredField("mPricePopWindow");
        field.setAccessible(true);
        PricePopWindow price = (PricePopWindow) field.get(centre);
        assertTrue(price.isShowing());
        ViewGroup rows = (ViewGroup) ((ViewGroup) price.getContentView()).getChildAt(0);
        assertEquals("300万以下", ((TextView) rows.getChildAt(1)).getText().toString());
        click(rows.getChildAt(1));
        idle(1000);
        assertEquals(List.of(5), ids(list));

        // Typing a search text with no match empties the list after the idle, with no button
        // pressed.
        centre.mBinding.inputSearchText.setText("没有这样的房");
        idle(1000);
        assertTrue(list.items().isEmpty());
    }

    @Test
    public void listingDetailShowsTheHouseAndCallsTheContact() throws Exception {
        HomeFragment home = home();
        // Position 1 of the home list is listing 1.
        new RecyclerAdapterView(home.mBinding.recycleView).click(1);
        idle(1000);
        HouseDetailsFragment details = top(activity);
        List<String> texts = texts(details.getView());
        assertTrue(texts.toString(), texts.contains("阳光花园 3室2厅2卫"));
        assertTrue(texts.contains("560万"));
        assertTrue(texts.contains("李四"));
        click(details.mBinding.call);
        // The call button starts a dial intent with the listing's contact number.
        Intent dial = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void publishARentalGoesToReviewAndAMissingContactIsRefused() throws Exception {
        // Location permissions are granted before the publish page opens.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(home().mBinding.publish);
        PublishHouseFragment publish = top(activity);
        click(publish.mBinding.rental);
        idle(1000);
        RentalFragment rental = top(activity);
        // the sale-only rows (储藏室, 满五唯一) are not on the rental form
        assertEquals(View.GONE, rental.mBinding.baseInfo.findViewById(R.id.new_require).getVisibility());
        int before = server.rentalAndSales.listings().size();

        // Publishing the empty form is refused with the header-name prompt and posts nothing, so
        // the listing count is unchanged.
        click(rental.mBinding.publish);
        assertEquals(activity.getString(R.string.rentalandsalescenter_header_name), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.rentalAndSales.listings().size());

        field(rental.mBinding.baseInfoHeader, R.id.name).setText("张三");
        field(rental.mBinding.baseInfoHeader, R.id.contact).setText("13800000001");
        // Picker-backed rows are set through their views' setters rather than by opening the
        // pickers.
        rental.mBinding.baseInfoHeader.setType("整租");
        field(rental.mBinding.baseInfo, R.id.name).setText("阳光花园");
        field(rental.mBinding.baseInfo, R.id.area).setText("75");
        rental.mBinding.baseInfo.setData("2室1厅1卫", 6);
        rental.mBinding.baseInfo.setData("精装", 7);
        field(rental.mBinding.baseInfo, R.id.number).setText("3");
        field(rental.mBinding.baseInfo, R.id.unit).setText("2");
        field(rental.mBinding.baseInfo, R.id.room).setText("601");
        field(rental.mBinding.baseInfoFooter, R.id.money).setText("5200");
        rental.mBinding.baseInfoFooter.setPayType("押一付三");
        click(rental.mBinding.publish);
        idle(500);

        // The new listing gets id 6, after the seeded ids up to 5. The server holds it with userId
        // 1 and the rentAmount 5200 typed above, stores the 整租 choice as leaseType 2, and has
        // status 10 while the page shows 待审核.
        JsonObject added = listing(6);
        assertNotNull(added);
        assertEquals(10, added.get("status").getAsInt());
        assertEquals(2, added.get("type").getAsInt());
        assertEquals(1, added.get("userId").getAsInt());
        assertEquals("5200", added.get("rentAmount").getAsString());
        assertEquals(2, added.get("leaseType").getAsInt());
        assertEquals("待审核", rental.mBinding.status.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog returns to the publish chooser.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(top(activity) instanceof PublishHouseFragment);
    }

    @Test
    public void myListingsEditAndDeleteASaleAndDeleteARental() throws Exception {
        click(home().mBinding.mine);
        MineFragment mine = top(activity);
        idle(1000);
        RecyclerAdapterView list = new RecyclerAdapterView(mine.mBinding.recycleView);
        // User 1's own listings: rental 4 first, then sale 2.
        assertEquals(List.of(4, 2), ids(list));

        list.click(1);
        idle(1000);
        SalesFragment sale = top(activity);
        assertEquals("待审核", sale.mBinding.status.getText().toString());
        EditText price = field(sale.mBinding.baseInfoFooter, R.id.price);
        assertEquals("280", price.getText().toString());
        price.setText("265");
        // a sale without a build year is kept as the app's bean reads it, then opened and deleted
        field(sale.mBinding.baseInfoFooter, R.id.date).setText("");
        // Saving posts the edit, so listing 2's totalPrice becomes 265; the dialog's confirm
        // returns to the mine list.
        click(sale.mBinding.publish);
        idle(500);
        assertEquals("265", listing(2).get("totalPrice").getAsString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));

        assertTrue(top(activity) instanceof MineFragment);
        // Reopening position 1 shows the saved 265. Deleting it removes it from the server and
        // returns to the list.
        list.click(1);
        idle(1000);
        sale = top(activity);
        assertEquals("265", field(sale.mBinding.baseInfoFooter, R.id.price).getText().toString());
        click(sale.mBinding.del);
        idle(500);
        assertEquals(null, listing(2));
        assertTrue(top(activity) instanceof MineFragment);
        // With sale 2 gone, rental 4 sits at position 0. After its delete the list is empty and
        // the activity stays open.
        list.click(0);
        idle(1000);
        RentalFragment rental = top(activity);
        assertEquals(View.VISIBLE, rental.mBinding.del.getVisibility());
        click(rental.mBinding.del);
        idle(500);
        assertEquals(null, listing(4));
        assertTrue(top(activity) instanceof MineFragment);
        assertEquals(List.of(), ids(list));
        assertFalse(activity.isFinishing());
    }
}
