/*
 * Lists payment channels, each with its name, a remote icon and a tick that is green when the
 * channel is flagged selected. setSelect moves the selected flag from the row at mSelectIndex to
 * another row and redraws the list.
 */
package top.torrovio.feature.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.feature.R;
import top.torrovio.feature.pay.entity.PayMethod;

public class PayMethodAdapter extends BaseQuickAdapter<PayMethod.ChannelList, BaseViewHolder>
{
    /**
     * setSelect treats this row as the current selection; it starts at 0, so the initial data
     * should flag row 0 for the two to agree.
     */
    private int mSelectIndex = 0;

    public PayMethodAdapter()
    {
        super(R.layout.feature_pay_method_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethod.ChannelList item)
    {
        helper.setText(R.id.propertypayment_pay_method_name, item.getPayName());
        GlideImgManager.loadImage(mContext, R.drawable.base_default_180, item.getImageUrl(), (ImageView) helper.getView(R.id.propertypayment_pay_method_icon));
        ImageView view = helper.getView(R.id.propertypayment_pay_method_select);
        int defaultDrawable = R.drawable.feature_bill_done_white;
        // Both branches pass the white tick as fallback, so only the image requested differs.
        if (item.isSelect())
        {
            GlideImgManager.loadResourceImg(mContext, R.drawable.feature_bill_done_green, view, defaultDrawable);
        }
        else
        {
            GlideImgManager.loadResourceImg(mContext, defaultDrawable, view, defaultDrawable);
        }
    }

    /**
     * Requires at least one item, since the row at mSelectIndex is read before any check on size.
     */
    public void setSelect(int index)
    {
        // Choosing the current row again changes nothing and skips the redraw.
        if (index == mSelectIndex)
        {
            return;
        }
        // Out-of-range indexes are clamped: -2 becomes 0, and with 3 channels, 5 becomes 2.
        if (index <= 0)
        {
            index = 0;
        }
        if (index >= getData().size())
        {
            index = getData().size() - 1;
        }
        // The old flag is cleared before the index moves, so only the new row stays flagged.
        getData().get(mSelectIndex).setSelect(false);
        mSelectIndex = index;
        getData().get(index).setSelect(true);
        // Redraws every row so that both the old tick and the new tick update.
        notifyDataSetChanged();
    }
}
