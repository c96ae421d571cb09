package top.torrovio.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import top.torrovio.foundation.datasource.network.interceptor.BaseUrlInterceptor;
import top.torrovio.foundation.utils.BaseContentProvider;
import top.torrovio.server.BackendServer;

/**
 * The host's part of starting the app (README's start command): Robolectric is the device. Starts the
 * backend stand-in, launches the manifest's launcher activity, runs every activity the app starts,
 * then writes a screenshot of the screen reached and prints its visible texts.
 * -Dstart.runs=2 starts the app a second time, as a user would after the first visit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        // Must be set before the app builds its first request, or calls go to the configured host
        // instead of the local server.
        BaseUrlInterceptor.BASE_URL = server.url();
        Application app = RuntimeEnvironment.getApplication();
        // Set up before any activity, as on a device, where content providers are created before
        // the app's activities.
        Robolectric.setupContentProvider(BaseContentProvider.class);
        Activity screen = null;
        // Defaults to one run. Each further run starts again from the launcher intent in the same
        // process, so preferences written by the first visit are seen. A value below 1 leaves
        // screen null.
        for (int run = Integer.getInteger("start.runs", 1); run > 0; run--) {
            screen = launch(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        }
        View root = screen.getWindow().getDecorView();
        // Uses the decor view's laid-out size. Bitmap.createBitmap throws if the width or height
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.shot", "shot.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + screen.getClass().getName() + " -> " + out.getAbsolutePath());
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        server.stop();
    }

    /** Starts the activity and each one it starts in turn; returns the one left on screen. */
    public static Activity launch(Application app, Intent intent) throws Exception {
        Activity current = null;
        while (intent != null) {
            // asSubclass throws ClassCastException if the intent names a class that is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // An activity that finishes during its own setup, such as one that only forwards
            // elsewhere, is never returned as the screen. If every one finishes, null is returned.
            if (!controller.get().isFinishing()) {
                current = controller.get();
            }
            intent = settle(app);
        }
        return current;
    }

    /** Lets the main looper and the app's background work run until an activity is started or all is quiet. */
    public static Intent settle(Application app) throws InterruptedException {
        // At most 60 rounds, each idling 50 ms of looper time and then sleeping 50 ms so
        // background threads can post results: about 3 s either way before it gives up.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    public static List<String> texts(View view, List<String> out) {
        // isShown is false when this view or any ancestor is hidden or detached, so that whole
        // subtree is left out.
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
