/*
 * Read-only card for a popular service type: id, name, subtitle in remark, and thumbnail. With
 * getters only, fields keep whatever values they were filled with.
 */
package top.torrovio.housekeeping.entity;

/**
 * 热门服务（服务类型卡片），id 即 ServiceListPage 选中的服务类型
 */
public class HotServiceEntity {
    private int id;
    private String name;
    /** 副标题 */
    private String remark;
    private String thumbnail;

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getThumbnail()
    {
        return thumbnail;
    }
}
