/*
 * Mutable pair of a display name and a drawable resource id for one "Mine" grid cell, built in
 * code and read by MineFeatureAdapter.
 */
package top.torrovio.mainmodule.entity;

/**
 * “我的”页功能格子：名称 + 图标资源
 */
public class MineFeature {

    private String name;
    /**
     * An int resource id, not a URL; it stays 0 until setIcon is called.
     */
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
