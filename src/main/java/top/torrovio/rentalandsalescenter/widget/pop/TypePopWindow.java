/*
 * Multi-choice list popup for apartment types. Each tap flips the select flag stored on that
 * ConditionItem, so the state lives in the list passed to setData and survives closing. getIds and
 * getStringBuilder read the checked items in list order, and reset clears them all. Rows are
 * redrawn after every change because text color is the only cue.
 */
package top.torrovio.rentalandsalescenter.widget.pop;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Collection;
import java.util.LinkedList;

import top.torrovio.rentalandsalescenter.entity.ConditionItem;

/**
 * 房屋中心：户型筛选（多选），一个都不选即不限
 */
public class TypePopWindow extends DropDownPopWindow {

    private static final char SEPARATOR = ',';

    private final LinearLayout mList;
    private LinkedList<ConditionItem> mData = new LinkedList<>();

    public TypePopWindow(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(mList);
        content.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(createButtons(this::reset));
        setContentView(content);
    }

    public void setData(LinkedList<ConditionItem> data) {
        mData = data;
        refresh();
    }

    /**
     * 选中的户型 id
     */
    public Collection<Integer> getIds() {
        LinkedList<Integer> ids = new LinkedList<>();
        for (ConditionItem item : mData) {
            if (item.isSelect()) {
                ids.add(item.getId());
            }
        }
        // A fresh list is built on each call, so callers may change it freely.
        return ids;
    }

    /**
     * 选中的户型名称，每个后面跟一个分隔符；一个都没选时只有一个分隔符
     */
    public StringBuilder getStringBuilder() {
        StringBuilder builder = new StringBuilder();
        for (ConditionItem item : mData) {
            if (item.isSelect()) {
                builder.append(item.getName()).append(SEPARATOR);
            }
        }
        // If items A and B are checked the result is "A,B,"; with none checked it is "," alone.
        // Deleting the last character therefore yields "A,B" or an empty string.
        if (builder.length() == 0) {
            builder.append(SEPARATOR);
        }
        return builder;
    }

    private void refresh() {
        mList.removeAllViews();
        for (ConditionItem item : mData) {
            TextView itemView = createItem(item.getName(), item.isSelect());
            itemView.setOnClickListener(v -> {
                // Toggling writes back into the shared item, so the change is visible to anyone
                // holding the same list.
                item.setSelect(!item.isSelect());
                setNeedRefresh(true);
                refresh();
            });
            mList.addView(itemView);
        }
    }

    private void reset() {
        for (ConditionItem item : mData) {
            if (item.isSelect()) {
                item.setSelect(false);
                setNeedRefresh(true);
            }
        }
        refresh();
    }
}
