/*
 * Lists a house's support items with name and icon. The name is dark when the item's support flag
 * is set and light grey when it is not, and each icon is loaded with a 180 default drawable.
 */
package top.torrovio.rentalandsalescenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.rentalandsalescenter.R;
import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;

public class HouseDetailsSupportAdapter extends BaseQuickAdapter<HouseDetailsEntity.SupportListBean, BaseViewHolder> {

    /**
     * Text color for items whose support flag is true; unSelectColor is used for all others.
     */
    int selectColor = 0xFF080808;
    int unSelectColor = 0xFFcbcbcb;
    public HouseDetailsSupportAdapter(List<HouseDetailsEntity.SupportListBean> data) {

        super(R.layout.rentalandsalescenter_house_detail_support_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailsEntity.SupportListBean item) {

        TextView nameView = helper.getView(R.id.name);
        nameView.setText(item.getName());
        // Both branches set a color, so a recycled row never keeps the color left by its previous
        // item.
        if (item.isIsSupport()) {
            nameView.setTextColor(selectColor);
        } else {
            nameView.setTextColor(unSelectColor);
        }
        ImageView currentView = helper.getView(R.id.image);
        GlideImgManager.loadImage(mContext, R.drawable.base_default_180, item.getIcon(), currentView);
    }
}
