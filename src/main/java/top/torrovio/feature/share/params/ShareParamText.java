/*
 * Text-only share payload carrying just the inherited title and description.
 */
package top.torrovio.feature.share.params;

/**
 * 分享文字
 */
public class ShareParamText extends BaseShareParam {

    public ShareParamText(String title, String content) {
        super(title, content);
    }
}
