package top.torrovio.foundation.widget.statuslayout;

import android.view.View;

/**
 * 状态布局中子 View 的点击回调
 */
public interface OnStatusChildClickListener {

    /**
     * 空数据布局中的点击按钮被点击
     */
    void onEmptyChildClick(View view);

    /**
     * 出错布局中的点击按钮被点击
     */
    void onErrorChildClick(View view);

    /**
     * 自定义状态布局中的 View 被点击
     */
    void onCustomerChildClick(View view);
}
