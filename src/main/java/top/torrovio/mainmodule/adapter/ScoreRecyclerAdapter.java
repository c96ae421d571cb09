/*
 * Binds points-shop products, showing each one's name, points value and thumbnail, and sets
 * margins by position in groups of three so the outer items get 10dp edges.
 */
package top.torrovio.mainmodule.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeEntity;

public class ScoreRecyclerAdapter extends BaseQuickAdapter<HomeEntity.PointsProductListBean, BaseViewHolder> {
    public ScoreRecyclerAdapter(List<HomeEntity.PointsProductListBean> data) {
        super(R.layout.mainmodule_score_hall_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.PointsProductListBean item) {
        helper.setText(R.id.product_name, item.getName())
                .setText(R.id.product_sub_des, String.valueOf(item.getPoints()));
        GlideImgManager.loadImageWithCache(mContext, R.drawable.base_default_180, item.getThumbnail(), helper.getView(R.id.product_icon));
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.score_root).getLayoutParams();
        // Position mod 3 picks the slot. For example, position 4 gives 1, the middle slot, with
        // 5dp on both sides, while positions 3 and 5 get 10dp on the left and right respectively.
        if (helper.getLayoutPosition() % 3 == 0) {
            layoutParams.leftMargin = DisplayUtil.dpToPx(10);
            layoutParams.rightMargin = 0;
        }
        if (helper.getLayoutPosition() % 3 == 1) {
            layoutParams.leftMargin = DisplayUtil.dpToPx(5);
            layoutParams.rightMargin = DisplayUtil.dpToPx(5);
        }
        if (helper.getLayoutPosition() % 3 == 2) {
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = DisplayUtil.dpToPx(10);
        }

        // Setting the params back on the view applies the changed margins.
        helper.getView(R.id.score_root).setLayoutParams(layoutParams);
    }
}
