/*
 * Detects the soft keyboard opening and closing by measuring the height of the window's visible
 * area on every global layout pass of the decor view. The first pass only records a baseline.
 * After that, a shrink or growth of more than MIN_KEYBOARD_HEIGHT px is reported to the listener
 * as show or hide, with the difference as the height, and the new height becomes the baseline.
 * fixInputMethodManagerLeak works on its own: it uses reflection to clear InputMethodManager
 * fields that hold views of the given context.
 */
package top.torrovio.foundation.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 通过窗口可见区域高度的变化监听软键盘的弹出与收起
 */
public class SoftKeyBoardListener {

    /**
     * 可见区域高度变化超过这个值（px）才算软键盘弹出或收起
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * Last accepted visible height in px; 0 means no baseline has been taken yet.
     */
    private int rootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        rootView = activity.getWindow().getDecorView();
        // The observer holds this method reference, which keeps the instance alive even though no
        // caller keeps it.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
    }

    private void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight;
            return;
        }
        // Example: baseline 1800; the keyboard opens and the height becomes 1000; 1800 - 1000 =
        // 800 > 200, so keyBoardShow(800) fires and the baseline becomes 1000. A later height of
        // 1900 gives 900 > 200, so keyBoardHide(900) fires. Changes of 200 or less leave the
        // baseline as it was.
        if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
            listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
            rootViewVisibleHeight = visibleHeight;
        } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
            listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
            rootViewVisibleHeight = visibleHeight;
        }
    }

    /**
     * Each call registers one more layout listener on the activity's decor view.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity, listener);
    }

    /**
     * InputMethodManager 持有页面中的 View 会导致页面泄漏，页面销毁时把指向该页面的引用清掉
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each name is looked up on InputMethodManager by reflection. The catch below skips any
        // field that does not exist or cannot be accessed.
        String[] fields = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : fields) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object obj = field.get(imm);
                if (obj instanceof View) {
                    View view = (View) obj;
                    // A view is cleared only when it was created with exactly destContext. The
                    // first field holding a view of another context ends the loop, so the fields
                    // after it are left unchanged.
                    if (view.getContext() == destContext) {
                        field.set(imm, null);
                    } else {
                        // 引用的是别的页面，不再处理
                        break;
                    }
                }
            } catch (Throwable t) {
                // 该系统版本没有这个字段或不允许访问
            }
        }
    }

    /**
     * The height passed to either method is the px change in visible height that triggered it.
     */
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
