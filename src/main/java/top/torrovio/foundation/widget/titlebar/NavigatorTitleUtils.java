/*
 * Creates a NavigatorTitleBar that shows a title and the AppCompat back arrow in its left view,
 * ready to be added to a layout.
 */
package top.torrovio.foundation.widget.titlebar;

import android.content.Context;
import android.view.View;

import top.torrovio.foundation.R;

/**
 * 创建标题栏
 */
public class NavigatorTitleUtils {

    /**
     * 代码创建一个带返回图标的标题栏
     *
     * @param title  标题
     * @param onBack 点击返回的回调，可为空
     */
    public static NavigatorTitleBar initTitleBarDynamic(Context context, String title, View.OnClickListener onBack) {
        NavigatorTitleBar titleBar = new NavigatorTitleBar(context);
        titleBar.setTitle(title);
        titleBar.setBackImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        titleBar.setLeftClickListener(onBack);
        // The back icon is always set, but the return label appears only when a back callback is
        // given.
        if (onBack != null) {
            titleBar.setLeftText(context.getString(R.string.foundation_return));
        }
        return titleBar;
    }
}
