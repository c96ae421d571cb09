/*
 * A subclass of the AndroidX NestedScrollView with the same simple name; it adds only the two
 * constructors, so it behaves exactly like its parent class.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面内容的滚动容器，可作为 CollapsingAppBar 的内容与标题栏联动折叠
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
