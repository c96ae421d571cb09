/*
 * Renders one payment record per row: the voucher code, pay date, remark and transaction amount,
 * an expandable nested list of the monthly bills in that record, and a rounded badge coloured by
 * order type. Whether the nested list shows depends only on the wrapper's isExpand flag at bind
 * time. The expand area is registered as a child click, so the host's item-child click listener
 * receives the tap. When expanded, each bind builds a new BillHistoryDetailsExtItem over the
 * record's bill list, and that adapter in turn nests CostAdapter for the fee lines.
 */
package top.torrovio.propertypayment.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.propertypayment.R;
import top.torrovio.propertypayment.entity.BillEntity;
import top.torrovio.propertypayment.entity.BillHistoryDetailsWrapper;

public class BillHistoryDetailsAdapter extends BaseQuickAdapter<BillHistoryDetailsWrapper, BaseViewHolder> {

    public BillHistoryDetailsAdapter(List<BillHistoryDetailsWrapper> data) {
        super(R.layout.propertypayment_bill_details_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillHistoryDetailsWrapper item) {
        // Each of the three strings is a format template filled with one value from the record;
        // they are read from resources again on every bind.
        String number = ResourceUtil.getString(R.string.propertypayment_bill_number);
        String date = ResourceUtil.getString(R.string.propertypayment_bill_date);
        String cost = ResourceUtil.getString(R.string.propertypayment_bill_cost);
        helper.setText(R.id.propertypayment_number, String.format(number, item.getVoucherCode()))
            .setText(R.id.propertypayment_date, item.getPayDate())
            .setText(R.id.ppropertypayment_bill_date, String.format(date, item.getRemark()))
            .setText(R.id.propertypayment_all_cost, String.format(cost, item.getTransAmount()));
        //导向子View
        RecyclerView recyclerView = helper.getView(R.id.propertypayment_bill_list);
        TextView expanTips = helper.getView(R.id.propertypayment_expand_tips);
        ImageView expanImg = helper.getView(R.id.propertypayment_expand_img);

        // A collapsed row uses GONE so the nested list takes no space; an expanded row rebuilds
        // the inner adapter on every bind rather than reusing the old one.
        if (item.isExpand()) {
            recyclerView.setVisibility(View.VISIBLE);
            LinkedList<BillEntity> billEntities = item.getBillList();
            recyclerView.setAdapter(new BillHistoryDetailsExtItem(billEntities));
            // With nested scrolling off, the outer list scrolls as one piece; the inner list also
            // has a fixed size and does not take focus.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusable(false);
            expanTips.setText(ResourceUtil.getString(R.string.foundation_no_expan));
            expanImg.setBackgroundResource(R.drawable.foundation_expand_less_black_24dp);
        } else {
            recyclerView.setVisibility(View.GONE);
            expanTips.setText(ResourceUtil.getString(R.string.propertypayment_bill_details));
            expanImg.setBackgroundResource(R.drawable.foundation_expand_more_black_24dp);
        }
        // The click target is registered in both states, so the same tap can collapse the row as
        // well as expand it.
        helper.addOnClickListener(R.id.propertypayment_expand);
        TextView type = helper.getView(R.id.propertypayment_type);
        // The badge corner radius is 20dp converted to pixels for the current screen density.
        int radius = DisplayUtil.dpToPx(20);
        int backGroundColor;
        int color;
        // Order types 1 and 2 each get their own background and text colour pair; any other value
        // falls back to the third pair.
        switch (item.getOrderType()) {
            case 1:
                backGroundColor = 0xFFE2F6EA;
                color = 0xFF07AF39;
                break;
            case 2:
                backGroundColor = 0xFFFEEEEA;
                color = 0xFFEC684B;
                break;
            default:
                backGroundColor = 0xFFFDF3DF;
                color = 0xFFF2A003;
        }
        GradientDrawable drawable = GradientDrawableUtils.getDrawable(backGroundColor, 0, radius);
        type.setBackground(drawable);
        type.setTextColor(color);
        type.setText(item.getOrderTypeName());
    }
}
