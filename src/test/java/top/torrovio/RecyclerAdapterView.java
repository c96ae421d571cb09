/*
 * Wraps a RecyclerView whose adapter must be a BaseQuickAdapter, letting tests read its data, get
 * an item's view and tap it through AppTestBase.click.
 */
package top.torrovio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/** A list on screen: its items, the view of an item, a tap on an item. */
public class RecyclerAdapterView {

    private final RecyclerView list;

    public RecyclerAdapterView(RecyclerView list) {
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> items() {
        return (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    public View view(int position) {
        // Measuring and laying out the list at 480 by 4000 pixels makes it bind holders; an item
        // that doesn't fit gets no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Header rows come first in adapter positions, so with one header item 0 sits at adapter
        // position 1.
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return list.findViewHolderForAdapterPosition(position + header).itemView;
    }

    public void click(int position) {
        AppTestBase.click(view(position));
    }
}
