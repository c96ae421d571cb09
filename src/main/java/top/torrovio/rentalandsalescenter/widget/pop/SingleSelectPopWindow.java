/*
 * Single-choice list popup. setData replaces the options and resets the choice to the first entry,
 * and refresh draws one row per option with the current one colored. A tap selects that row,
 * raises needRefresh only if the choice differs, and closes the window.
 */
package top.torrovio.rentalandsalescenter.widget.pop;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.LinkedList;

import top.torrovio.rentalandsalescenter.entity.ConditionItem;

/**
 * 单选的条件列表，第一项为“不限”（id 0），默认选中；点一项即选中并关闭
 */
abstract class SingleSelectPopWindow extends DropDownPopWindow {

    private final LinearLayout mContent;
    private LinkedList<ConditionItem> mData = new LinkedList<>();
    private int mSelectPosition = 0;

    SingleSelectPopWindow(Context context) {
        super(context);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(mContent);
        setContentView(scrollView);
    }

    public void setData(LinkedList<ConditionItem> data) {
        mData = data;
        mSelectPosition = 0;
        refresh();
    }

    /**
     * 选中的条件，id 为 0 表示不限
     */
    public ConditionItem getId() {
        // Needs data with at least one entry, since position 0 of an empty list does not exist.
        return mData.get(mSelectPosition);
    }

    private void refresh() {
        mContent.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            TextView itemView = createItem(mData.get(i).getName(), i == mSelectPosition);
            itemView.setOnClickListener(v -> select(position));
            mContent.addView(itemView);
        }
    }

    private void select(int position) {
        if (position != mSelectPosition) {
            mSelectPosition = position;
            setNeedRefresh(true);
            refresh();
        }
        // Tapping the row that is already selected still closes the window but leaves needRefresh
        // untouched.
        dismiss();
    }
}
