/*
 * Common immutable title and description for share payloads. The package-private constructor means
 * only subclasses in this package can build one.
 */
package top.torrovio.feature.share.params;

/**
 * 分享内容：标题与描述
 */
public abstract class BaseShareParam {

    private final String title;
    private final String content;

    BaseShareParam(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
