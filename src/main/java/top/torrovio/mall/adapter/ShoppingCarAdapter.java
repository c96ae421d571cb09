/*
 * Binds shopping cart rows with name, spec, price, a selection icon, a thumbnail and a
 * SpecificationCountView for the quantity. Rows are styled by validity, and an invalid item is
 * greyed out, covered by an overlay, shown unchecked and has its quantity control hidden. Quantity
 * changes go to the registered SpecificationCountViewClick with the row's adapter position. Child
 * clicks on select and specName are registered only for valid items, while container is registered
 * for every row.
 */
package top.torrovio.mall.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.mall.R;
import top.torrovio.mall.entity.ShoppingCarEntity;
import top.torrovio.mall.widget.SpecificationCountView;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarEntity, BaseViewHolder> {

    /**
     * Optional. When it is null, quantity changes from the count view are dropped.
     */
    private SpecificationCountViewClick mSpecificationCountViewClick;

    public ShoppingCarAdapter(List<ShoppingCarEntity> data) {
        super(R.layout.mall_shopping_car_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarEntity item) {


        helper.setText(R.id.name, item.getProductName())
                .setText(R.id.specName, item.getSpecName())
                .setText(R.id.price, "￥" + item.getPrice());

        ImageView selectImg = helper.getView(R.id.select_image);
        ImageView cover = helper.getView(R.id.image_cover);
        SpecificationCountView countView = helper.getView(R.id.count);


        // Passes 1, Integer.MAX_VALUE and the item's current count to the quantity control on
        // every bind.
        countView.setData(1, Integer.MAX_VALUE, item.getNum());
        // The listener is replaced on each bind. It reads the adapter position at click time, so a
        // row that has moved reports its current position, not the one it had when bound.
        countView.setOnItemClick((type, count) -> {
            if (mSpecificationCountViewClick != null) {
                mSpecificationCountViewClick.onClick(helper.getAdapterPosition(), type, count);
            }
        });


        // Starts from the checked icon and switches to the unchecked one when isCheck is false. An
        // invalid item is forced to unchecked below, whatever isCheck says.
        int selectImgRes = R.drawable.mall_choose;
        if (!item.isCheck()) {
            selectImgRes = R.drawable.mall_uncheck;
        }

        // Both branches set the cover, text colours and count view visibility, because a recycled
        // row must not keep the look of an item with the other validity.
        if (!item.isIsValid()) {
            cover.setBackgroundResource(R.drawable.mall_offshelf);
            helper.setTextColor(R.id.name, 0xFF8F8F8F).setTextColor(R.id.price, 0xFF6F6F6F);
            selectImgRes = R.drawable.mall_uncheck;
            countView.setVisibility(View.GONE);
        } else {
            // Resource 0 clears any overlay left from an invalid item previously bound to this
            // view.
            cover.setBackgroundResource(0);
            helper.setTextColor(R.id.name, 0xFF080808).setTextColor(R.id.price, 0xFFEC684B);
            countView.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.select).addOnClickListener(R.id.specName);
        }

        // Registered for every row, valid or not, so the whole row stays clickable.
        helper.addOnClickListener(R.id.container);

        selectImg.setBackgroundResource(selectImgRes);

        ImageView viewById = helper.getView(R.id.image);
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), viewById, 4);

        TextView textView = helper.getView(R.id.specName);
        GradientDrawable gradientDrawable = GradientDrawableUtils.getDrawable(0xFFF6F6F6, 0, 0.0F);

        Drawable drawable = ResourceUtil.getDrawable(R.drawable.mall_triangle);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to 6 by 4 dp.
        // Without bounds the triangle would not be sized.
        drawable.setBounds(0, 0, DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(4));
        textView.setCompoundDrawables(null,null,drawable,null);

        textView.setBackground(gradientDrawable);

    }


    /**
     * Receives the row position plus the type and count reported by the SpecificationCountView.
     */
    public interface SpecificationCountViewClick {
        public void onClick(int pos, int type, int count);
    }

    public SpecificationCountViewClick getSpecificationCountViewClick() {
        return mSpecificationCountViewClick;
    }

    public void setSpecificationCountViewClick(SpecificationCountViewClick specificationCountViewClick) {
        mSpecificationCountViewClick = specificationCountViewClick;
    }
}
