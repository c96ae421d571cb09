/*
 * Logs user 1 into community 1, routes to the housekeeper activity and reads the steward cards its
 * home fragment lists. It then taps the first card's contact button. The dialog that opens shows
 * that steward's phone, and its right button starts a dial intent for the number.
 */
package top.torrovio.housekeeper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.housekeeper.entity.KeeperEntity;

/** The stewards of the chosen community, and calling one. */
public class HousekeeperTest extends AppTestBase {

    @Test
    public void contactAStewardOfTheCommunity() throws Exception {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        ARouter.getInstance().build("/housekeeper/HousekeeperActivity").navigation();
        HouseKeeperActivity activity = next();
        idle(1000);
        HousekeeperHome home = top(activity);
        RecyclerAdapterView cards = new RecyclerAdapterView(home.mBinding.headerRecycle);
        List<String> names = new ArrayList<>();
        // Each card item is a KeeperEntity; name and code are joined so the order and the content
        // are checked together.
        for (Object o : cards.items()) {
            names.add(((KeeperEntity) o).getRealName() + " " + ((KeeperEntity) o).getCode());
        }
        assertEquals(List.of("王管家 GJ001", "赵管家 GJ002"), names);

        click(cards.view(0).findViewById(R.id.concat));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13900001111", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        // dialog_right confirms; it starts ACTION_DIAL with a tel: URI, which opens the dialer
        // with the number rather than placing the call.
        dialog.findViewById(R.id.dialog_right).performClick();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
    }
}
