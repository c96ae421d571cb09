/*
 * Shows two side-by-side tappable labels that act as a two-way toggle, with the left one selected
 * at start. A tap goes through change, which notifies the optional CallBack and then calls
 * changeView to restyle both labels. The selected side gets white text on a filled corner
 * drawable, and the other side gets the main color on an outline drawable. mSelect holds the
 * current side: 0 for left, 1 for right.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class SelectView extends LinearLayout
{
    private TextView mLeftTextView;
    private TextView mRightTextView;
    private CallBack mCallBack;
    /**
     * Starts at 0, so the left label is styled as selected when initView calls changeView.
     */
    private int mSelect = 0;

    public SelectView(Context context)
    {
        super(context);
        initView("先生", "女士");
    }

    public SelectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView("先生", "女士");
    }

    /**
     * Replaces only the label texts; the current selection and its styling stay as they are.
     */
    public void setText(String leftText, String rightText)
    {
        mLeftTextView.setText(leftText);
        mRightTextView.setText(rightText);
    }

    private void initView(String firstText, String secondText)
    {
        //选择后字体共用样式部分
        LayoutParams layoutParams = new LayoutParams(DisplayUtil.dpToPx(75), DisplayUtil.dpToPx(36));

        mLeftTextView = new TextView(getContext());
        mLeftTextView.setText(firstText);
        mLeftTextView.setTextSize(17);
        mLeftTextView.setGravity(Gravity.CENTER);
        mLeftTextView.setLayoutParams(layoutParams);
        addView(mLeftTextView);
        mRightTextView = new TextView(getContext());
        mRightTextView.setText(secondText);
        mRightTextView.setTextSize(17);
        mRightTextView.setLayoutParams(layoutParams);
        mRightTextView.setGravity(Gravity.CENTER);
        addView(mRightTextView);
        changeView(mSelect);

        mLeftTextView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectView.this.change(0);
            }
        });
        mRightTextView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SelectView.this.change(1);
            }
        });
    }

    public int getSelect()
    {
        return mSelect;
    }

    private void change(int select)
    {
        // Tapping the side that is already selected does nothing, so the callback fires only on a
        // real switch. The callback runs before mSelect is updated, so getSelect() called inside
        // it still returns the previous side.
        if (select != mSelect)
        {
            if (mCallBack != null)
            {
                mCallBack.call(select);
            }
            changeView(select);
            mSelect = select;
        }
    }

    public void setCallBack(CallBack callBack)
    {
        mCallBack = callBack;
    }

    private void changeView(int select)
    {
        // Any value other than 0 styles the right label as selected.
        if (select == 0)
        {
            mLeftTextView.setTextColor(Color.WHITE);
            mLeftTextView.setBackgroundResource(R.drawable.foundation_left_corner_selected);

            mRightTextView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
            mRightTextView.setBackgroundResource(R.drawable.foundation_right_corner);
        } else
        {
            mLeftTextView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
            mLeftTextView.setBackgroundResource(R.drawable.foundation_left_corner);

            mRightTextView.setTextColor(Color.WHITE);
            mRightTextView.setBackgroundResource(R.drawable.foundation_right_corner_selected);
        }
    }


    public interface CallBack
    {
        /**
         * 选择回调
         *
         * @param select
         */
        void call(int select);
    }
}
