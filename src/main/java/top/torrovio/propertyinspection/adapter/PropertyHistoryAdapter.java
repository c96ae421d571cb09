/*
 * Binds each HistoryEntity to a history row: name, status text tinted by
 * InspectionHelper.colorByStatus, description, region name and date. The audio view is always
 * hidden and the description is shown only when non-empty. The nine-image grid is shown only when
 * the entity has images, laid out at 80 dp per image with 8 dp spacing.
 */
package top.torrovio.propertyinspection.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.foundation.utils.CollectionUtil;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.propertyinspection.R;
import top.torrovio.propertyinspection.entity.HistoryEntity;

public class PropertyHistoryAdapter extends BaseQuickAdapter<HistoryEntity, BaseViewHolder> {
    public PropertyHistoryAdapter(List<HistoryEntity> histories) {
        super(R.layout.propertyinspection_history_item, histories);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryEntity item) {
        helper.setText(R.id.title, item.getName())
                .setText(R.id.status, item.getStatusName())
                .setTextColor(R.id.status, InspectionHelper.colorByStatus(mContext, item.getStatus()))
                .setText(R.id.des_content, item.getContent())
                .setText(R.id.part, item.getRegionName())
                .setText(R.id.date, item.getCtDate())
                .setGone(R.id.audio_view, false);
        // 描述内容
        if (!TextUtils.isEmpty(item.getContent())) {
            // setGone with true shows the view and false hides it; both branches are set because
            // rows are recycled and may carry the previous item's state.
            helper.setGone(R.id.des_content, true);
        } else {
            helper.setGone(R.id.des_content, false);
        }
        // 图片
        NineGridView nineGridView = helper.getView(R.id.image_nine_grid);
        if (CollectionUtil.isEmpty(item.getImageUIList())) {
            nineGridView.setVisibility(View.GONE);
        } else {
            // Visibility is set again here because a recycled row may have had its grid hidden.
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setImageWH(DisplayUtil.dpToPx(80));
            nineGridView.setImageSpace(DisplayUtil.dpToPx(8));
            nineGridView.setImageList(item.getImageUIList(), true);
        }

    }
}
