/*
 * Checks that the chosen community's cameras are listed and that tapping one opens its live page.
 * After logging in as account 1 in community 1, the grid shows two cameras. Clicking the first one
 * starts WebContainerActivity with a url on the test server, and the page at that url carries the
 * camera's heading.
 */
package top.torrovio.videomonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import top.torrovio.AppTestBase;
import top.torrovio.RecyclerAdapterView;
import top.torrovio.feature.search.ICommunityService;
import top.torrovio.feature.webcontainer.WebContainerActivity;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.videomonitor.subfragment.HomeFragment;

/** The community's cameras and their live pages. */
public class VideoMonitorTest extends AppTestBase {

    @Test
    public void theCommunitysCamerasOpenTheirLivePage() throws Exception {
        ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((ICommunityService) ServiceFactory.getInstance().getCommunityService()).chooseCommunity(1, "阳光花园");
        PreferencesManager.putObject("is_bind", true);
        ARouter.getInstance().build("/videomonitor/VideoMonitorMainActivity").navigation();
        VideoMonitorMainActivity activity = next();
        idle(1000);
        HomeFragment home = top(activity);
        RecyclerAdapterView grid = new RecyclerAdapterView(home.mBinding.recycleView);
        assertEquals(2, grid.items().size());
        assertEquals("地下车库", ((TextView) grid.view(1).findViewById(R.id.title)).getText().toString());

        grid.click(0);
        // The click starts an activity rather than a fragment, so the test reads the started
        // intent instead of the top page.
        Intent page = nextIntent();
        assertEquals(WebContainerActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith(server.url()));
        // Opening the url checks that it really serves that camera's page, not only that it points
        // at the server.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>东门</h3>"));
        }
    }
}
