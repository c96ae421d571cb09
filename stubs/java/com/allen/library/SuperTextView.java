// Stand-in for SuperTextView (com.github.lygttpod:SuperTextView, not served): a setting row built in code.
// Left text (takes the free space), center text, right text (end aligned), and a Switch at the end once the
// switch is used. Layouts carry no custom attributes: a row's label is read from android:text into the left text.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Unlike the library's SuperTextView, which extends RelativeLayout, this stub extends LinearLayout
 * and places its left, center and right texts and the switch in one horizontal row.
 */
public class SuperTextView extends LinearLayout {

    private final TextView mLeftTextView;
    private final TextView mCenterTextView;
    private final TextView mRightTextView;
    private Switch mSwitch;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dpToPx(15);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dpToPx(50));
        mLeftTextView = addText(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f), Gravity.START, 0xFF373737);
        mCenterTextView = addText(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), Gravity.CENTER, 0xFF373737);
        mRightTextView = addText(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f), Gravity.END, 0xFF8F8F8F);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mLeftTextView.setText(a.getText(0));
        a.recycle();
    }

    private TextView addText(LayoutParams params, int gravity, int color) {
        TextView textView = new TextView(getContext());
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setSingleLine(true);
        addView(textView, params);
        return textView;
    }

    public SuperTextView setLeftString(CharSequence string) {
        mLeftTextView.setText(string);
        return this;
    }

    public String getLeftString() {
        return mLeftTextView.getText().toString();
    }

    public SuperTextView setCenterString(CharSequence string) {
        mCenterTextView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightTextView.setText(string);
        return this;
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public SuperTextView setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView().setOnCheckedChangeListener(listener);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return switchView().isChecked();
    }

    // 开关在第一次用到时加到行尾
    private Switch switchView() {
        if (mSwitch == null) {
            mSwitch = new Switch(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = dpToPx(10);
            addView(mSwitch, params);
        }
        return mSwitch;
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
