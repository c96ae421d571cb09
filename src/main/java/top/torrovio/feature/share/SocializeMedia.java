/*
 * Share destinations, each carrying the lowercase string that toString returns instead of the
 * constant name.
 */
package top.torrovio.feature.share;

public enum SocializeMedia {

    WEIXIN("weixin"),
    MINIPROGRAM("mini_program"),
    WEIXIN_MONMENT("weixin_moment");

    private String mName;
    SocializeMedia(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
