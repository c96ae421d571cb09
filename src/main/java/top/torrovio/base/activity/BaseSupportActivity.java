/*
 * Registers every subclass instance in a static list from onCreate to onDestroy, so getTopActivity
 * returns the most recently created live one. onCreate also lays the content under a transparent
 * status bar with dark status icons. On each ACTION_DOWN, dispatchTouchEvent asks
 * getInterceptKeyBoard whether to hide the keyboard for touches outside a focused EditText, pass
 * the gesture on untouched, or swallow the whole gesture.
 */
package top.torrovio.base.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.LinkedList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import top.torrovio.foundation.utils.InputMethodUtil;

/**
 * 各模块 Activity 的基类：沉浸式状态栏，记录 Activity 栈，点击输入框以外的区域时收起键盘
 */
public class BaseSupportActivity extends SwipeBackActivity {

    /**
     * Ordered by creation, not by which activity is in front, so the last entry is the newest live
     * activity.
     */
    private static final LinkedList<Activity> sActivities = new LinkedList<>();

    // 本次手势已被页面处理，后续事件不再分发
    private boolean mGestureConsumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivities.add(this);
        // 沉浸式状态栏：内容延伸到状态栏下，页面自己留出状态栏高度（FixStatusBarToolbar、needAddTopEmptyPXView）
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        sActivities.remove(this);
        super.onDestroy();
    }

    /**
     * @return 栈顶（最后打开且未销毁）的 Activity，没有时返回 null
     */
    public static Activity getTopActivity() {
        return sActivities.isEmpty() ? null : sActivities.getLast();
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter the tracked stack.
     */
    public static List<Activity> getActivities() {
        return sActivities;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int intercept = getInterceptKeyBoard(ev);
            // The decision is taken only on ACTION_DOWN; mGestureConsumed then applies to every
            // later event of that gesture.
            mGestureConsumed = intercept == 2;
            if (intercept == 0 && isTouchOutside(getCurrentFocus(), ev)) {
                InputMethodUtil.hideKeyboard(this);
            }
        }
        if (mGestureConsumed) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                mGestureConsumed = false;
            }
            // Swallowed events, the down included, never reach super, so no view sees the gesture.
            // The flag resets on UP or CANCEL so the next gesture is decided afresh.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 按下时由页面决定键盘的处理
     *
     * @return 0：默认处理，点击输入框以外的区域收起键盘；1：页面自己处理，照常分发；2：页面已处理，本次手势不再分发
     */
    protected int getInterceptKeyBoard(MotionEvent ev) {
        return 0;
    }

    private boolean isTouchOutside(View focus, MotionEvent ev) {
        // A null focus also fails instanceof, so nothing is hidden when no EditText has focus.
        if (!(focus instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        focus.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        // Compares raw screen coordinates with the field's on-screen box. With the field at (100,
        // 200) and sized 300 by 80, a touch at x 450 exceeds 400 and counts as outside. Points
        // exactly on an edge count as inside.
        return x < location[0] || x > location[0] + focus.getWidth()
                || y < location[1] || y > location[1] + focus.getHeight();
    }
}
