/*
 * Fills a list with one fleamarket_list_item row per string in data; convert binds nothing, so
 * each row shows only what the layout itself holds.
 */
package top.torrovio.fleamarket.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.fleamarket.R;

public class FleaListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FleaListAdapter(List<String> data) {
        super(R.layout.fleamarket_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
