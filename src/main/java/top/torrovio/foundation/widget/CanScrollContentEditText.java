/*
 * An EditText that keeps its parent from intercepting vertical drags while its own text is taller
 * than its visible area. A drag can then scroll the text instead of the surrounding container.
 * Touch handling only toggles the parent's intercept flag and then passes the event on to the
 * normal EditText handling.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 可以滑动里面内容的EditText
 * <p>
 * 原理是EdiText在上下滑动的时候判断是否可以继续上下滑动，如果可以就禁用父View的上下滑动事件
 */
public class CanScrollContentEditText extends EditText {

    public CanScrollContentEditText(Context context) {
        super(context);
    }

    public CanScrollContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanScrollContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // On DOWN the parent is blocked at once, before any movement is seen, and each
                // later MOVE then decides again.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (canVerticalScroll(this)) {
                    // 父布局不拦截当前View的事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // 父布局拦截当前View的事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                //释放拦截
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The base class still handles every event, for cursor placement, selection and scrolling.
        return super.onTouchEvent(event);
    }

    /**
     * 判断EditText可否进行垂直方向的滑动
     *
     * @param editText 此editText必须 可以多行显示，比如设置lines = 5， singleLine = false
     * @return true:可以滑动， false:达到边界
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the text exactly fills the visible area.
        if (scrollDifference == 0) {
            return false;
        }

        // Returns true whenever the text overflows by more than one pixel, whatever the scroll
        // position. With a content height of 500 and a visible height of 300, the difference is
        // 200, so a scrollY of 0 gives true because 0 < 199, and a scrollY of 200 gives true
        // because it is above 0. Text shorter than the view gives false at a scrollY of 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
