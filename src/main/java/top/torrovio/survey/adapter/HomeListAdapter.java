/*
 * Binds a survey card: title, formatted date range, optional community name, status markers, a
 * points tag and a thumbnail with rounded top corners. Visual state comes from two inputs, the
 * numeric status and the isEndStatus flag. Status picks between the "end" view and a badge showing
 * getStatusName. isEndStatus is applied afterwards: it greys the text and points tag and
 * overwrites the badge text with "已结束".
 */
package top.torrovio.survey.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.adapter.RoundedCornersTransformation;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.survey.R;
import top.torrovio.survey.entity.SurveyEntity;

public class HomeListAdapter extends BaseQuickAdapter<SurveyEntity, BaseViewHolder> {

    public HomeListAdapter(@Nullable List<SurveyEntity> data) {
        super(R.layout.survey_home_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SurveyEntity item) {

        String time = ResourceUtil.getString(R.string.survey_time);

        // The survey_time resource is a format template whose single argument is getDateRange.
        helper.setText(R.id.survey_name, item.getTitle())
            .setText(R.id.survey_date, String.format(time, (item.getDateRange())));
        // The address is set only when non-empty; otherwise the view keeps whatever text it
        // already holds, which may come from a recycled row.
        if (!TextUtils.isEmpty(item.getCommunityName())) {
            helper.setText(R.id.addr, item.getCommunityName());
        }

        // Ended surveys use 0xFF8F8F8F for title and date; all others use 0xFF080808.
        int color = 0xFF8F8F8F;
        if (!item.isEndStatus()) {
            color = 0xFF080808;
        }
        helper.setTextColor(R.id.survey_name, color).setTextColor(R.id.survey_date, color);

        TextView textView = helper.getView(R.id.survey_tag);

        // Status 0 hides both markers, status 1 shows only the "end" view, and any other value
        // shows the badge with getStatusName.
        if (item.getStatus() == 0) {
            textView.setVisibility(View.GONE);
            helper.setVisible(R.id.end, false);
        } else if (item.getStatus() == 1) {
            helper.setVisible(R.id.end, true);
            textView.setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.end, false);
            int logoWidth = DisplayUtil.dpToPx(10);
            float[] topLeftRightRadius = {logoWidth, logoWidth, 0, 0, 0, 0, logoWidth, logoWidth};
            GradientDrawable gradientDrawable = GradientDrawableUtils.getDrawable(0x99000000, 0, topLeftRightRadius);
            textView.setBackground(gradientDrawable);
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getStatusName());
        }
        // Status values other than 0, 1 and 2 keep the state set by the block above.
        if (item.getStatus() == 0) {
            textView.setVisibility(View.GONE);
            helper.setVisible(R.id.end, false);
        } else if (item.getStatus() == 1) {
            textView.setVisibility(View.GONE);
            helper.setVisible(R.id.end, true);
        } else if (item.getStatus() == 2) {
            helper.setVisible(R.id.end, false);
            int logoWidth = DisplayUtil.dpToPx(10);
            float[] topLeftRightRadius = {logoWidth, logoWidth, 0, 0, 0, 0, logoWidth, logoWidth};
            GradientDrawable gradientDrawable = GradientDrawableUtils.getDrawable(0x99000000, 0, topLeftRightRadius);
            textView.setBackground(gradientDrawable);
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getStatusName());
        }

        // This runs last, so an ended survey always shows a visible badge reading "已结束", whatever
        // its status chose earlier.
        if (item.isEndStatus()) {
            int logoWidth = DisplayUtil.dpToPx(10);
            float[] topLeftRightRadius = {logoWidth, logoWidth, 0, 0, 0, 0, logoWidth, logoWidth};
            GradientDrawable gradientDrawable = GradientDrawableUtils.getDrawable(0x99000000, 0, topLeftRightRadius);
            textView.setBackground(gradientDrawable);
            textView.setVisibility(View.VISIBLE);
            textView.setText("已结束");
        }


        TextView integral = helper.getView(R.id.survey_integral);

        // The points tag appears only when getIsPoint is 1. Its fill is 0xFFCACACA for ended
        // surveys and 0xFF7F05CA otherwise.
        if (item.getIsPoint() == 1) {

            GradientDrawable red = GradientDrawableUtils.getDrawable(item.isEndStatus() ? 0xFFCACACA : 0xFF7F05CA, 0, DisplayUtil.dpToPx(2));

            integral.setBackground(red);

            integral.setVisibility(View.VISIBLE);
        } else {
            integral.setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.survey_imageview);

        // Only the TOP corner type is passed, with radius 4, so the bottom corners of the
        // thumbnail stay square.
        List<RoundedCornersTransformation.CornerType> cornerTypes = new ArrayList<>();

        cornerTypes.add(RoundedCornersTransformation.CornerType.TOP);

        // base_default_750_364 is passed as the default image for this load.
        GlideImgManager.loadAnyDirectionRoundCorners(mContext, item.getThumbnail(), imageView, 4, 0, cornerTypes, R.drawable.base_default_750_364);

    }
}
