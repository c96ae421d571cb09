/*
 * Builds GradientDrawable backgrounds in code with a fill colour, a stroke and corner radii. The
 * per-corner overloads all lead into the five-argument version, which sets shape, fill, stroke and
 * radii in that order. The single-radius version builds its drawable directly.
 */
package top.torrovio.foundation.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成带圆角、描边的纯色背景
 */
public class GradientDrawableUtils {

    /**
     * 四角相同圆角的矩形，描边宽 1dp
     *
     * @param solidColor  填充色
     * @param strokeColor 描边色
     * @param radius      圆角半径（px）
     */
    public static GradientDrawable getDrawable(int solidColor, int strokeColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        // The stroke width is 1 dp converted to pixels at the current density, while radius is
        // used as pixels unchanged.
        drawable.setStroke(DisplayUtil.dpToPx(1), strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 各角圆角不同的矩形，描边宽 1dp
     *
     * @param radii 8 个值，依次为左上、右上、右下、左下各角的 x、y 半径（px）
     */
    public static GradientDrawable getDrawable(int solidColor, int strokeColor, float[] radii) {
        // Fixes the shape to a rectangle and the stroke to 1 dp, so it matches the single-radius
        // version apart from the corners.
        return getDrawable(solidColor, strokeColor, DisplayUtil.dpToPx(1), GradientDrawable.RECTANGLE, radii);
    }

    /**
     * @param strokeWidth 描边宽（px）
     * @param shape       形状，GradientDrawable.RECTANGLE 等
     * @param radii       8 个值，依次为左上、右上、右下、左下各角的 x、y 半径（px）
     */
    public static GradientDrawable getDrawable(int solidColor, int strokeColor, int strokeWidth, int shape, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        // GradientDrawable needs at least 8 values here, and corner radii only take effect for the
        // RECTANGLE shape.
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * 逐个给出各角半径（px）的写法，同 {@link #getDrawable(int, int, int, int, float[])}
     */
    public static GradientDrawable getDrawable(int solidColor, int strokeColor, int strokeWidth, int shape,
                                               float topLeftX, float topLeftY, float topRightX, float topRightY,
                                               float bottomRightX, float bottomRightY, float bottomLeftX, float bottomLeftY) {
        // Packs the eight values in the order the array overload expects: x before y for each
        // corner, clockwise from top-left.
        return getDrawable(solidColor, strokeColor, strokeWidth, shape, new float[]{topLeftX, topLeftY, topRightX, topRightY,
                bottomRightX, bottomRightY, bottomLeftX, bottomLeftY});
    }
}
