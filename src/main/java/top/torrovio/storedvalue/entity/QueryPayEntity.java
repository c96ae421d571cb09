/*
 * Holds the result of a recharge status query: a code, its display name and an explanation. It is
 * Serializable so it can be passed in extras.
 */
package top.torrovio.storedvalue.entity;

import java.io.Serializable;

/**
 * 充值结果查询
 */
public class QueryPayEntity implements Serializable {

    // 2 处理中，3 失败，其他 成功
    private int status;
    private String statusName;
    private String explain;

    /**
     * An unset status reads 0, which falls under success.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
