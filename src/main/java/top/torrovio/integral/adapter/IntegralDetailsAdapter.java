/*
 * Fills each row of the points detail list with the change event name, the date string and the
 * points value of one IntegralDetailsEntity Data entry, passed to the row's text views with no
 * formatting of its own.
 */
package top.torrovio.integral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.integral.R;
import top.torrovio.integral.entity.IntegralDetailsEntity;

/**
 * <pre>
 *     desc   : 积分详情列表适配器
 * </pre>
 */
public class IntegralDetailsAdapter extends BaseQuickAdapter<IntegralDetailsEntity.Data, BaseViewHolder> {

    public IntegralDetailsAdapter(List<IntegralDetailsEntity.Data> data) {
        super(R.layout.integral_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailsEntity.Data item) {
        helper.setText(R.id.integral_reason, item.getChangeEventName())
            .setText(R.id.integral_time, item.getCtDate())
            .setText(R.id.integral_count, item.getPoints());
    }

}
