// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served), written from the project's callers.
package me.yokeyword.fragmentation_swipeback;

import me.yokeyword.fragmentation.SupportActivity;

/** 右滑关闭是设备上的手势，替身里它就是 SupportActivity，只保留开关。 */
public class SwipeBackActivity extends SupportActivity {
    private boolean mSwipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        // The flag is stored but never read here, so it changes nothing; in the library, false
        // turns off the swipe-to-close gesture.
        mSwipeBackEnable = enable;
    }
}
