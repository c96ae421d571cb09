/*
 * Binds a list of strings to a RecyclerView, inflating one neighbor_attention_item row per string
 * through the quick-adapter base class.
 */
package top.torrovio.neighbor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.neighbor.R;

public class AttentionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AttentionAdapter(List<String> data) {
        super(R.layout.neighbor_attention_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
