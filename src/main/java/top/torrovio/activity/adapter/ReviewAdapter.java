/*
 * Binds review entities into rows that show the title, the creation date and a thumbnail with
 * rounded corners.
 */
package top.torrovio.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.activity.R;
import top.torrovio.activity.entity.ReviewEntity;
import top.torrovio.base.glide.GlideImgManager;

public class ReviewAdapter extends BaseQuickAdapter<ReviewEntity, BaseViewHolder> {

    public ReviewAdapter(List<ReviewEntity> data) {
        super(R.layout.activity_review_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewEntity item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.date, item.getCtDate());
        ImageView icon = ((ImageView) helper.getView(R.id.image));
        // Uses the same wide placeholder as the activity list, with a corner value of 3 instead of
        // 4.
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_750_364, item.getThumbnail(), icon, 3);
    }
}
