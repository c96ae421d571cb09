/*
 * Covers choosing a community, picking or confirming a house, and managing property members, all
 * against the test server, with user 1 logged in before each test. Screens open through ARouter or
 * Robolectric and lists are read through RecyclerAdapterView. Results are checked in the community
 * service, PreferencesManager keys, activity results and the server's community houses. names()
 * flattens list items so that a whole list, headers included, can be compared in one assertion.
 */
package top.torrovio.feature.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.houses.MyHouseActivity;
import top.torrovio.feature.houses.dialog.PropertyVerifyDialog;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.feature.property.MyPropertyActivity;
import top.torrovio.feature.property.entity.MyPropertyEntity;
import top.torrovio.feature.property.subfragment.AddUserPage;
import top.torrovio.feature.property.subfragment.MyPropertyFragment;
import top.torrovio.feature.search.entity.Community;
import top.torrovio.feature.search.subfragment.SearchFragment;
import top.torrovio.feature.search.subfragment.SearchPageFragment;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;

/** Choose a community, pick or confirm a house, my property and its members. */
public class CommunityTest extends AppTestBase {

    @Before
    public void loginAsZhangSan() {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
    }

    /**
     * Item rows give their community name; any other row becomes "#" plus its item type, so a
     * type-2 header reads "#2".
     */
    private static List<String> names(List<Community.CommunityMajors> items) {
        List<String> names = new ArrayList<>();
        for (Community.CommunityMajors item : items) {
            names.add(item.getItemType() == Community.CommunityMajors.ITEM_TYPE ? item.getCommunityName() : "#" + item.getItemType());
        }
        return names;
    }

