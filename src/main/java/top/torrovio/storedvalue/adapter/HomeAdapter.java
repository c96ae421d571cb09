/*
 * Fills each home-screen row from a HomeEntity with the house, balance, balance label and meter
 * code. The balance is tinted with a color string from the entity, and the recharge text is blue
 * only when the entity allows recharging. Taps on the recharge, record and detail views are
 * registered as child clicks, so whoever owns the adapter can react per row and per view.
 */
package top.torrovio.storedvalue.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.entity.HomeEntity;

public class HomeAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder> {

    public HomeAdapter(List<HomeEntity> data) {
        super(R.layout.storedvalue_home_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {

        String amountName = item.getAmountName();
        //金额颜色
        int parseColor = Color.parseColor(item.getAmountColor());
        //可充值时充值按钮用高亮色，否则用灰色
        int recharge = item.isRecharge() ? 0xFF008AE0 : 0xFF767676;


        helper.setText(R.id.storedvalue_name, item.getCommunityHouse())
                .setText(R.id.storedvalue_money, item.getAmount())
                .setText(R.id.storedvalue_money_tip, amountName)
                .setText(R.id.storedvalue_tag_name, "表号")
                .setText(R.id.storedvalue_tag, item.getMeterCode());

        // The three ids are only registered here; a tap on any of them reaches the adapter's
        // child-click listener along with the view and the row position.
        helper.setTextColor(R.id.storedvalue_money, parseColor).setTextColor(R.id.storedvalue_recharge, recharge)
                .addOnClickListener(R.id.storedvalue_recharge)
                .addOnClickListener(R.id.storedvalue_record)
                .addOnClickListener(R.id.storedvalue_detail);

        ImageView img = helper.getView(R.id.storedvalue_img);
        //类型 1 水，其他 电
        int type = item.getMeterType() == 1 ? R.drawable.storedvalue_water : R.drawable.storedvalue_electric;
        img.setBackgroundResource(type);

    }
}
