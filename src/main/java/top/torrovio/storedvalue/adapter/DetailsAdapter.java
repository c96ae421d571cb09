/*
 * Binds each DetailsEntity to one row of the storedvalue_details_item layout in a RecyclerView,
 * copying its title, date, meter name and code, daily value and total value into text views.
 */
package top.torrovio.storedvalue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.entity.DetailsEntity;

public class DetailsAdapter extends BaseQuickAdapter<DetailsEntity, BaseViewHolder> {

    /**
     * The given list becomes the adapter's backing data, and every row uses the same item layout.
     */
    public DetailsAdapter(List<DetailsEntity> data) {
        super(R.layout.storedvalue_details_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DetailsEntity item) {
        // The labels for the day and total values come from the entity as well as the values, so
        // the text beside each number changes with the data, not with the layout.
        helper.setText(R.id.storedvalue_name, item.getTitleName())
                .setText(R.id.storedvalue_date, item.getDate())
                .setText(R.id.storedvalue_table_name, item.getMeterName())
                .setText(R.id.storedvalue_table_code, item.getMeterCode())
                .setText(R.id.storedvalue_tag_name, item.getDayValueName())
                .setText(R.id.storedvalue_tag, item.getDayValue())
                .setText(R.id.total_name, item.getTotalValueName())
                .setText(R.id.total_value, item.getTotalValue())
        ;

    }
}
