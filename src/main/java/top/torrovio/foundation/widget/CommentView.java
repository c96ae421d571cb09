/*
 * A bottom comment bar that lays out a weighted EditText and a fixed-height send text side by
 * side. Input state is kept in mIsReply and mShow. focus(hint) switches to reply mode, shows the
 * bar and asks for the keyboard. Send reports the content and reply flag to the SendCallBack, then
 * calls reset for non-blank text to clear it, restore the hint and leave input state.
 * disableMessage turns both controls on or off and swaps the hint. The Activity casts in focus and
 * setKeyBordChange require the view to be created with an Activity context.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.InputMethodUtil;
import top.torrovio.foundation.utils.SoftKeyBoardListener;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;

/**
 * 底部评论输入栏：输入框 + 发送按钮
 */
public class CommentView extends LinearLayout {
    private static final String DEFAULT_HINT = "说点什么吧...";
    private static final String DISABLE_HINT = "评论功能已关闭";

    private EditText mEditText;
    private TextView mSend;
    // 默认提示语
    private String mHint = DEFAULT_HINT;
    // 是否通过 focus() 回复某条评论
    private boolean mIsReply = false;
    // 输入栏是否处于输入状态
    private boolean mShow = false;
    private SendCallBack mSendCallBack;

    public CommentView(Context context) {
        super(context);
        init();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = DisplayUtil.dpToPx(12);
        // Right padding is 0; the send button's own 12 dp horizontal padding gives the spacing at
        // that end.
        setPadding(padding, DisplayUtil.dpToPx(8), 0, DisplayUtil.dpToPx(8));

        mEditText = new EditText(getContext());
        mEditText.setBackground(GradientDrawableUtils.getDrawable(0xFFF4F4F4, 0xFFF4F4F4, DisplayUtil.dpToPx(4)));
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEditText.setTextColor(Color.parseColor("#080808"));
        mEditText.setHintTextColor(Color.parseColor("#8F8F8F"));
        mEditText.setMinHeight(DisplayUtil.dpToPx(36));
        mEditText.setMaxLines(4);
        mEditText.setPadding(padding, DisplayUtil.dpToPx(6), padding, DisplayUtil.dpToPx(6));
        mEditText.setHint(mHint);
        // mShow becomes true on focus here or in focus(); only reset sets it back to false, so
        // losing focus alone leaves it true.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mShow = true;
            }
        });
        // Width 0 with weight 1 makes the input take all the width the send button leaves.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSend = new TextView(getContext());
        mSend.setText("发送");
        mSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSend.setTextColor(ContextCompat.getColor(getContext(), R.color.mainColor));
        mSend.setGravity(Gravity.CENTER);
        mSend.setPadding(padding, 0, padding, 0);
        mSend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String content = mEditText.getText().toString();
                // Captured before calling out, so the callback gets the state at click time even
                // if it changes the view.
                boolean isReply = mIsReply;
                if (mSendCallBack != null) {
                    // The callback runs even for empty or blank text; any content check is left to
                    // it.
                    mSendCallBack.send(content, isReply);
                }
                // Blank text such as "   " leaves the bar as it was; any other content is cleared
                // after the callback.
                if (content.trim().length() > 0) {
                    reset();
                }
            }
        });
        addView(mSend, new LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(36)));
    }

    /**
     * 弹出输入栏回复，提示语如“回复 xxx”
     *
     * @param hint 提示语
     */
    public void focus(String hint) {
        // A disabled bar ignores reply requests and changes nothing.
        if (!mEditText.isEnabled()) {
            return;
        }
        mIsReply = true;
        mShow = true;
        mEditText.setHint(hint);
        setVisibility(VISIBLE);
        mEditText.requestFocus();
        // getContext() must be an Activity here, or the cast throws.
        InputMethodUtil.showKeyboard((Activity) getContext());
    }

    /**
     * 清空输入内容，恢复默认提示语并退出输入状态
     */
    public void reset() {
        mIsReply = false;
        mShow = false;
        mEditText.setText("");
        // The enabled state chooses the hint, so a reset after disableMessage(false) keeps the
        // disabled text.
        mEditText.setHint(mEditText.isEnabled() ? mHint : DISABLE_HINT);
        mEditText.clearFocus();
    }

    /**
     * 是否允许评论，不允许时输入框和发送按钮不可用
     *
     * @param allowComment 是否允许评论
     */
    public void disableMessage(boolean allowComment) {
        mEditText.setEnabled(allowComment);
        mSend.setEnabled(allowComment);
        // Dims the send button to 40% opacity while comments are off.
        mSend.setAlpha(allowComment ? 1f : 0.4f);
        mEditText.setHint(allowComment ? mHint : DISABLE_HINT);
        if (!allowComment) {
            // Disabling also drops typed text and reply mode through reset.
            reset();
        }
    }

    /**
     * 设置默认提示语
     */
    public void setHint(String hint) {
        // The hint is applied at once, replacing any reply hint being shown.
        mHint = hint;
        mEditText.setHint(hint);
    }

    public boolean ismShow() {
        return mShow;
    }

    public void setSendCallBack(SendCallBack sendCallBack) {
        mSendCallBack = sendCallBack;
    }

    /**
     * 监听软键盘的弹出与收起
     */
    public void setKeyBordChange(KeyBordChange keyBordChange) {
        // Each call registers another SoftKeyBoardListener on the activity; heights are forwarded
        // unchanged.
        SoftKeyBoardListener.setListener((Activity) getContext(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyBordChange.onShow(height);
            }

            @Override
            public void keyBoardHide(int height) {
                keyBordChange.onHide(height);
            }
        });
    }

    public interface SendCallBack {
        /**
         * @param content 输入的内容
         * @param isReply 是否是通过 focus() 发起的回复
         */
        void send(String content, boolean isReply);
    }

    public interface KeyBordChange {
        void onShow(int height);

        void onHide(int height);
    }
}
