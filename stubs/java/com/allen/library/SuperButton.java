// Stand-in for SuperButton of SuperTextView (com.github.lygttpod:SuperTextView, not served): a Button whose
// background shape (solid color, corner radius, or a normal/pressed/disabled selector) is set by the setters and
// applied by setUseShape().
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    private int mSolidColor;
    private float mCornersRadius;
    private int mSelectorNormalColor;
    private int mSelectorPressedColor;
    private int mSelectorDisableColor;
    private boolean mUseSelector;

    public SuperButton(Context context) {
        super(context);
    }

    /**
     * Only Button's own attributes apply here; the real SuperButton also reads its shape
     * attributes from the layout, which this stub ignores.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    /**
     * @param radius 圆角，单位 dp
     */
    public SuperButton setShapeCornersRadius(float radius) {
        mCornersRadius = radius * getResources().getDisplayMetrics().density;
        return this;
    }

    public SuperButton setShapeSelectorNormalColor(int color) {
        mSelectorNormalColor = color;
        return this;
    }

    public SuperButton setShapeSelectorPressedColor(int color) {
        mSelectorPressedColor = color;
        return this;
    }

    public SuperButton setShapeSelectorDisableColor(int color) {
        mSelectorDisableColor = color;
        return this;
    }

    public SuperButton setShapeUseSelector(boolean useSelector) {
        mUseSelector = useSelector;
        return this;
    }

    /**
     * 按已设置的属性生成背景：用 selector 时按不可用/按下/正常三态取色，否则用填充色
     */
    public void setUseShape() {
        if (mUseSelector) {
            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[]{-android.R.attr.state_enabled}, shape(mSelectorDisableColor));
            if (mSelectorPressedColor != 0) {
                selector.addState(new int[]{android.R.attr.state_pressed}, shape(mSelectorPressedColor));
            }
            selector.addState(new int[]{}, shape(mSelectorNormalColor));
            setBackground(selector);
        } else {
            setBackground(shape(mSolidColor));
        }
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(mCornersRadius);
        return drawable;
    }
}
