/*
 * Builds common views and dialogs in code: spacers sized in px or dp, a red required-field marker,
 * the bold comment-list header, layout params and a status layout for comment lists. The dialog
 * helpers all funnel into the six-argument showDialogTip. It configures a MyDialog with a cancel
 * text from a string resource and a fixed confirm text. The dp-based helpers depend on
 * DisplayUtil.dpToPx for conversion.
 */
package top.torrovio.foundation.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;

/**
 * 常用 View 的代码构建
 */
public class ViewUtil {

    /**
     * Fixed Chinese UI texts for the builders below; the cancel text comes from a string resource
     * instead.
     */
    private static final String CONFIRM = "确定";
    private static final String TIP = "提示";
    private static final String DEL_COMMENT = "确定删除这条评论吗？";
    private static final String ALL_COMMENT = "全部评论";
    private static final String NO_COMMENT = "暂无评论";

    /**
     * 占位的空白 View，宽高单位 px
     */
    public static View getEmptyViewWithPX(int width, int height, Context context) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /**
     * 占位的空白 View，宽高单位 dp
     */
    public static View getEmptyView(int width, int height, Context context) {
        // Both sizes are converted to px before delegating, so use this overload for dp values
        // only.
        return getEmptyViewWithPX(DisplayUtil.dpToPx(width), DisplayUtil.dpToPx(height), context);
    }

    /**
     * 在文字前加红色的 "*"，标记必填项
     */
    public static void addStar(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder("*");
        // The span covers only index 0 to 1, the "*". EXCLUSIVE_EXCLUSIVE keeps the span from
        // spreading to the text appended next, so the original text keeps its own color.
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The current text is appended after the star, so calling this twice produces two stars.
        builder.append(textView.getText());
        textView.setText(builder);
    }

    /**
     * 评论列表的头部 "全部评论"
     */
    public static View getAllCommentText(Context context) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtil.dpToPx(15);
        // 15 dp on the left, top and right, and 5 dp at the bottom.
        textView.setPadding(padding, padding, padding, DisplayUtil.dpToPx(5));
        textView.setText(ALL_COMMENT);
        textView.setTextColor(0xFF333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    /**
     * 竖直 LinearLayout 中占满剩余高度的布局参数
     */
    public static LinearLayout.LayoutParams getLinearLayoutParams() {
        // Height 0 with weight 1 makes the child take the height left over after its siblings in a
        // vertical LinearLayout.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
    }

    /**
     * 邻里评论列表的状态布局
     */
    public static StatusLayoutManager.Builder getNeighborLayoutManager(RecyclerView recyclerView) {
        // The builder is returned unfinished so callers can add settings; the empty state shows
        // the no-comment text and hides its click view.
        return new StatusLayoutManager.Builder(recyclerView)
                .setDefaultEmptyText(NO_COMMENT)
                .setDefaultEmptyClickViewVisible(false);
    }

    /**
     * 取消/确定两个按钮、不带标题的提示框
     */
    public static void showDialogTip(Context context, String msg, MyDialog.OnClickBottomListener listener) {
        // Two buttons and no title.
        showDialogTip(context, msg, false, false, null, listener);
    }

    /**
     * @param isSingle  是否只有 "确定" 一个按钮
     * @param showTitle 是否显示标题
     * @param title     标题，为空时显示 "提示"
     */
    public static void showDialogTip(Context context, String msg, boolean isSingle, boolean showTitle, String title,
                                     MyDialog.OnClickBottomListener listener) {
        // Only a null title is replaced by the default title text; an empty string is passed on as
        // it is.
        new MyDialog(context)
                .setTitleVisible(showTitle, title == null ? TIP : title)
                .setSingleBtn(isSingle)
                .setContent(msg)
                .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
                .setRightText(CONFIRM)
                .setBottomListener(listener)
                .show();
    }

    /**
     * 删除评论的确认框
     */
    public static void showNeighborDialogTip(Context context, MyDialog.OnClickBottomListener listener) {
        // Uses the two-button, untitled form.
        showDialogTip(context, DEL_COMMENT, listener);
    }
}
