/*
 * Immutable pairing of a share channel with its panel label and icon id. Instances come only from
 * the static create factory, since the constructor is private.
 */
package top.torrovio.feature.share.entity;

import top.torrovio.feature.share.SocializeMedia;

/**
 * 分享面板中的一个分享目标
 */
public class ShareTarget {

    private final SocializeMedia media;
    private final String title;
    private final int iconId;

    private ShareTarget(SocializeMedia media, String title, int iconId) {
        this.media = media;
        this.title = title;
        this.iconId = iconId;
    }

    public static ShareTarget create(SocializeMedia media, String title, int iconId) {
        return new ShareTarget(media, title, iconId);
    }

    public SocializeMedia getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }

    public int getIconId() {
        return iconId;
    }
}
