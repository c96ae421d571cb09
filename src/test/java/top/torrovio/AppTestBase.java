package top.torrovio;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.host.AppHost;
import top.torrovio.server.BackendServer;

/** The app (SmartHomeApplication) against a fresh backend stand-in; helpers to follow what it starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // the crash handler ends the process; tests that need it install it themselves
        Thread.setDefaultUncaughtExceptionHandler(null);
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(BaseContentProvider.class);
        // each test is a new process with a new Application, but ARouter's statics outlive it in this JVM
        for (String holder : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            java.lang.reflect.Field context = Class.forName(holder).getDeclaredField("mContext");
            context.setAccessible(true);
            // Points them at this test's Application; otherwise routing would still use an earlier
            // test's context.
            context.set(null, app);
        }
        // This list is static as well; activities from earlier tests would otherwise remain in it.
        top.torrovio.base.activity.BaseSupportActivity.getActivities().clear();
        server = new BackendServer();
        // Set after the server starts so every request in this test reaches its URL.
        BaseUrlInterceptor.BASE_URL = server.url();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper and background work for a while (advancing the clock). */
    protected static void idle(long millis) {
        // Steps of 50 ms: idle(1000) runs 20 rounds, each with a 10 ms real sleep for background
        // threads to post their results.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the app started, created and resumed. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A next() throws Exception {
        Intent intent = AppHost.settle(app);
        assertNotNull("no activity was started", intent);
        // Creates, starts and resumes the activity with the very intent the app sent, so its
        // extras reach route injection.
        return (A) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The intent of the next started activity, without starting it. */
    protected Intent nextIntent() throws InterruptedException {
        return AppHost.settle(app);
    }

    /** The visible fragment on top of the activity's stack. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F top(FragmentActivity activity) {
        // Lets pending fragment transactions finish on the main looper before the stack is read.
        idle(300);
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // From the last added fragment down, so the topmost visible one wins; null when none is
        // visible.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return (F) fragments.get(i);
            }
        }
        return null;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static List<String> texts(View root) {
        return AppHost.texts(root, new ArrayList<>());
    }

    /** The shown text view that reads the text, or null. */
    protected static View find(View root, String text) {
        // Whole text must match exactly; the search is depth first and skips views that aren't
        // shown.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user's tap: apart from the last one by more than NoDoubleClickListener's interval. */
    protected static void click(View view) {
        idle(100);
        try {
            // Real time passes too, not only the looper clock, so the gap to the previous tap
            // exceeds the listener's interval.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        // Lets the tap's work, including any request and its reply, run before the caller asserts.
        idle(300);
    }
}
