package top.torrovio.foundation.widget.commontab;

/**
 * CommonTabLayoutNoScroll 的一个 tab 的数据
 */
public interface CustomTabEntity {
    /**
     * @return tab 上显示的文字
     */
    String getTabTitle();

    /**
     * @return tab 对应数据的 id
     */
    int getId();
}
