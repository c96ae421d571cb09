/*
 * Shows visitor history rows, filling one item layout per VisitorHistoryEntity with the visitor's
 * name, the visit date and the door name.
 */
package top.torrovio.accesscontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.entity.VisitorHistoryEntity;

/**
 * 访客记录：访客姓名、到访日期、门禁位置
 */
public class VisitorHistoryAdapter extends BaseQuickAdapter<VisitorHistoryEntity, BaseViewHolder> {

    public VisitorHistoryAdapter(List<VisitorHistoryEntity> data) {
        super(R.layout.accesscontrol_visitor_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorHistoryEntity item) {
        // The setters chain on the holder, so all three text views are rewritten each time a row
        // is reused for a new item.
        helper.setText(R.id.accesscontrol_name, item.getVisitorName())
                .setText(R.id.accesscontrol_time, item.getDate())
                .setText(R.id.accesscontrol_position, item.getDoorName());
    }
}
