/*
 * Web page share payload. The target link is fixed at construction, while the thumbnail is
 * optional and stays null until setThumb is called.
 */
package top.torrovio.feature.share.params;

/**
 * 分享网页：链接与缩略图
 */
public class ShareParamWebPage extends BaseShareParam {

    private final String targetUrl;
    private ShareImage thumb;

    public ShareParamWebPage(String title, String content, String targetUrl) {
        super(title, content);
        this.targetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public ShareImage getThumb() {
        return thumb;
    }

    public void setThumb(ShareImage thumb) {
        this.thumb = thumb;
    }
}
