/*
 * A horizontal search bar built entirely in code: a rounded grey single-line EditText that takes
 * all spare width, followed by a cancel label. Each text change passes the trimmed text to the
 * OnSearchActionCallback. A tap on the cancel label calls the callback's cancel method. Both
 * events are dropped while no callback is set.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 搜索栏：输入框 + "取消"，输入内容变化和点击取消时回调
 */
public class SearchViewLayout extends LinearLayout {
    private EditText mEditText;
    private TextView mCancel;
    private OnSearchActionCallback mActionCallback;

    public SearchViewLayout(Context context) {
        super(context);
        init();
    }

    public SearchViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // No right padding; the cancel label's own 15dp side padding supplies the right spacing.
        setPadding(DisplayUtil.dpToPx(15), DisplayUtil.dpToPx(8), 0, DisplayUtil.dpToPx(8));

        mEditText = new EditText(getContext());
        mEditText.setHint("搜索");
        mEditText.setSingleLine(true);
        // Shows a search key on the soft keyboard; the single-line setting above makes the IME
        // show the action instead of a newline key.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEditText.setTextColor(Color.parseColor("#080808"));
        mEditText.setHintTextColor(Color.parseColor("#999999"));
        mEditText.setPadding(DisplayUtil.dpToPx(12), 0, DisplayUtil.dpToPx(12), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius(DisplayUtil.dpToPx(16));
        mEditText.setBackground(background);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mActionCallback != null) {
                    // Fires on every edit, including edits that only add spaces. Because of the
                    // trim, "  ab " arrives as "ab" and whitespace-only input arrives as an empty
                    // string.
                    mActionCallback.editTextChanged(s.toString().trim());
                }
            }
        });
        // Width 0 with weight 1 lets the field take all the width left over after the cancel
        // label.
        addView(mEditText, new LayoutParams(0, DisplayUtil.dpToPx(32), 1));

        mCancel = new TextView(getContext());
        mCancel.setText("取消");
        mCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mCancel.setTextColor(Color.parseColor("#080808"));
        mCancel.setGravity(Gravity.CENTER);
        mCancel.setPadding(DisplayUtil.dpToPx(15), 0, DisplayUtil.dpToPx(15), 0);
        mCancel.setOnClickListener(v -> {
            if (mActionCallback != null) {
                mActionCallback.cancel();
            }
        });
        // MATCH_PARENT height makes the full bar height tappable for cancel.
        addView(mCancel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Can be set at any time; passing null turns the callbacks off again.
     */
    public void setActionCallback(OnSearchActionCallback actionCallback) {
        mActionCallback = actionCallback;
    }

    public interface OnSearchActionCallback {
        /**
         * 输入框内容变化
         */
        void editTextChanged(String text);

        /**
         * 点击取消
         */
        void cancel();
    }
}
