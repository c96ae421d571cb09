/*
 * Hides or shows the soft keyboard for an activity through the system InputMethodManager. Both
 * methods target the view that has focus now, and they fall back to the window's decor view when
 * nothing has focus, so the manager never gets a null view.
 */
package top.torrovio.foundation.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class InputMethodUtil {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // Hiding only needs a window token, so any view attached to the activity's window works
        // here, including the decor view fallback.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 为当前获得焦点的输入框弹出软键盘
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // SHOW_IMPLICIT makes this a non-explicit request, so the input method may decline it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
