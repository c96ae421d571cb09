/*
 * Binds the current user's activities into rows with title, time range, status tag, community
 * name, view count, enrolment count and a rounded thumbnail. The tag and the two count pairs are
 * always made visible, and the status code is translated before ViewSetter styles the tag.
 */
package top.torrovio.activity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.activity.R;
import top.torrovio.activity.ViewSetter;
import top.torrovio.activity.entity.CommActivityEntity;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.ResourceUtil;

public class MyActivityRecycleAdapter extends BaseQuickAdapter<CommActivityEntity, BaseViewHolder> {

    public MyActivityRecycleAdapter(List<CommActivityEntity> data) {
        super(R.layout.activity_my_activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommActivityEntity item) {
        // The subtitle fills the activity_time format string with the start time first and the end
        // time second. The counts are converted to text, because an int passed to setText would be
        // taken as a resource id.
        helper.setText(R.id.title, item.getTitle()).setText(R.id.subtitle,
                String.format(ResourceUtil.getString(R.string.activity_time),
                        item.getStartTime(),
                        item.getEndTime()))
                .setText(R.id.tag, item.getStatusName())
                .setText(R.id.community, item.getCommunityName())
                .setText(R.id.browse_value, String.valueOf(item.getViewNum()))
                .setText(R.id.register_value, String.valueOf(item.getEnrollNum()))
                .setGone(R.id.tag, false)
                .setGone(R.id.browse, false)
                .setGone(R.id.browse_value, false)
                .setGone(R.id.register, false)
                .setGone(R.id.register_value, false);
        // map this list's status codes onto the tag statuses used by ViewSetter
        int status = item.getStatusCode();
        // For example, status code 2 is passed as 7 and 3 is passed as 5. Any other code, such as
        // 1, is passed through unchanged.
        if (status == 2) {
            status = 7;
        } else if (status == 3) {
            status = 5;
        }
        ViewSetter.setTagStatus(mContext, helper.getView(R.id.tag), status);
        // The 750x364 placeholder is shown while the thumbnail loads or when it is unavailable.
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_750_364, item.getThumbnail(), (ImageView) helper.getView(R.id.icon), 4);
    }

}
