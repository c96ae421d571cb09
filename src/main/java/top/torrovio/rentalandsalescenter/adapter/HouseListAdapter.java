/*
 * Fills each house listing row with title and subtitle text, a HouseTagView given the item's label
 * list, a price whose number is drawn larger than its unit, and a thumbnail through the
 * rounded-corner image loader.
 */
package top.torrovio.rentalandsalescenter.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.HouseEntity;
import top.torrovio.rentalandsalescenter.widget.HouseTagView;

public class HouseListAdapter extends BaseQuickAdapter<HouseEntity, BaseViewHolder> {

    public HouseListAdapter(List<HouseEntity> data) {

        super(R.layout.rentalandsalescenter_house_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseEntity item) {

        helper.setText(R.id.title, item.getTitle()).setText(R.id.subtitle, item.getSubtitle());

        HouseTagView view = helper.getView(R.id.label);

        // The tag view receives this item's label list on every bind, because recycled rows reuse
        // the same HouseTagView.
        view.init(item.getLabelList());

        TextView currentView = helper.getView(R.id.price);

        // Price and unit are joined and sized separately in dp, because the true flag makes the
        // sizes device-independent. For example, price "3500" and unit "/month" give "3500/month",
        // with indices 0–4 at 18 and 4–10 at 12.
        String total = item.getPrice() + item.getUnit();
        SpannableString spannableString = new SpannableString(total);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, item.getPrice().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), item.getPrice().length(), total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentView.setText(spannableString);

        ImageView imageView = helper.getView(R.id.thumbnail);
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), imageView, 4);
    }
}
