/*
 * A dropdown single-choice menu built from a list of UI items, with one 40dp centred TextView per
 * item. The selected item is drawn in the main colour. Tapping an item marks only that item
 * selected, rebuilds the rows, closes the popup and then passes the chosen item to the
 * PopWindowCall if one is set. The caller's list reference is stored, so selection changes land in
 * the caller's UI objects.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;

/**
 * 标题栏右上角弹出的单选菜单
 */
public class RightTopPopWindow extends PopupWindow {
    private final Activity mActivity;
    private final List<UI> mList;
    private final LinearLayout mContent;
    private PopWindowCall mPopWindowCall;

    public RightTopPopWindow(Activity activity, List<UI> list) {
        super(activity);
        mActivity = activity;
        mList = list;
        mContent = new LinearLayout(activity);
        mContent.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtil.dpToPx(4);
        mContent.setPadding(0, padding, 0, padding);
        mContent.setBackground(GradientDrawableUtils.getDrawable(Color.WHITE, Color.parseColor("#E5E5E5"), DisplayUtil.dpToPx(4)));
        setContentView(mContent);
        setWidth(DisplayUtil.dpToPx(120));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // No popup background, so the content's own rounded background is what shows.
        setBackgroundDrawable(null);
        // Focusable together with outside-touchable lets a tap outside, or the back key, dismiss
        // the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // Rows are built here and rebuilt only in select, so list changes made elsewhere show only
        // after an item is picked.
        refresh();
    }

    private void refresh() {
        mContent.removeAllViews();
        for (UI ui : mList) {
            TextView item = new TextView(mActivity);
            item.setText(ui.getTitle());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            // The colour is read from isSelect when the row is built, which is why select rebuilds
            // all rows.
            item.setTextColor(ui.isSelect() ? ContextCompat.getColor(mActivity, R.color.mainColor) : Color.parseColor("#080808"));
            item.setOnClickListener(v -> select(ui));
            mContent.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(40)));
        }
    }

    private void select(UI selected) {
        for (UI ui : mList) {
            // Compared by reference, so only the tapped object is selected and all others are
            // cleared, even ones with the same title.
            ui.setSelect(ui == selected);
        }
        refresh();
        // The popup closes before the callback runs, so the callback sees it already dismissed.
        dismiss();
        if (mPopWindowCall != null) {
            mPopWindowCall.call(selected);
        }
    }

    public void setPopWindowCall(PopWindowCall popWindowCall) {
        mPopWindowCall = popWindowCall;
    }

    /**
     * 在 anchor 下方弹出，右边与 anchor 对齐
     */
    public void show(View anchor, int xOff, int yOff) {
        showAsDropDown(anchor, xOff, yOff, Gravity.END);
    }

    /**
     * 菜单项
     */
    public static class UI {
        private String title;
        private boolean select;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public interface PopWindowCall {
        void call(UI ui);
    }
}
