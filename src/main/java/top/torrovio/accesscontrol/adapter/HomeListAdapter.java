/*
 * Binds a list of DoorEntity items to rows of the door item layout, writing each door's name into
 * the row's text view.
 */
package top.torrovio.accesscontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.entity.DoorEntity;

/**
 * 门禁列表，每格显示门禁名称
 */
public class HomeListAdapter extends BaseQuickAdapter<DoorEntity, BaseViewHolder> {

    public HomeListAdapter(List<DoorEntity> data) {
        // Every row uses accesscontrol_door_item, and the given list becomes the adapter's backing
        // data.
        super(R.layout.accesscontrol_door_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorEntity item) {
        helper.setText(R.id.accesscontrol_door_name, item.getName());
    }
}
