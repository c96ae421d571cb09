/*
 * Renders repair records as reportrepair_item rows. convert fills the text views from a
 * RepairItemEntity and hides the type label and image when their values are empty. When an image
 * is present it loads it, and it colors the status text by comparing the status string with string
 * resources. Visibility and status color are set on every bind, so a recycled row never carries
 * them over from an earlier item.
 */
package top.torrovio.reportrepair.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.adapter.RoundedCornersTransformation;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.reportrepair.R;
import top.torrovio.reportrepair.entity.RepairItemEntity;

public class MyReportRepairListAdapter extends BaseQuickAdapter<RepairItemEntity, BaseViewHolder> {

    public MyReportRepairListAdapter(@Nullable List<RepairItemEntity> data) {
        super(R.layout.reportrepair_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairItemEntity item) {
        // The title joins the community name and house name with no separator.
        helper.setText(R.id.title, item.getCommunityName() + item.getHouseName())
                .setText(R.id.repair_type, item.getRepairKindName())
                .setText(R.id.subtitle, item.getRepairDesc())
                .setText(R.id.time, item.getCtDate())
                .setText(R.id.status, item.getStatus());
        // TextUtils.isEmpty treats null and an empty string alike, so either one makes the type
        // label not visible.
        helper.setVisible(R.id.repair_type, !TextUtils.isEmpty(item.getRepairKindName()));
        ImageView imageView = helper.getView(R.id.icon);
        if (TextUtils.isEmpty(item.getImage())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Only the bottom-left and top-left corner types are handed to the rounded-corner
            // loader.
            List<RoundedCornersTransformation.CornerType> corners = new ArrayList<>();
            corners.add(RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
            corners.add(RoundedCornersTransformation.CornerType.TOP_LEFT);
            GlideImgManager.loadAnyDirectionRoundCorners(mContext, item.getImage(), imageView, 2, 0, corners);
        }
        // mainColor is the fallback for a null or unmatched status, and the first matching branch
        // wins. For example, a status equal to reportrepair_clz gets foundation_color_EC684B.
        int colorId = mContext.getResources().getColor(R.color.mainColor);
        if (ResourceUtil.getString(R.string.reportrepair_ysl).equals(item.getStatus())
                || ResourceUtil.getString(R.string.reportrepair_yfk).equals(item.getStatus())) {
            colorId = mContext.getResources().getColor(R.color.foundation_color_F8A300);
        } else if (ResourceUtil.getString(R.string.reportrepair_clz).equals(item.getStatus())) {
            colorId = mContext.getResources().getColor(R.color.foundation_color_EC684B);
        } else if (ResourceUtil.getString(R.string.reportrepair_ywc).equals(item.getStatus())) {
            colorId = mContext.getResources().getColor(R.color.foundation_color_8F8F8F);
        }
        helper.setTextColor(R.id.status, colorId);
    }
}
