/*
 * Binds menu categories to rows and highlights exactly one of them. The row whose adapter position
 * equals currentPos shows its indicator on a white background. Every other row hides the indicator
 * and gets a light gray background.
 */
package top.torrovio.housekeeping.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.entity.MenuEntity;

public class MenuItemAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; it starts at the first row.
     */
    int currentPos = 0;

    public MenuItemAdapter(List<MenuEntity> data) {
        super(R.layout.housekeeping_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuEntity item) {
        holder.setText(R.id.menu_item_name, item.getTypeName());
        View tag = holder.getView(R.id.menu_indicator);
        if (currentPos == holder.getAdapterPosition()) {
            tag.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.foundation_color_ffffff));
        } else {
            tag.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.foundation_color_F4F4F4));
        }
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        // Every row is rebound here, because both the previously selected row and the newly
        // selected row must change their look.
        notifyDataSetChanged();
    }

}
