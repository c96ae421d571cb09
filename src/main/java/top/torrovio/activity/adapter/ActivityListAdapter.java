/*
 * Lists communities as cards with a single selectable choice. Rows that are not selectable are
 * greyed, show an unselectable icon and show their reason text only when it is non-empty.
 * Selectable rows show a done or undone icon. updateSelectedPosition moves the selection, and
 * getSelected reads it back from the same data list.
 */
package top.torrovio.activity.adapter;

import android.text.TextUtils;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.activity.R;
import top.torrovio.activity.entity.MyCommunityEntity;

public class ActivityListAdapter extends BaseQuickAdapter<MyCommunityEntity, BaseViewHolder> {

    public ActivityListAdapter(List<MyCommunityEntity> data) {
        super(R.layout.activity_community_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommunityEntity item) {

        helper.setText(R.id.house_name, item.getCommunityName());
        CardView cardView = (CardView) helper.itemView;
        // Unselectable rows skip the selected check entirely, so an unselectable entity whose
        // selected flag is set still draws as unselectable.
        if (!item.isSelectable()) {
            helper.getView(R.id.house_select_btn).setBackgroundResource(R.drawable.foundation_circle_undone_gray);
            helper.setVisible(R.id.is_bind, !TextUtils.isEmpty(item.getReason()))
                .setText(R.id.is_bind, item.getReason());
            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.foundation_color_F4F4F4));
        } else {
            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.foundation_color_ffffff));
            helper.setVisible(R.id.is_bind, false);
            if (item.isSelected()) {
                helper.getView(R.id.house_select_btn).setBackgroundResource(R.drawable.foundation_time_line_done);
            } else {
                helper.getView(R.id.house_select_btn).setBackgroundResource(R.drawable.foundation_circle_undone);
            }
        }
    }

    public void updateSelectedPosition(int targetPosition) {
        MyCommunityEntity entity = mData.get(targetPosition);
        // The call does nothing if the target is unselectable or already selected. The index must
        // lie within the data list, since List.get throws otherwise.
        if (entity.isSelectable() && !entity.isSelected()) {
            // Only the first selected, selectable entity is cleared, because the loop breaks
            // there. This keeps at most one selection as long as that was already true.
            for (MyCommunityEntity data : mData) {
                if (data.isSelected() && data.isSelectable()) {
                    data.setSelected(false);
                    break;
                }
            }

            // The full refresh redraws whichever row was cleared, since its index is not tracked,
            // and the target row is then flagged and refreshed on its own.
            notifyDataSetChanged();
            entity = mData.get(targetPosition);
            entity.setSelected(true);
            notifyItemChanged(targetPosition);
        }
    }

    /**
     * Returns the first entity that is both selected and selectable, or null when nothing
     * qualifies, such as when the list is empty.
     */
    public MyCommunityEntity getSelected() {
        for (MyCommunityEntity data : mData) {
            if (data.isSelected() && data.isSelectable()) {
                return data;
            }
        }

        return null;
    }
}
