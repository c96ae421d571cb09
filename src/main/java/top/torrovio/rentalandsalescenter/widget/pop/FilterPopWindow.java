/*
 * Multi-group filter popup. Each group passed to setData becomes a title plus a LabelLayout of its
 * option names, and tapping a label stores that position in the group object itself, so the
 * selection lives in the shared data list rather than in this window. getCustomMap turns the
 * groups into code-to-id pairs, and dismiss records whether any pair exists. Reset moves every
 * group back to position 0 and redraws.
 */
package top.torrovio.rentalandsalescenter.widget.pop;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.rentalandsalescenter.entity.ConditionAll;
import top.torrovio.rentalandsalescenter.entity.ConditionItem;
import top.torrovio.rentalandsalescenter.widget.LabelLayout;

/**
 * 房屋中心：更多筛选，每组一行标签单选，每组第一项为不限
 */
public class FilterPopWindow extends DropDownPopWindow {

    private final LinearLayout mGroups;
    private LinkedList<ConditionAll.CustomizeList> mData = new LinkedList<>();
    /**
     * True when the last dismissal left at least one group off position 0; setSelect lets callers
     * override it.
     */
    private boolean mSelect = false;

    public FilterPopWindow(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mGroups = new LinearLayout(context);
        mGroups.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtil.dpToPx(16);
        mGroups.setPadding(padding, 0, padding, padding);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(mGroups);
        content.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(createButtons(this::reset));
        setContentView(content);
    }

    public void setData(LinkedList<ConditionAll.CustomizeList> data) {
        mData = data;
        refresh();
    }

    /**
     * 各组选中的条件：code -> 条件 id，不限的组不放
     */
    public Map<String, Integer> getCustomMap() {
        Map<String, Integer> map = new HashMap<>();
        for (ConditionAll.CustomizeList group : mData) {
            if (group.getSelectPosition() > 0) {
                // A group at position 2 maps its code to the id of its third param; position 0,
                // the unrestricted entry, is never added.
                map.put(group.getCode(), group.getParamList().get(group.getSelectPosition()).getId());
            }
        }
        return map;
    }

    /**
     * 关闭时是否有选中的条件
     */
    public boolean isSelect() {
        return mSelect;
    }

    public void setSelect(boolean select) {
        mSelect = select;
    }

    @Override
    public void dismiss() {
        // Computed before the super call, so the flag is already current for a dismiss listener
        // that reads isSelect.
        mSelect = !getCustomMap().isEmpty();
        super.dismiss();
    }

    private void refresh() {
        // All views are cleared first, so calling this repeatedly never duplicates groups.
        mGroups.removeAllViews();
        for (ConditionAll.CustomizeList group : mData) {
            TextView title = new TextView(mContext);
            title.setText(group.getName());
            title.setTextSize(14);
            title.setTextColor(UN_SELECT_COLOR);
            title.setPadding(0, DisplayUtil.dpToPx(16), 0, DisplayUtil.dpToPx(8));
            mGroups.addView(title);

            List<String> names = new LinkedList<>();
            for (ConditionItem item : group.getParamList()) {
                names.add(item.getName());
            }
            LabelLayout labelLayout = new LabelLayout(mContext);
            labelLayout.init(names, group.getSelectPosition());
            labelLayout.setClickCall((code, position) -> {
                // The callback passes the position as a string, so it is parsed back to an int.
                group.setSelectPosition(Integer.parseInt(position));
                setNeedRefresh(true);
            });
            mGroups.addView(labelLayout);
        }
    }

    private void reset() {
        for (ConditionAll.CustomizeList group : mData) {
            // Only groups that actually change raise the flag, so resetting an already clear
            // filter leaves needRefresh as it was.
            if (group.getSelectPosition() != 0) {
                group.setSelectPosition(0);
                setNeedRefresh(true);
            }
        }
        refresh();
    }
}
