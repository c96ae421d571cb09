/*
 * Serves two roles. houseList holds the houses returned for the praise and complaint home page.
 * The id, title, subtitle and icon fields describe one home card for the card grid, and the four
 * overriding getters implement that grid's interface. The sole constructor sets only the card
 * fields, so houseList stays null on any card built with it.
 */
package top.torrovio.praise.entity;

import java.util.List;

import top.torrovio.base.widget.CardGridRecycleView;
import top.torrovio.feature.houses.entity.MyHouses;

/**
 * 表扬投诉首页：接口返回的房屋列表，以及首页的卡片项
 */
public class HomeEntity implements CardGridRecycleView.GridEntity {

    private List<MyHouses> houseList;

    private int id;
    private String title;
    private String subtitle;
    /**
     * Handed to the grid unchanged as an Android resource id.
     */
    private int iconResId;

    public HomeEntity(int id, String title, String subtitle, int iconResId) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.iconResId = iconResId;
    }

    public List<MyHouses> getHouseList() {
        return houseList;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }
}
