/*
 * Binds each posting into a list row with title, subtitle and date text, and a type badge whose
 * text color and background depend on whether the type equals HomeFragment's rental code. The row
 * also has a status label colored by status number and an orange price whose number and unit get
 * different sizes. The color fields are fixed when the adapter is constructed and are shared by
 * every row.
 */
package top.torrovio.rentalandsalescenter.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.MineHouseEntity;
import top.torrovio.rentalandsalescenter.subfragment.HomeFragment;

public class MineAdapter extends BaseQuickAdapter<MineHouseEntity, BaseViewHolder> {

    /**
     * salesColor is a fixed value. rentalColor is read from the mainColor resource when the
     * adapter is built.
     */
    private int salesColor = 0xffed312d;
    private int rentalColor = ResourceUtil.getColor(R.color.mainColor);

    /**
     * The status colors map status 10 to the ready color, 30 or 40 to the run color, and every
     * other value to the cancel color.
     */
    private int statusReadyColor = 0xfff8a300;
    private int statusRunColor = ResourceUtil.getColor(R.color.mainColor);
    private int statusCancelColor = 0xff8f8f8f;
    private int color_2 = 0xFFec684b;

    public MineAdapter(List<MineHouseEntity> data) {

        super(R.layout.rentalandsalescenter_mine_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineHouseEntity mineHouseEntity) {

        helper.setText(R.id.name, mineHouseEntity.getTitle()).setText(R.id.content, mineHouseEntity.getSubtitle()).setText(R.id.date, mineHouseEntity.getCtDate());

        TextView type = helper.getView(R.id.type);
        type.setText(mineHouseEntity.getTypeName());
        // Any type other than the rental code gets the sales color and background, not only a
        // sales code.
        type.setTextColor(mineHouseEntity.getType() == HomeFragment.RENTAL_TYPE_CODE ? rentalColor : salesColor);
        type.setBackgroundResource(mineHouseEntity.getType() == HomeFragment.RENTAL_TYPE_CODE ? R.drawable.rentalandsalescenter_mine_rental : R.drawable.rentalandsalescenter_mine_sales);
        TextView status = helper.getView(R.id.status);
        status.setText(mineHouseEntity.getStatusName());
        // For example, status 40 gives statusRunColor, 10 gives statusReadyColor, and 20 or 0
        // gives statusCancelColor.
        status.setTextColor(mineHouseEntity.getStatus() == 30 || mineHouseEntity.getStatus() == 40 ? statusRunColor : (mineHouseEntity.getStatus() == 10 ? statusReadyColor : statusCancelColor));

        TextView priceView = helper.getView(R.id.price);
        priceView.setTextColor(color_2);
        // nameStr holds the price and price holds the unit. A null or empty value becomes "", so
        // both span ranges stay inside the text. For example, "120" and "/m2" give 0–3 at 16 and
        // 3–6 at 12.
        String nameStr = TextUtils.isEmpty(mineHouseEntity.getPrice()) ? "" : mineHouseEntity.getPrice();
        String price = TextUtils.isEmpty(mineHouseEntity.getUnit()) ? "" : mineHouseEntity.getUnit();
        SpannableString spannableString = new SpannableString(nameStr + price);
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, nameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end index is the sum of both lengths, which equals the full text length.
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), nameStr.length(), nameStr.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(spannableString);
    }
}
