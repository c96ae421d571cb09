/*
 * Fills each praise_item row of a complaint list from a PraiseComplaintsEntity. The row shows a
 * title made from the community and house names, the description, the date and the status text. It
 * also shows a thumbnail rounded on its two left corners, which is removed from the layout when
 * the entity has no image.
 */
package top.torrovio.praise.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.adapter.RoundedCornersTransformation;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.praise.R;
import top.torrovio.praise.entity.PraiseComplaintsEntity;

public class MyPraiseListAdapter extends BaseQuickAdapter<PraiseComplaintsEntity, BaseViewHolder> {
    public MyPraiseListAdapter(List<PraiseComplaintsEntity> data) {
        super(R.layout.praise_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseComplaintsEntity item) {
        // The two names are joined with no separator, so "A" and "101" give "A101". By Java string
        // rules, a null part shows as the text null.
        helper.setText(R.id.title, item.getCommunityName() + item.getHouseName())
                .setText(R.id.subtitle, item.getComplaintDesc())
                .setText(R.id.time, item.getCtDate())
                .setText(R.id.status, item.getStatus());

        ImageView imageView = helper.getView(R.id.icon);
        // Only the bottom-left and top-left corners go into the list, so the right edge of the
        // thumbnail stays square.
        List<RoundedCornersTransformation.CornerType> corners = new ArrayList<>();
        corners.add(RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
        corners.add(RoundedCornersTransformation.CornerType.TOP_LEFT);

        // Visibility is set in both branches because a recycled row keeps the state left by its
        // previous item.
        if (TextUtils.isEmpty(item.getImage())) {
            helper.setGone(R.id.icon, false);
        } else {
            GlideImgManager.loadAnyDirectionRoundCorners(mContext, item.getImage(), imageView, 4, 0, corners);
            helper.setGone(R.id.icon, true);
        }
    }
}
