/*
 * Read-only product category for the points shop: an id and a display name.
 */
package top.torrovio.integral.entity;

/**
 * 积分商品分类
 */
public class Cate {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
