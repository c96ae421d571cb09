package top.torrovio.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.mall.R;
import top.torrovio.mall.entity.ShoppingCarEntity;

/**
 * Binds the products of one order as rows showing name, spec, a "￥"-prefixed price, an
 * "x"-prefixed count and a rounded thumbnail, with a separator view hidden on the last row.
 */
public class ShopBillAdapter extends BaseQuickAdapter<ShoppingCarEntity, BaseViewHolder> {


    public ShopBillAdapter(List<ShoppingCarEntity> data) {
        super(R.layout.mall_shop_bill_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarEntity item) {



        helper.setText(R.id.name, item.getProductName())
                .setText(R.id.type, item.getSpecName())
                .setText(R.id.price, "￥" + item.getPrice())
                .setText(R.id.count, "x" + item.getNum());



        ImageView viewById = helper.getView(R.id.image);
        // Loads with rounded corners and base_default_180 as the placeholder.
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), viewById, 4);



        View view6 = helper.getView(R.id.mall_view6);
        // Compares the adapter position with the last data index. With three products, position 2
        // hides mall_view6 and positions 0 and 1 show it. Both branches set visibility because row
        // views are recycled.
        if (helper.getAdapterPosition() == mData.size()-1) {
            view6.setVisibility(View.GONE);
        }else {
            view6.setVisibility(View.VISIBLE);
        }
    }
}
