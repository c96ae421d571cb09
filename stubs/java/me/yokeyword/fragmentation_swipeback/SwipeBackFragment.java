// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served), written from the project's callers.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

/** 右滑返回是设备上的手势，替身里它就是 SupportFragment，只保留开关。 */
public class SwipeBackFragment extends SupportFragment {
    private boolean mSwipeBackEnable = true;

    /** 原库把 view 包进可滑动的 SwipeBackLayout；这里原样返回 */
    protected View attachToSwipeBack(View view) {
        return view;
    }

    public void setSwipeBackEnable(boolean enable) {
        // The flag is stored but never read here, so it changes nothing; in the library, false
        // turns off the swipe-back gesture.
        mSwipeBackEnable = enable;
    }
}
