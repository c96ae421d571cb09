/*
 * A small dialog with an icon above a message that closes itself 1.5 seconds after each show. init
 * builds the whole content view in code; show does not build it. show posts mDismissRunnable on a
 * main-thread Handler. The dismiss listener installed by setDismiss cancels any pending post and
 * then runs the caller's callback.
 */
package top.torrovio.foundation.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;

/**
 * 操作成功的提示框：图标 + 文字，显示一会儿后自动消失
 */
public class PromptDialog extends Dialog {
    // 自动消失的时间
    private static final long SHOW_TIME = 1500;

    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread whichever thread calls
     * show.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance so removeCallbacks can find and cancel the pending post.
     */
    private final Runnable mDismissRunnable = this::dismiss;

    public PromptDialog(Context context) {
        super(context);
    }

    /**
     * 默认的成功提示
     */
    public void init() {
        init("操作成功", R.drawable.foundation_for_successful);
    }

    /**
     * @param message 提示文字
     * @param iconRes 图标
     */
    public void init(String message, int iconRes) {
        // Must come before setContentView; Android rejects window features requested after content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dpToPx(24);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(DisplayUtil.dpToPx(160));
        content.setBackground(GradientDrawableUtils.getDrawable(Color.WHITE, Color.WHITE, DisplayUtil.dpToPx(8)));

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        int iconSize = DisplayUtil.dpToPx(48);
        content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        messageView.setTextColor(Color.parseColor("#080808"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams messageLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageLp.topMargin = DisplayUtil.dpToPx(12);
        content.addView(messageView, messageLp);

        setContentView(content);
        // Transparent window background so only the rounded white content shows, not the default
        // dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside do not close it; the timer does.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 提示框消失后的回调
     */
    public void setDismiss(DismissCallBack dismissCallBack) {
        // setOnDismissListener keeps a single listener, so a second setDismiss call replaces the
        // first callback.
        setOnDismissListener(dialog -> {
            // Removes the pending auto-dismiss when the dialog closes early, for example through
            // the back key, so it does not fire later.
            mHandler.removeCallbacks(mDismissRunnable);
            dismissCallBack.onDismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        // Clearing first makes a repeated show restart the full 1500 ms instead of keeping an
        // earlier deadline.
        mHandler.removeCallbacks(mDismissRunnable);
        mHandler.postDelayed(mDismissRunnable, SHOW_TIME);
    }

    public interface DismissCallBack {
        void onDismiss();
    }
}
