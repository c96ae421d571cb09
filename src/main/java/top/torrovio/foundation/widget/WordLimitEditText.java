/*
 * Wraps a multi-line text field capped at 200 characters, with a small right-aligned counter below
 * it that reads typed/maximum. Each edit runs the text watcher, which refreshes the counter first
 * and then passes the full text to the optional change listener. getValue reads the same text on
 * demand.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 限制字数的多行输入框，右下角显示 已输入/最多 字数
 */
public class WordLimitEditText extends LinearLayout {
    /**
     * Shared by the length filter and the counter text, so changing it keeps both in step.
     */
    private static final int MAX_LENGTH = 200;

    private CanScrollContentEditText mEditText;
    private TextView mCount;
    private OnChangedListener mChangedListener;

    public WordLimitEditText(Context context) {
        super(context);
        init();
    }

    public WordLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        mEditText = new CanScrollContentEditText(getContext());
        mEditText.setBackground(null);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        // The field starts four lines tall and stops growing at six lines.
        mEditText.setMinLines(4);
        mEditText.setMaxLines(6);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEditText.setTextColor(Color.parseColor("#080808"));
        mEditText.setHintTextColor(Color.parseColor("#999999"));
        // LengthFilter keeps input within 200 characters and cuts a paste down to what still fits.
        // For example, 30 characters pasted into 190 keeps only the first 10.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs once per completed edit, so the counter and the listener both see the final
                // text. The listener receives a String copy, not the live Editable.
                updateCount();
                if (mChangedListener != null) {
                    mChangedListener.onChanged(s.toString());
                }
            }
        });
        addView(mEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mCount = new TextView(getContext());
        mCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mCount.setTextColor(Color.parseColor("#999999"));
        LayoutParams countParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.gravity = Gravity.END;
        countParams.rightMargin = DisplayUtil.dpToPx(4);
        addView(mCount, countParams);
        // The watcher fires only on edits, so the counter is set here once to show 0/200 before
        // any typing.
        updateCount();
    }

    private void updateCount() {
        // Because of the length filter, the typed count never passes MAX_LENGTH. For example, 37
        // characters shows 37/200.
        mCount.setText(mEditText.length() + "/" + MAX_LENGTH);
    }

    /**
     * @return 输入的内容
     */
    public String getValue() {
        return mEditText.getText().toString();
    }

    public void setHint(int resId) {
        mEditText.setHint(resId);
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops notifications.
     */
    public void setChangedListener(OnChangedListener listener) {
        mChangedListener = listener;
    }

    public interface OnChangedListener {
        void onChanged(String value);
    }
}
