/*
 * Generic over item type E so any paged endpoint can share it. It has getters only, and the
 * boolean getter is named hasNext.
 */
package top.torrovio.foundation.datasource.network.bean;

import java.util.List;

/**
 * 分页列表数据：当前页数据及是否还有下一页
 */
public class BaseRefreshBean<E> {

    private List<E> list;
    private boolean hasNext;

    public List<E> getList() {
        return list;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
