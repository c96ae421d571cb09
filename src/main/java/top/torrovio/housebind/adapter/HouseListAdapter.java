/*
 * Shows a list of houses, split by title rows, in which the user ticks houses to bind. convert
 * draws each row by view type. Type 0 puts the item's name in a title layout. Type 1 draws a house
 * card whose background, icon and label follow the item's bind flag and selection flag.
 * updateSelectedPosition flips one item's selection and redraws the whole list. getSelected
 * collects the items that are selected and not yet bound.
 */
package top.torrovio.housebind.adapter;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.housebind.R;
import top.torrovio.housebind.entity.HouseItem;

public class HouseListAdapter extends BaseMultiItemQuickAdapter<HouseItem, BaseViewHolder> {

  /**
   * Maps view type 0 to the title layout and type 1 to the house layout; the adapter picks a
   * layout from each item's type.
   */
  public HouseListAdapter(List<HouseItem> data) {
    super(data);
    addItemType(0, R.layout.foundation_item_title);
    addItemType(1, R.layout.housebind_house_item);
  }

  /**
   * 设置数据
   *
   * @param helper base
   * @param item   item
   */
  @Override
  protected void convert(BaseViewHolder helper, HouseItem item) {
    if (helper.getItemViewType() == 0) {
      helper.setText(R.id.house_title, item.getName());
    }
    if (helper.getItemViewType() == 1) {
      helper.setText(R.id.house_name, item.getName());
      CardView itemView = (CardView) helper.itemView;
      // A house with isBind 1 gets a grey card, the done icon and the bound label whatever its
      // selection flag says. Any other value draws a white card with the icon taken from
      // isSelected.
      if (item.getIsBind() == 1) {
        helper.getView(R.id.house_select_btn)
            .setBackgroundResource(R.drawable.foundation_circle_done_d2d2d2);
        helper.setVisible(R.id.is_bind, true);
        itemView.setCardBackgroundColor(mContext.getResources()
            .getColor(R.color.foundation_color_F4F4F4));
      } else {
        itemView.setCardBackgroundColor(mContext.getResources()
            .getColor(R.color.foundation_color_ffffff));
        helper.setVisible(R.id.is_bind, false);
        if (item.isSelected()) {
          helper.getView(R.id.house_select_btn)
              .setBackgroundResource(R.drawable.foundation_time_line_done);
        } else {
          helper.getView(R.id.house_select_btn)
              .setBackgroundResource(R.drawable.foundation_circle_undone);
        }
      }
    }
  }

  /**
   * 更新选中项根据position
   *
   * @param position 选中项
   */
  public void updateSelectedPosition(int position) {
    // position indexes the whole data list, title rows included, and must be in range. The flag
    // flips even for a bound house, which getSelected later leaves out.
    boolean selected = mData.get(position).isSelected();
    mData.get(position).setSelected(!selected);
    notifyDataSetChanged();
  }

  /**
   * get selected
   *
   * @return selected list
   */
  public List<HouseItem> getSelected() {
    List<HouseItem> selected = new ArrayList<>();
    for (HouseItem item : mData) {
      // Only isBind 0 counts here, so a selected house with isBind 1 is skipped. An empty list
      // comes back when nothing matches.
      if (item.isSelected() && item.getIsBind() == 0) {
        selected.add(item);
      }
    }
    return selected;
  }
}
