package top.torrovio.foundation.widget.commontab;

/**
 * CommonTabLayoutNoScroll 的 tab 切换回调
 */
public interface OnTabSelectListener {
    /**
     * 选中了新的 tab
     */
    void onTabSelect(int position);

    /**
     * 再次点击了当前选中的 tab
     */
    void onTabReselect(int position);

    /**
     * 原来选中的 tab 被取消选中（此时当前 tab 已是新选中的 tab）
     */
    void onTabUnSelect(int position);
}
