/*
 * Binds a list of MyHouses entries to the bill history row layout, one row per house, showing each
 * house's property message.
 */
package top.torrovio.propertypayment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.propertypayment.R;

public class BillHistoryAdapter extends BaseQuickAdapter<MyHouses, BaseViewHolder> {

    public BillHistoryAdapter(List<MyHouses> data) {
        super(R.layout.propertypayment_bill_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouses item) {
        // This is the only view set per row, so other views in the layout keep their layout
        // defaults.
        helper.setText(R.id.propertypayment_name, item.getPropertyMsg());
    }
}
