/*
 * Shows each camera entry as one cell of the videomonitor_list_item layout, filling only its title
 * view with the entry's name; the base adapter holds the list, which callers replace.
 */
package top.torrovio.videomonitor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.videomonitor.R;
import top.torrovio.videomonitor.entity.DaHuaMonitor;

public class DaHuaMonitorListAdapter extends BaseQuickAdapter<DaHuaMonitor, BaseViewHolder> {

    public DaHuaMonitorListAdapter(List<DaHuaMonitor> data) {
        super(R.layout.videomonitor_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaHuaMonitor item) {
        // The name is the only bound field, so entries with the same name look identical in the
        // grid.
        helper.setText(R.id.title, item.getName());
    }
}
