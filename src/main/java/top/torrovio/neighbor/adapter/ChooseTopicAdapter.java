/*
 * Shows topic titles as a single-choice list: a row's title takes the main color while its entry
 * is flagged selected, and upDataClick moves that flag to the clicked row.
 */
package top.torrovio.neighbor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.TopicEntity;

public class ChooseTopicAdapter extends BaseQuickAdapter<TopicEntity.Data, BaseViewHolder> {
    /**
     * Index of the currently selected row; -1 means nothing has been selected yet.
     */
    private int lastClick = -1;

    public ChooseTopicAdapter(List<TopicEntity.Data> data) {
        super(R.layout.neighbor_choose_topic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicEntity.Data item) {
        helper.setText(R.id.neighbor_textview7, item.getTitle());
        int color = 0xff080808;
        if (item.isSelect()) {
            color = ResourceUtil.getColor(R.color.mainColor);
        }
        helper.setTextColor(R.id.neighbor_textview7, color);
    }

    /**
     * Clears the old row, marks the new one and redraws both; clicking 2 then 5 leaves only row 5
     * selected. Both indexes must still be valid in the data list.
     */
    public void upDataClick(int clickItem) {
        if (lastClick >= 0) {
            getData().get(lastClick).setSelect(false);
            notifyItemChanged(lastClick);
        }
        getData().get(clickItem).setSelect(true);
        notifyItemChanged(clickItem);
        lastClick = clickItem;
    }
}
