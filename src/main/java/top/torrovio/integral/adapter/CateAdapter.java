/*
 * Renders the category list with one highlighted row. Each row shows its name, and the row whose
 * adapter position equals the stored index shows its strip view and the selected text and
 * background colors. Every other row hides the strip and uses the unselected pair. updateIndex
 * moves the highlight.
 */
package top.torrovio.integral.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.integral.R;
import top.torrovio.integral.entity.Cate;

/**
 * <pre>
 *     desc   : 积分分类
 * </pre>
 */
public class CateAdapter extends BaseQuickAdapter<Cate, BaseViewHolder> {

    /**
     * Position of the highlighted row; 0 highlights the first row before any selection is made.
     */
    private int index = 0;

    public CateAdapter(List<Cate> data) {
        super(R.layout.integral_home_cate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cate item) {
        helper.setText(R.id.name, item.getName());
        View strip = helper.getView(R.id.integral_view);
        int textColor;
        int backgroundColor;
        if (index == helper.getAdapterPosition()) {
            strip.setVisibility(View.VISIBLE);
            textColor = 0xff080808;
            backgroundColor = 0xffffffff;
        } else {
            strip.setVisibility(View.GONE);
            textColor = 0xff323232;
            backgroundColor = 0xfff4f4f4;
        }
        helper.setTextColor(R.id.name, textColor);
        helper.setBackgroundColor(R.id.content, backgroundColor);
    }

    public void updateIndex(int index) {
        // An equal index returns early, so picking the row that is already highlighted does not
        // redraw the whole list.
        if (index != this.index) {
            this.index = index;
            notifyDataSetChanged();
        }

    }

}
