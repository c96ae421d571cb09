/*
 * Wrapper whose only content is a list of MineOrderEntity, read through getList; the list is null
 * until filled.
 */
package top.torrovio.housekeeping.entity;

import java.util.List;

/**
 * 我的订单（最近几条）外层
 */
public class MineOrderOuterEntity {
    private List<MineOrderEntity> list;

    public List<MineOrderEntity> getList()
    {
        return list;
    }
}
