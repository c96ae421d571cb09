/*
 * One row of the owner inspection history: fields from the data source are read through getters,
 * plus a transient imageUIList that callers build from attachmentList for a nine-grid view. The
 * transient modifier keeps that list out of Java serialization.
 */
package top.torrovio.propertyinspection.entity;

import java.util.List;

import top.torrovio.base.widget.NineGridView;

/**
 * 业主巡检历史记录
 */
public class HistoryEntity {
    private int id;
    // 房屋名称
    private String name;
    // 状态：1 处理中 2 驳回 其他 已完成
    private int status;
    private String statusName;
    // 描述内容
    private String content;
    // 部位
    private String regionName;
    private String ctDate;
    // 图片
    private List<String> attachmentList;
    // 九宫格展示用，本地生成
    private transient List<NineGridView.UI> imageUIList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getContent() {
        return content;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCtDate() {
        return ctDate;
    }

    /**
     * Raw image addresses; they are not turned into grid items here.
     */
    public List<String> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Null until setImageUIList has been called.
     */
    public List<NineGridView.UI> getImageUIList() {
        return imageUIList;
    }

    /**
     * The only setter in the class: callers derive the grid items from attachmentList and store
     * them here so the list is built once per row.
     */
    public void setImageUIList(List<NineGridView.UI> imageUIList) {
        this.imageUIList = imageUIList;
    }
}
