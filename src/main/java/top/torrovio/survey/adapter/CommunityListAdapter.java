/*
 * Binds a community row: the community name plus a start button whose label and colour depend on
 * isIsMine. The button's clicks are registered with the adapter so the host's child-click listener
 * receives them with the row position.
 */
package top.torrovio.survey.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.survey.R;
import top.torrovio.survey.entity.TipBean;

public class CommunityListAdapter extends BaseQuickAdapter<TipBean.InfoItemList, BaseViewHolder> {

    public CommunityListAdapter(@Nullable List<TipBean.InfoItemList> data) {
        super(R.layout.survey_community_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TipBean.InfoItemList item) {

        // Communities not marked as the user's own keep the main colour and the "start
        // questionnaire" label.
        int color = ResourceUtil.getColor(R.color.mainColor);

        String btnText = "开始问卷";

        // For the user's own entry, the button switches to a "view questionnaire" label and the
        // fixed colour 0xFF509C92.
        if (item.isIsMine()) {
            btnText = "查看问卷";

            color = 0xFF509C92;
        }

        // The drawable is rebuilt on each bind because its colour depends on the item.
        GradientDrawable gradientDrawable = GradientDrawableUtils.getDrawable(color, 0, DisplayUtil.dpToPx(15));

        TextView view = helper.getView(R.id.survey_start);

        view.setBackground(gradientDrawable);

        helper.setText(R.id.survey_name, item.getCommunityName())
            .setText(R.id.survey_start, btnText);

        // Only the button, not the whole row, is wired for clicks.
        helper.addOnClickListener(R.id.survey_start);
    }
}
