/*
 * Holds one neighbourhood post: author, community, date, topic, text, images, praise and comment
 * counts, ownership and moderation flags, and a short list of comment previews. The post and both
 * nested types implement Serializable, so the whole post, lists included, can go through Java
 * serialization. Images implement the nine-grid view's item interface. Every field is read-only.
 */
package top.torrovio.neighbor.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.base.widget.NineGridView;

/**
 * 邻里圈帖子
 */
public class WeChatMomentEntity implements Serializable {

    private int postId;
    private boolean top;
    // 评论预览
    private List<ListBean> list;
    private List<ImageListBean> imageList;
    private String avatar;
    private String nickname;
    private String communityName;
    private String ctDateStr;
    private String topicTitle;
    private String content;
    private boolean myPraise;
    private int praiseNum;
    private int commentNum;
    // 1 = 自己的帖子
    private int myPost;
    private boolean manager;
    private boolean allowComment;

    public int getPostId() {
        return postId;
    }

    public boolean isTop() {
        return top;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCtDateStr() {
        return ctDateStr;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getContent() {
        return content;
    }

    public boolean hasMyPraise() {
        return myPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    /**
     * This returns the raw int, so compare it with 1 instead of testing it as a boolean.
     */
    public int getMyPost() {
        return myPost;
    }

    public boolean isManager() {
        return manager;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    /**
     * Holds one comment preview as a nickname and the comment text only.
     */
    public static class ListBean implements Serializable {

        private String nickname;
        private String commentContent;

        public String getNickname() {
            return nickname;
        }

        public String getCommentContent() {
            return commentContent;
        }
    }

    /**
     * Both interface getters return the single stored path, so the grid receives the same address
     * for display and for the original.
     */
    public static class ImageListBean implements NineGridView.UI, Serializable {

        // 发布时上传的图片地址
        private String path;

        @Override
        public String getUrl() {
            return path;
        }

        // 原图与展示图相同
        @Override
        public String getOriginal() {
            return path;
        }
    }
}
