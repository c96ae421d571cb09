/*
 * Binds one monthly BillEntity inside an expanded payment record: its month, its total fee
 * formatted through the cost template, and a nested list of its fee lines shown by CostAdapter. It
 * is the middle of three nesting levels under BillHistoryDetailsAdapter.
 */
package top.torrovio.propertypayment.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.entity.BillEntity;

public class BillHistoryDetailsExtItem extends BaseQuickAdapter<BillEntity, BaseViewHolder> {

    public BillHistoryDetailsExtItem(List<BillEntity> data) {
        super(R.layout.propertypayment_bill_details_ext_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity item) {
        String cost = ResourceUtil.getString(R.string.propertypayment_bill_cost);
        helper.setText(R.id.propertypayment_date, item.getMonth())
            .setText(R.id.propertypayment_cost, String.format(cost, item.getTotalFee()));
        //导向子View
        RecyclerView recyclerView = helper.getView(R.id.propertypayment_recyclerView);
        // The fee list is always shown here with no expand toggle, and a new CostAdapter is
        // created on every bind.
        recyclerView.setAdapter(new CostAdapter(R.layout.propertypayment_bill_content_layout_content, item.getFeeList()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
    }
}