    @Test
    public void chooseANearbyCommunity() throws Exception {
        ARouter.getInstance().build("/feature/SearchActivity").navigation();
        SearchActivity activity = next();
        SearchFragment search = top(activity);
        idle(1500);
        RecyclerAdapterView list = new RecyclerAdapterView(search.mBinding.recycleView);
        // Two sections, each a header followed by the same two communities, with the #2 section
        // first. Position 5 is the second 翠湖小区.
        assertEquals(List.of("#2", "阳光花园", "翠湖小区", "#1", "阳光花园", "翠湖小区"), names(list.items()));

        // Choosing while logged in binds the community: id 2, its name and is_bind are stored, and
        // MainActivity starts with the name as an extra.
        list.click(5);
        assertEquals(2, ServiceFactory.getInstance().getCommunityService().getCommunityId());
        assertEquals("翠湖小区", PreferencesManager.getString("community_name"));
        assertTrue(PreferencesManager.getBoolean("is_bind"));
        assertTrue(activity.isFinishing());
        Intent main = nextIntent();
        assertEquals(top.torrovio.mainmodule.MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("翠湖小区", main.getStringExtra("community_name"));
    }

    @Test
    public void searchByKeywordWithNoMatchAndEmptyKeyword() throws Exception {
        // When logged out, picking a searched community sets its id but leaves is_bind false.
        ServiceFactory.getInstance().getAccountService().logout();
        ARouter.getInstance().build("/feature/SearchActivity").navigation();
        SearchActivity activity = next();
        SearchFragment search = top(activity);
        // Tapping the search box pushes SearchPageFragment, which has its own input and list.
        click(search.mBinding.searchEdit);
        SearchPageFragment page = top(activity);

        page.mBinding.searchEdit.setText("滨江");
        idle(1000);
        RecyclerAdapterView list = new RecyclerAdapterView(page.mBinding.recycleView);
        assertEquals(List.of("滨江苑"), names(list.items()));
        list.click(0);
        assertFalse(PreferencesManager.getBoolean("is_bind"));
        assertEquals(3, ServiceFactory.getInstance().getCommunityService().getCommunityId());

        page.mBinding.searchEdit.setText("不存在的小区");
        idle(1000);
        assertTrue(list.items().isEmpty());
        assertTrue(texts(activity).contains("没有找到相关小区"));
        // An unmatched keyword and an empty keyword both leave the list empty; only the unmatched
        // case is checked for the no-results text.
        page.mBinding.searchEdit.setText("");
        idle(1000);
        assertTrue(list.items().isEmpty());
    }

    @Test
    public void pickOneOfMyHouses() throws Exception {
        // repair_type 2 with communityId 1 opens the house picker. Clicking a house returns it as
        // the my_house extra with result code 111.
        ARouter.getInstance().build("/feature/MyHouseActivity").withInt("repair_type", 2).withInt("communityId", 1).navigation();
        MyHouseActivity activity = next();
        idle(1000);
        FragmentActivity page = activity;
        RecyclerAdapterView list = new RecyclerAdapterView(activity.findViewById(top.torrovio.feature.R.id.house_recycle));
        assertEquals(1, list.items().size());
        list.click(0);
        MyHouses picked = (MyHouses) Shadows.shadowOf(page).getResultIntent().getSerializableExtra("my_house");
        assertEquals(11, picked.getHouseId());
        assertEquals(111, Shadows.shadowOf(page).getResultCode());

        // starList is called on the API directly. It returns five rating levels, and the last has
        // value 5.
        List<top.torrovio.feature.houses.entity.StarEntity> stars = top.torrovio.foundation.datasource.network.NetWorkManager.getInstance()
                .getApiService(top.torrovio.feature.houses.MyHouseApi.class).starList().blockingFirst().getData();
        assertEquals(5, stars.size());
        assertEquals(5, stars.get(4).getValueInt());
        assertEquals("非常满意", stars.get(4).getName());
    }

    @Test
    public void confirmAHouseOfTheCurrentCommunityFirst() throws Exception {
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(2, "翠湖小区");
        // A bare FragmentActivity hosts the dialog, so it runs outside any feature screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PropertyVerifyDialog dialog = PropertyVerifyDialog.newInstance(0);
        MyHouses[] confirmed = new MyHouses[1];
        dialog.setCallback(new PropertyVerifyDialog.Callback() {
            @Override
            public void onConfirm(MyHouses houses) {
                confirmed[0] = houses;
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(host.getSupportFragmentManager(), "");
        idle(1000);
        // Confirming with community 2 current returns house 21 through the callback.
        click(dialog.getView().findViewById(top.torrovio.feature.R.id.button_confirm));
        assertNotNull(confirmed[0]);
        assertEquals(21, confirmed[0].getHouseId());
    }

    @Test
    public void ownerAddsAndRemovesMembersOthersCannot() throws Exception {
        ARouter.getInstance().build("/feature/MyPropertyActivity").navigation();
        MyPropertyActivity activity = next();
        MyPropertyFragment property = top(activity);
        idle(1000);
        RecyclerAdapterView list = new RecyclerAdapterView(property.mBinding.recycleView);
        // The first property is owned and shows property_add; the second is rented and hides it.
        assertEquals(2, list.items().size());
        MyPropertyEntity owned = (MyPropertyEntity) list.items().get(0);
        MyPropertyEntity rented = (MyPropertyEntity) list.items().get(1);
        assertTrue(owned.isOwner());
        assertEquals(View.VISIBLE, list.view(0).findViewById(top.torrovio.feature.R.id.property_add).getVisibility());
        assertEquals(View.GONE, list.view(1).findViewById(top.torrovio.feature.R.id.property_add).getVisibility());
        assertFalse(rented.isOwner());

        click(list.view(0).findViewById(top.torrovio.feature.R.id.property_add));
        AddUserPage add = top(activity);
        add.mBinding.phoneValue.setText("13900000009");
        // The unregistered number is refused with a toast. The test then registers 13900000009 as
        // user 9, by copying another user's record, and resubmits on the same page.
        click(add.mBinding.commit);
        assertEquals("该手机号未注册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        server.login.users.put("13900000009", server.login.users.get("13800000002").deepCopy());
        server.login.users.get("13900000009").addProperty("id", 9);
        server.login.users.get("13900000009").addProperty("phone", "13900000009");
        click(add.mBinding.commit);
        idle(1000);
        // houses().get(0) is the owned house, which now has 3 members.
        assertEquals(3, server.community.houses().get(0).getAsJsonObject().getAsJsonArray("members").size());

        // Clicking the owned row lists its member rows; the loop scans for the MyPropertySubEntity
        // whose user id is 9.
        list.click(0);
        int member = 0;
        while (!(list.items().get(member) instanceof top.torrovio.feature.property.entity.MyPropertySubEntity)
                || ((top.torrovio.feature.property.entity.MyPropertySubEntity) list.items().get(member)).getUserId() != 9) {
            member++;
        }
        click(list.view(member).findViewById(top.torrovio.feature.R.id.delete));
        // dialog_right confirms the delete prompt, after which the server's member list is back to
        // 2.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(top.torrovio.foundation.R.id.dialog_right));
        idle(1000);
        assertEquals(2, server.community.houses().get(0).getAsJsonObject().getAsJsonArray("members").size());
    }
}
