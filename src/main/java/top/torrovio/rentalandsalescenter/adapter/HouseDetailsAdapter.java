/*
 * Renders each name/value pair of a house's detail content as one text line in a list row. The
 * name and a trailing space are grey and the value is near-black, built as a single
 * SpannableString.
 */
package top.torrovio.rentalandsalescenter.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;

public class HouseDetailsAdapter extends BaseQuickAdapter<HouseDetailsEntity.ContentListBean, BaseViewHolder> {

    public HouseDetailsAdapter(List<HouseDetailsEntity.ContentListBean> data) {

        super(R.layout.rentalandsalescenter_house_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailsEntity.ContentListBean item) {

        TextView currentView = helper.getView(R.id.name);
        // A null name or value becomes a single space, so string concatenation never inserts the
        // literal text "null".
        String s = item.getName() == null ? " " : item.getName();
        String s1 = item.getValue() == null ? " " : item.getValue();
        // The separating space belongs to the grey part. For example, name "Area" and value "90"
        // give "Area 90", with grey over indices 0–5 and dark over 5–7.
        String satStr = s + " ";

        String total = satStr + s1;
        SpannableString spannableString = new SpannableString(total);
        ForegroundColorSpan likeFont_1 = new ForegroundColorSpan(0xff8f8f8f);
        ForegroundColorSpan likeFont_2 = new ForegroundColorSpan(0xff080808);
        // Exclusive-exclusive flags keep each color from spreading onto text inserted at either
        // edge of its range.
        spannableString.setSpan(likeFont_1, 0, satStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(likeFont_2, satStr.length(), total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentView.setText(spannableString);
    }
}
