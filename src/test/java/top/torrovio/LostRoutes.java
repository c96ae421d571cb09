package top.torrovio;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

import java.util.ArrayList;
import java.util.List;

/** Records the paths the app navigated to whose route groups are not in the build yet. */
public class LostRoutes implements DegradeService {

    /**
     * Static so tests can read it after navigating; it keeps growing within one JVM unless
     * cleared.
     */
    public static final List<Postcard> LOST = new ArrayList<>();

    @Override
    public void onLost(Context context, Postcard postcard) {
        // Records the route instead of failing, so navigating to a missing route doesn't stop the
        // test.
        LOST.add(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
