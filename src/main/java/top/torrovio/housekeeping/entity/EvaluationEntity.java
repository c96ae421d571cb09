/*
 * One evaluation level, made of a score and a name, with the list of tags that go with it.
 * OrderDetailEntity reuses TagListBean for the tags stored on an order.
 */
package top.torrovio.housekeeping.entity;

import java.util.List;

/**
 * 评价等级及其标签
 */
public class EvaluationEntity {
    private int score;
    private String name;
    private List<TagListBean> tagList;

    public int getScore()
    {
        return score;
    }

    public String getName()
    {
        return name;
    }

    public List<TagListBean> getTagList()
    {
        return tagList;
    }

    /**
     * Static nested class, so its instances need no enclosing EvaluationEntity and
     * OrderDetailEntity can use it directly.
     */
    public static class TagListBean {
        // 标签ID，提交评价时随 tagList 回传
        private int id;
        private String content;

        public String getContent()
        {
            return content;
        }
    }
}
