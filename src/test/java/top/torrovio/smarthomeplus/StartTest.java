/*
 * Starts the app the way the launcher does and follows the chain through the splash activity,
 * checking which fragment it shows and where it routes next. launch builds the launcher activity
 * from the package's launch intent and returns whatever that activity started. Two tests call it
 * twice, because the first run stores the version code and the ad in preferences and only a later
 * run uses them. The other tests resolve ARouter routes directly and feed an exception to the
 * installed crash handler.
 */
package top.torrovio.smarthomeplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;

import top.torrovio.AppTestBase;
import top.torrovio.base.crash.CustomActivityOnCrash;
import top.torrovio.base.crash.DefaultErrorActivity;
import top.torrovio.feature.login.LoginMainActivity;
import top.torrovio.feature.webcontainer.WebContainerActivity;
import top.torrovio.foundation.datasource.preference.PreferencesManager;

/** The start chain: launcher, splash (guide or ad), the route for a logged-out user; routes and the crash screen. */
public class StartTest extends AppTestBase {

    private Activity launch() throws Exception {
        // setup runs create, start and resume, so whatever the launcher starts is already queued
        // when next reads it.
        Robolectric.buildActivity(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        return next();
    }

    @Test
    public void firstRunShowsGuideWhoseButtonLeadsToLogin() throws Exception {
        SplashActivity splash = (SplashActivity) launch();
        SplashFragment guide = top(splash);
        assertNotNull(guide);
        // The guide pager holds four pages.
        assertEquals(4, guide.viewPager.getAdapter().getCount());
        // The first run stores the current version code. The default of -1 makes a missing value
        // fail the check.
        assertEquals(BuildConfig.VERSION_CODE, PreferencesManager.getInt("version_code", -1));

        click(guide.jump);
        Intent login = nextIntent();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        // The extra is read with true as its default, so the check fails unless the intent sets it
        // to false.
        assertFalse(login.getBooleanExtra("main_exist", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void userWithACommunityReachesTheMainScreen() throws Exception {
        // A token issued by the test server and a chosen community let the experience button lead
        // to the main screen instead of login.
        top.torrovio.foundation.service.ServiceFactory.getInstance().getAccountService().login(1, server.login.issueToken(1));
        ((top.torrovio.feature.search.ICommunityService) top.torrovio.foundation.service.ServiceFactory.getInstance().getCommunityService())
                .chooseCommunity(1, "阳光花园");
        SplashFragment guide = top((SplashActivity) launch());
        click(guide.experience);
        top.torrovio.mainmodule.MainActivity main = next();
        // The chosen community's name is handed to the main activity as an intent extra.
        assertEquals("阳光花园", main.getIntent().getStringExtra("community_name"));
        assertNotNull(top(main));
    }

    @Test
    public void laterRunShowsTheServersAdWithCountdownThenGoesOn() throws Exception {
        launch();
        idle(1000);
        // The first launch fetches the ad and stores its URL and countdown, but only the second
        // launch shows it.
        assertTrue(PreferencesManager.getString("ad").startsWith(server.url()));
        // The default of 5 makes a missing value fail the check, so the stored countdown must be
        // 3.
        assertEquals(3, PreferencesManager.getInt("count_down", 5));

        SplashActivity splash = (SplashActivity) launch();
        LaunchFragment ad = top(splash);
        assertNotNull(ad);
        idle(1000);
        assertNotNull(ad.mBinding.adImage.getDrawable());
        // The 1000 plus 3000 ms of idling let the three-second countdown run out, after which the
        // splash moves on to login.
        idle(3000);
        assertEquals(LoginMainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void withoutAnAdTheSplashGoesStraightOn() throws Exception {
        // Removing the first ad from the server data makes the first launch store an empty ad URL.
        server.data.getAsJsonArray("ads").remove(0);
        launch();
        idle(1000);
        assertEquals("", PreferencesManager.getString("ad"));
        // The first launch's intent is read off so the next check sees the second launch's intent.
        nextIntent();

        Activity splash = launch();
        // With no ad stored, the splash shows no fragment and goes straight to login.
        assertNull(top((SplashActivity) splash));
        assertEquals(LoginMainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void routeTableResolvesRoutesAndRunsTheLoginInterceptor() throws Exception {
        Bundle page = new Bundle();
        page.putString("url", "http://127.0.0.1/page");
        // The bundle's url is carried into the started intent's extras.
        ARouter.getInstance().build("/feature/WebContainerActivity").with(page).navigation();
        Intent web = nextIntent();
        assertEquals(WebContainerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", web.getStringExtra("url"));

        // This route needs a user, so the interceptor starts login instead. The intent carries the
        // requested path and login_type login.
        ARouter.getInstance().build("/feature/MyPropertyActivity").navigation();
        Intent login = nextIntent();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("/feature/MyPropertyActivity", login.getStringExtra("path"));
        assertEquals("login", login.getStringExtra("login_type"));
    }

    @Test
    public void anUncaughtExceptionOpensTheCrashScreen() throws Exception {
        // The crash handler ends by exiting the process. The security manager turns that exit into
        // an exception that carries the status, so the test keeps running and can check the status
        // 10.
        CustomActivityOnCrash.install(app);
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // An empty checkPermission lets every other action pass while this manager is
            // installed.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException expected) {
            assertEquals("exit 10", expected.getMessage());
        } finally {
            // Restoring the previous manager and clearing the default handler keep later tests
            // free of both.
            System.setSecurityManager(previous);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        DefaultErrorActivity crash = next();
        // The crash activity's error details must contain the message of the thrown exception.
        assertTrue(CustomActivityOnCrash.getAllErrorDetailsFromIntent(crash, crash.getIntent()).contains("boom"));
        assertTrue(texts(crash).size() > 0);
    }
}
