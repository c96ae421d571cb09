/*
 * A bottom sheet that lists string options as tappable rows above a final cancel row. init builds
 * the rows into a vertical LinearLayout and sets it as the sheet's content. The styling setters
 * only take effect if called before init, because rows read the fields when they are built.
 * Tapping any row dismisses the sheet, and only option rows report their index to the ClickCall.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 底部选择器
 */
public class BottomChooseView extends BottomSheetDialog {

    private LinearLayout mContentView;
    private String mBottomText = "取消";
    private String mTips = "";
    /**
     * 每项的高度
     */
    private int mItemH = DisplayUtil.dpToPx(55);
    /**
     * 划线的高度
     */
    private int mLineH = DisplayUtil.dpToPx(1);
    /**
     * 分隔线的高度
     */
    private int mSplitLine = DisplayUtil.dpToPx(5);
    /**
     * 字体大小
     */
    private float mTextSize = 16;
    /**
     * 字体颜色
     */
    private int mColor = Color.parseColor("#080808");
    /**
     * 划线的颜色
     */
    private int mLineColor = Color.parseColor("#D8D8D8");


    /**
     * 分隔线的颜色
     */
    private int mSplitLineColor = Color.parseColor("#F4F4F4");

    private ClickCall mClickCall;

    public BottomChooseView(Context context) {
        super(context);
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
    }


    /**
     * For three items the layout is: item 0, thin line, item 1, thin line, item 2, thick split
     * line, cancel. With an empty list only the cancel row is added. Nothing clears the layout
     * first, so each call appends another full set of rows.
     */
    public void init(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            mContentView.addView(createTextView(mTextSize, mColor, data.get(i), i));
            if (i == data.size() - 1) {
                mContentView.addView(createLine(mSplitLine, mSplitLineColor));
            } else {
                mContentView.addView(createLine(mLineH, mLineColor));
            }
        }
        // The cancel row carries no index, so tapping it only dismisses the sheet.
        mContentView.addView(createTextView(mTextSize, mColor, mBottomText));
        setContentView(mContentView);
    }

    public String getTips() {
        return mTips;
    }

    public void setTips(String tips) {
        mTips = tips;
    }

    public int getItemH() {
        return mItemH;
    }

    public void setItemH(int itemH) {
        // Takes pixels. The default is 55 dp converted to pixels.
        mItemH = itemH;
    }

    public int getLineH() {
        return mLineH;
    }

    public void setLineH(int lineH) {
        mLineH = lineH;
    }

    public int getSplitLine() {
        return mSplitLine;
    }

    public void setSplitLine(int splitLine) {
        mSplitLine = splitLine;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float textSize) {
        // The value goes to TextView.setTextSize(float), which reads it as sp.
        mTextSize = textSize;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
    }

    public int getSplitLineColor() {
        return mSplitLineColor;
    }

    public void setSplitLineColor(int splitLineColor) {
        mSplitLineColor = splitLineColor;
    }

    public ClickCall getClickCall() {
        return mClickCall;
    }

    public void setClickCall(ClickCall clickCall) {
        // The listener is read at tap time, so it can be set before or after init.
        mClickCall = clickCall;
    }

    private TextView createTextView(float textSize, int color, String text) {
        // An index of -1 marks a row that reports nothing when tapped.
        return createTextView(textSize, color, text, -1);
    }

    private TextView createTextView(float textSize, int color, String text, int index) {
        TextView textView = new TextView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The WRAP_CONTENT placeholder is replaced right away, so every row has the same fixed
        // height.
        lp.height = mItemH;
        textView.setLayoutParams(lp);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        textView.setOnClickListener(v -> {
            // The index is the item's position in the list that was given to init. The sheet is
            // dismissed even when no listener is set.
            if (-1 != index && null != mClickCall) {
                mClickCall.OnItemClick(index);
            }
            dismiss();
        });

        return textView;
    }


    private View createLine(int height, int color) {
        View view = new View(getContext());
        view.setBackgroundColor(color);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The line is a plain coloured view whose only size is its height. The thin separators and
        // the thicker split above the cancel row both come from here.
        lp.height = height;
        view.setLayoutParams(lp);
        return view;
    }

    public interface ClickCall {
        void OnItemClick(int index);
    }

}
