package top.torrovio.mall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mall.R;
import top.torrovio.mall.entity.IndexShopEntity;

/**
 * Binds a product or service entry with its name, a sold-count subtitle, a price string and a
 * thumbnail.
 */
public class ServiceListItemAdapter extends BaseQuickAdapter<IndexShopEntity, BaseViewHolder> {


    public ServiceListItemAdapter(List<IndexShopEntity> data) {
        super(R.layout.mall_service_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexShopEntity item) {


        helper.setText(R.id.service_item_title, item.getName())
                .setText(R.id.service_item_subtitle, "已售:" + item.getSaleNum())
                .setText(R.id.service_item_price, item.getPriceStr());


        ImageView icon = helper.getView(R.id.service_item_icon);

        // TextUtils.isEmpty is true for both null and an empty string. In either case a fixed
        // drawable is shown instead of starting an image load. Otherwise the thumbnail loads with
        // rounded corners and the base_default_180 placeholder.
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), icon, 3);
        } else {
            icon.setImageResource(R.drawable.foundation_corner_cacaca_solid);
        }

    }
}
