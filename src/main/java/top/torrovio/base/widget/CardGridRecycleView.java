/*
 * A RecyclerView fixed as a two-column grid of cards with nested scrolling turned off. Each card
 * shows the title, subtitle and icon from a GridEntity. Callers fill the grid through setData. The
 * inner adapter's item clicks are forwarded to whatever OnGridItemClickListener is set at click
 * time, so the listener can be set or replaced after construction.
 */
package top.torrovio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.R;

public class CardGridRecycleView extends RecyclerView {
    private Context mContext;
    private GridAdapter mGridAdapter;
    private GridLayoutManager mLayoutManager;

    public CardGridRecycleView(Context context) {
        this(context, null);
    }

    public CardGridRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so init runs once whichever one the inflater or the
     * caller uses.
     */
    public CardGridRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mGridAdapter = new GridAdapter(new ArrayList<>());
        mLayoutManager = new GridLayoutManager(mContext, 2);
        setLayoutManager(mLayoutManager);
        setAdapter(mGridAdapter);
        setNestedScrollingEnabled(false);
        // The listener is read on each click. While it is null, clicks are ignored.
        mGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != mItemClickListener) {
                mItemClickListener.onItemClicked(adapter, view, position);
            }
        });
    }

    public void setData(List<GridEntity> data) {
        // Replaces the adapter's whole list rather than appending to it.
        mGridAdapter.setNewData(data);
    }

    private OnGridItemClickListener mItemClickListener;

    public void setItemClickListener(OnGridItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnGridItemClickListener {
        void onItemClicked(BaseQuickAdapter adapter, View view, int position);
    }

    private class GridAdapter extends BaseQuickAdapter<GridEntity, BaseViewHolder> {

        public GridAdapter(List<GridEntity> data) {
            super(R.layout.base_crad_grid_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GridEntity item) {
            helper.setText(R.id.item_title, item.getTitle()).setText(R.id.item_subtitle, item.getSubtitle());
            int iconRes;
            // A positive explicit icon resource always wins. Otherwise ids 1 to 4 map to the first
            // four drawables, and any other id, including 0 or a negative, gets the fifth. For
            // example, id 3 with icon resource 0 shows foundation_card_grid_2.
            if (item.getIconResId() > 0) {
                iconRes = item.getIconResId();
            } else {
                if (item.getId() == 1) {
                    iconRes = R.drawable.foundation_card_grid_0;
                } else if (item.getId() == 2) {
                    iconRes = R.drawable.foundation_card_grid_1;
                } else if (item.getId() == 3) {
                    iconRes = R.drawable.foundation_card_grid_2;
                } else if (item.getId() == 4) {
                    iconRes = R.drawable.foundation_card_grid_3;
                } else {
                    iconRes = R.drawable.foundation_card_grid_4;
                }
            }

            helper.setImageResource(R.id.item_icon, iconRes);
        }
    }

    /**
     * getId only chooses the fallback icon when getIconResId is not positive.
     */
    public interface GridEntity {
        // 用于指定Id
        int getId();

        String getTitle();

        String getSubtitle();

        int getIconResId();
    }

}
