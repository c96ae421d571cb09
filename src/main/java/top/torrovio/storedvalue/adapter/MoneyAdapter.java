/*
 * Shows selectable amount strings where only the row at position index is drawn as selected, with
 * the main color and the select background. All other rows get the unselect background and
 * near-black text on both the amount and its unit.
 */
package top.torrovio.storedvalue.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.storedvalue.R;

public class MoneyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Position of the selected row; it starts at 0, so the first amount is selected by default.
     */
    private int index = 0;

    public MoneyAdapter(List<String> data) {
        super(R.layout.storedvalue_money_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.money, item);
        LinearLayout layout = helper.getView(R.id.money_wrapper);
        int background = R.drawable.storedvalue_select;

        int color = ResourceUtil.getColor(R.color.mainColor);
        // If index is out of range, for example -1, no row matches and nothing is highlighted.
        if (index != helper.getAdapterPosition()) {
            background = R.drawable.storedvalue_unselect;
            color = 0xFF080808;
        }
        helper.setTextColor(R.id.money, color).setTextColor(R.id.unit, color);
        layout.setBackgroundResource(background);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Only stores the position; the caller must notify the adapter to redraw rows, or the old
     * highlight stays on screen.
     */
    public void setIndex(int index) {
        this.index = index;
    }
}
