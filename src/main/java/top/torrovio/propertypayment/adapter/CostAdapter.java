/*
 * The innermost list: it shows the individual fee items of one bill, each as its name and amount
 * with a yuan sign in front. The caller passes the row layout, which must contain views with the
 * ids name and cost.
 */
package top.torrovio.propertypayment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.entity.BillEntity;

public class CostAdapter extends BaseQuickAdapter<BillEntity.CostItem, BaseViewHolder> {

    public CostAdapter(int layoutResId, @Nullable List<BillEntity.CostItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEntity.CostItem item) {
        helper.setText(R.id.name, item.getFeeName())
            .setText(R.id.cost, "￥" + item.getFee());
    }
}
