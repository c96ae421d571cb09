/*
 * Describes one community that can be picked when enrolling. selectable, tips and reason are
 * read-only, while selected is the only field the picker can change, through setSelected. Being
 * Serializable, an instance can be put into an Intent or Bundle.
 */
package top.torrovio.activity.entity;

import java.io.Serializable;

/**
 * 报名时可选的小区
 */
public class MyCommunityEntity implements Serializable {
    private int communityId;
    private String communityName;
    /** 能否选择该小区报名 */
    private boolean selectable;
    private boolean selected;
    /** 不能报名时的弹窗提示 */
    private String tips;
    /** 不能报名的原因 */
    private String reason;

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTips() {
        return tips;
    }

    public String getReason() {
        return reason;
    }
}
