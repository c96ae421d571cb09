/*
 * Shared base for filter popups that drop under the condition bar. The constructor fixes full
 * width, content height, a white background and dismissal on outside touch, and subclasses build
 * their content from createItem rows and the createButtons footer. Subclasses raise the
 * needRefresh flag when a choice changes, and callers read it after dismissal. Nothing in this
 * class clears the flag, so it stays true until setNeedRefresh(false) is called.
 */
package top.torrovio.rentalandsalescenter.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.rentalandsalescenter.R;

/**
 * 房屋中心条件栏下方弹出的筛选框：铺满宽度，点外面关闭；选择有变化时关闭后需要刷新列表
 */
abstract class DropDownPopWindow extends PopupWindow {

    /**
     * Opaque near-black color for unselected rows and labels; selected rows use mSelectColor.
     */
    static final int UN_SELECT_COLOR = 0xFF080808;

    final Context mContext;
    /**
     * Read once per instance from the main color resource.
     */
    final int mSelectColor = ResourceUtil.getColor(R.color.mainColor);
    private boolean mNeedRefresh = false;

    DropDownPopWindow(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with focusable and outside-touchable, a background drawable lets outside taps
        // and the back key close the window on older Android versions too.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public boolean isNeedRefresh() {
        return mNeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        mNeedRefresh = needRefresh;
    }

    /**
     * 列表中的一行
     */
    TextView createItem(String name, boolean select) {
        TextView item = new TextView(mContext);
        item.setText(name);
        item.setTextSize(14);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(DisplayUtil.dpToPx(16), 0, DisplayUtil.dpToPx(16), 0);
        // Selection is shown only by text color, fixed when the row is created, so a change of
        // selection needs a new row.
        item.setTextColor(select ? mSelectColor : UN_SELECT_COLOR);
        item.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(44)));
        return item;
    }

    /**
     * 底部的 重置 / 确定 两个按钮，确定即关闭
     */
    LinearLayout createButtons(Runnable reset) {
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView resetView = new TextView(mContext);
        resetView.setText("重置");
        resetView.setTextSize(16);
        resetView.setGravity(Gravity.CENTER);
        resetView.setTextColor(UN_SELECT_COLOR);
        resetView.setBackgroundColor(0xFFF4F4F4);
        // Reset only runs the subclass callback and leaves the window open; only confirm dismisses
        // it.
        resetView.setOnClickListener(v -> reset.run());
        buttons.addView(resetView, new LinearLayout.LayoutParams(0, DisplayUtil.dpToPx(48), 1f));
        TextView confirmView = new TextView(mContext);
        confirmView.setText(R.string.rentalandsalescenter_determine);
        confirmView.setTextSize(16);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setTextColor(Color.WHITE);
        confirmView.setBackgroundColor(mSelectColor);
        confirmView.setOnClickListener(v -> dismiss());
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, DisplayUtil.dpToPx(48), 1f));
        return buttons;
    }
}
