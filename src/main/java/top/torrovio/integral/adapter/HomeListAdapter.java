/*
 * Binds each product entry of the points home list into its row: the name, a stock label, a points
 * label, and a thumbnail loaded through GlideImgManager with a default drawable passed along.
 */
package top.torrovio.integral.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.integral.R;
import top.torrovio.integral.entity.HomeListEntity;

/**
 * <pre>
 *     desc   : 积分首页列表适配器
 * </pre>
 */
public class HomeListAdapter extends BaseQuickAdapter<HomeListEntity.Data, BaseViewHolder> {

    public HomeListAdapter(List<HomeListEntity.Data> data) {
        super(R.layout.integral_fragment_home_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListEntity.Data item) {
        // Stock and points are joined to fixed labels, so a stock of 5 and 200 points display as
        // 库存：5 and 200积分.
        helper.setText(R.id.integral_name, item.getName())
            .setText(R.id.integral_stock, "库存：" + item.getStockNum())
            .setText(R.id.integral_score, item.getPoints() + "积分");
        ImageView imageView = helper.getView(R.id.integral_image);

        GlideImgManager.loadImage(mContext, R.drawable.base_default_334, item.getThumbnail(), imageView);
    }
}
