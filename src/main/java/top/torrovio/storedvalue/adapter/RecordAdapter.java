/*
 * Renders each RecordEntity as a recharge-record row with its title, payer name and phone, time,
 * amount and payment status. The status text is colored by the entity's own color string, and a
 * water or electric icon is chosen by meter type.
 */
package top.torrovio.storedvalue.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.entity.RecordEntity;

public class RecordAdapter extends BaseQuickAdapter<RecordEntity, BaseViewHolder> {

    public RecordAdapter(List<RecordEntity> data) {
        super(R.layout.storedvalue_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity item) {
        String status = item.getPayStatus();


        helper.setText(R.id.storedvalue_name, item.getTitleName())
                .setText(R.id.storedvalue_user, item.getName())
                .setText(R.id.storedvalue_status, status)
                .setText(R.id.storedvalue_phone, item.getPhone())
                .setText(R.id.storedvalue_date, item.getTime())
                .setText(R.id.storedvalue_money, item.getAmount());


        // parseColor throws on a malformed string, so statusColor must be a valid color such as
        // "#RRGGBB".
        helper.setTextColor(R.id.storedvalue_status, Color.parseColor(item.getStatusColor()));

        ImageView img = helper.getView(R.id.storedvalue_imageview);
        // The same rule as the home rows applies: type 1 shows the water icon, and anything else
        // shows the electric one.
        int res = item.getMeterType() == 1 ? R.drawable.storedvalue_water : R.drawable.storedvalue_electric;
        img.setBackgroundResource(res);
    }
}
