/*
 * Wraps a list of topics for selection in the foundation flow layout. Each topic implements that
 * layout's data interface: getName returns the title, and getStatus turns the local select flag
 * into 1 or 0. Topics are Serializable and select is not transient, so a serialized topic keeps
 * its selection.
 */
package top.torrovio.neighbor.entity;

import java.io.Serializable;
import java.util.List;

import top.torrovio.foundation.widget.SpecificationFlowLayout;

/**
 * 话题列表
 */
public class TopicEntity {

    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    /**
     * Only the nested topic type is Serializable; the wrapper holding the list is not.
     */
    public static class Data implements Serializable, SpecificationFlowLayout.DataWrapper {

        private int topicId;
        private String title;
        // 本地选中状态
        private boolean select;

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changing select is the only way to change what getStatus reports to the layout.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        // 流式布局：1 选中，0 未选中
        @Override
        public int getStatus() {
            return select ? 1 : 0;
        }

        @Override
        public String getName() {
            return title;
        }
    }
}
