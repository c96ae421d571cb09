/*
 * Holds one category menu entry as a read-only id and name.
 */
package top.torrovio.mall.entity;

/**
 * 商城左侧分类菜单
 */
public class MenuEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
