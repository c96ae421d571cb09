/*
 * One group of the all-services list, fed to a multi-type adapter. getItemType returns whatever
 * type was set, and that value picks which of the three row kinds the entry is drawn as.
 */
package top.torrovio.mainmodule.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;

/**
 * 全部服务：一个分组（组名 + 模块列表）。
 * 列表里每组拆成三行：21 标题分割线，22 模块格子，23 底部灰条
 */
public class MultiServiceEntity implements MultiItemEntity {

    private String groupName;
    private LinkedList<ModuleListBean> moduleList;
    private int type;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * There is no setter, so this stays null unless the object is filled when built.
     */
    public LinkedList<ModuleListBean> getModuleList() {
        return moduleList;
    }

    /**
     * type starts at 0, which matches none of the row kinds 21, 22 or 23, so each entry needs
     * setType before the adapter asks for its view type.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Unlike HomeEntity.ModuleListBean this has no id, so the -1 "all services" marker cannot
     * appear in these groups.
     */
    public static class ModuleListBean {

        private String name;
        private String icon;
        // 是否为H5模块
        private boolean h5;
        private String url;
        private String androidPath;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isH5() {
            return h5;
        }

        public String getUrl() {
            return url;
        }

        public String getAndroidPath() {
            return androidPath;
        }
    }
}
