/*
 * Binds each exchange record to a history row: a rounded-corner thumbnail loaded through
 * GlideImgManager with a default drawable, then product name, points, purchase count, date and
 * status text.
 */
package top.torrovio.integral.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.integral.R;
import top.torrovio.integral.entity.PayHistoryEntity;

/**
 * <pre>
 *     desc   : 兑换记录列表
 * </pre>
 */
public class ShopPayHistoryAdapter extends BaseQuickAdapter<PayHistoryEntity, BaseViewHolder> {

    public ShopPayHistoryAdapter(List<PayHistoryEntity> data) {
        super(R.layout.integral_shop_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayHistoryEntity item) {
        ImageView imageView = helper.getView(R.id.integral_image);

        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), imageView, 4);
        helper.setText(R.id.integral_name, item.getProductName())
            .setText(R.id.integral_score, String.valueOf(item.getPoints()))
            .setText(R.id.integral_count, "x" + item.getBuyNum())
            .setText(R.id.integral_time, item.getCtDate())
            .setText(R.id.integral_tag, item.getStatus());
    }
}
