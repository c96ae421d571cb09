/*
 * Picture share payload that adds a mutable image to the inherited text; the image stays null
 * until setImage is called.
 */
package top.torrovio.feature.share.params;

/**
 * 分享图片
 */
public class ShareParamPicture extends BaseShareParam {

    private ShareImage image;

    public ShareParamPicture(String title, String content) {
        super(title, content);
    }

    public ShareImage getImage() {
        return image;
    }

    public void setImage(ShareImage image) {
        this.image = image;
    }
}
