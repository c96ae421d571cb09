/*
 * Shows houses as a single-choice list. Each row carries the property message and a marker
 * drawable that mirrors the item's selected flag. update and getSelected keep and read the choice
 * on the MyHouses items themselves.
 */
package top.torrovio.feature.houses.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.houses.entity.MyHouses;

public class PropertyDialogAdapter extends BaseQuickAdapter<MyHouses, BaseViewHolder> {
    public PropertyDialogAdapter(List<MyHouses> data) {
        super(R.layout.feature_property_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouses item) {
        helper.setText(R.id.house_name, item.getPropertyMsg());

        if (item.isSelected()) {
            helper.getView(R.id.house_select_btn).setBackgroundResource(R.drawable.foundation_time_line_done);
        } else {
            helper.getView(R.id.house_select_btn).setBackgroundResource(R.drawable.foundation_circle_undone);
        }

        // BaseQuickAdapter's setGone shows the view when passed true, so every row except the last
        // shows its divider.
        helper.setGone(R.id.divider, helper.getAdapterPosition() != getData().size() - 1);
    }

    public void update(int position) {

        MyHouses clickHouse = getData().get(position);
        // Tapping the row that is already selected returns early and skips the refresh.
        if (clickHouse.isSelected()) {
            return;
        }
        // Clears every flag first so at most one item stays selected.
        for (MyHouses houses : getData()) {
            houses.setSelected(false);
        }
        notifyDataSetChanged();
        clickHouse.setSelected(true);
        notifyItemChanged(position);
    }

    public MyHouses getSelected() {
        for (MyHouses houses : getData()) {
            if (houses.isSelected()) {
                return houses;
            }
        }

        // Returns null when no item is selected, including when the list is empty.
        return null;
    }

    /**
     * Supplies the position as the stable id, which the dialog turns on with
     * setHasStableIds(true).
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
