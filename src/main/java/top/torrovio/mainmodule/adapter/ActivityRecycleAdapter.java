/*
 * Binds each ActivityItem to one card in the mainmodule_activity_item layout. Title, status and
 * both counts come straight from the item, and the time line joins start and end through a format
 * string resource. The tag view is styled from the activity type, and the cover loads as a rounded
 * image.
 */
package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.activity.ViewSetter;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.ActivityItem;

/**
 * 社区活动卡片：封面、标题、时间、状态、浏览和报名人数
 */
public class ActivityRecycleAdapter extends BaseQuickAdapter<ActivityItem, BaseViewHolder> {

    public ActivityRecycleAdapter(List<ActivityItem> data) {
        // Every row uses this one layout, and the given list becomes the adapter's backing data.
        super(R.layout.mainmodule_activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityItem item) {
        // View and enroll counts are ints, so String.valueOf turns them into text first, because
        // an int passed to setText would be taken as a string resource id.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.time, String.format(ResourceUtil.getString(R.string.mainmodule_activity_time), item.getStartTime(), item.getEndTime()))
                .setText(R.id.tag, item.getActivityStatus())
                .setText(R.id.browse_value, String.valueOf(item.getViewNum()))
                .setText(R.id.register_value, String.valueOf(item.getEnrollNum()));
        // The tag text above comes from activityStatus, while this call styles the same view from
        // activityType, so both fields shape the label.
        ViewSetter.setTagStatus(mContext, helper.getView(R.id.tag), item.getActivityType());
        // Passes a default wide drawable and a corner value of 4 along with the thumbnail URL.
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_750_364, item.getThumbnail(), (ImageView) helper.getView(R.id.icon), 4);
    }
}
