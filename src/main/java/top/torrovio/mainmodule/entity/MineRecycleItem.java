/*
 * Mutable title, date and tag for one row of the "Mine" list. The class exposes setters only.
 */
package top.torrovio.mainmodule.entity;

/**
 * “我的”页列表条目
 */
public class MineRecycleItem {

    private String title;
    private String date;
    // 状态标签，如“进行中”
    private String tag;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
