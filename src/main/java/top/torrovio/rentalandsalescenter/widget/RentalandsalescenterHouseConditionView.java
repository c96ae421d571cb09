/*
 * A filter header made of a one-line title and an arrow icon. A click flips mIsExpand and reports
 * the new value through CallBack but does not redraw the view. updateStatus applies colours, the
 * arrow drawable and a rotation based on mIsExpand and isSelect, and callers call it to show
 * changes. setSelect only stores its flag, and the flag takes effect on the next updateStatus.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.rentalandsalescenter.R;

/**
 * 顶部条件
 */
public class RentalandsalescenterHouseConditionView extends LinearLayout {

    private CallBack mCallBack;

    private ImageView mImageView;
    private TextView mTextView;
    private int mUnSelectColor = 0xFF080808;
    private int mSelectColor = ResourceUtil.getColor(R.color.mainColor);
    /**
     * mIsExpand tracks the open or closed state and is flipped by clicks; isSelect only affects
     * the colours shown while the view is closed.
     */
    private boolean mIsExpand = false;
    private String mDefaultText = "";
    private int mSelectDrawable = R.drawable.rentalandsalescenter_up;
    private int mUnSelectDrawable = R.drawable.rentalandsalescenter_down;

    private boolean isSelect = false;


    public RentalandsalescenterHouseConditionView(Context context) {
        super(context);
        init();
    }

    public RentalandsalescenterHouseConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default text is read from XML before init, because init puts it into the title. If
        // the attribute is absent, getString gives null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RentalandsalescenterHouseConditionView);
        mDefaultText = a.getString(R.styleable.RentalandsalescenterHouseConditionView_rentalandsalescenter_text);
        a.recycle();
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mTextView = new TextView(getContext());
        mTextView.setTextSize(14);
        mTextView.setTextColor(mUnSelectColor);
        mTextView.setMaxLines(1);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTextView.setPadding(0, 0, DisplayUtil.dpToPx(4), 0);
        mTextView.setText(mDefaultText);
        addView(mTextView);

        mImageView = new ImageView(getContext());
        int dpToPx = DisplayUtil.dpToPx(20);
        LayoutParams layoutParams = new LayoutParams(dpToPx, dpToPx);
        mImageView.setLayoutParams(layoutParams);
        mImageView.setBackgroundResource(mUnSelectDrawable);
        addView(mImageView);
        // Only the flag and the callback change here; the colours and arrow stay the same until
        // something calls updateStatus.
        setOnClickListener(v -> {
            mIsExpand = !mIsExpand;
            if (null != mCallBack) {
                mCallBack.onClick(mIsExpand);
            }
        });
    }

    public void setTitle(String title) {
        // Titles longer than seven characters are cut. For example, a ten-character title shows
        // its first seven characters followed by "...". A null or empty title restores the default
        // text.
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 7) {
                title = title.substring(0, 7) + "...";
            }
            mTextView.setText(title);
        } else {
            mTextView.setText(mDefaultText);
        }
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void close() {
        // Only an open view is closed and redrawn, so calling close on a closed view does not
        // replay the arrow animation.
        if (mIsExpand) {
            mIsExpand = false;
            updateStatus();
        }
    }

    public void updateStatus() {
        // When closed, the colours follow isSelect and the arrow turns from 180 to 360 degrees.
        // When open, the select colour and up drawable are always used and the arrow turns from 0
        // to 180. Both run 300 ms at a linear rate, and setFillAfter keeps the final angle.
        if (!mIsExpand) {
            if (!isSelect) {
                mTextView.setTextColor(mUnSelectColor);
                mImageView.setBackgroundResource(mUnSelectDrawable);
            } else {
                mTextView.setTextColor(mSelectColor);
                mImageView.setBackgroundResource(mSelectDrawable);
            }
            RotateAnimation rotate = new RotateAnimation(180, 360, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
            rotate.setFillAfter(true);
            rotate.setDuration(300);
            rotate.setRepeatCount(0);
            rotate.setInterpolator(new LinearInterpolator());
            mImageView.startAnimation(rotate);
        } else {
            mTextView.setTextColor(mSelectColor);
            mImageView.setBackgroundResource(mSelectDrawable);
            RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
            rotate.setFillAfter(true);
            rotate.setDuration(300);
            rotate.setRepeatCount(0);
            rotate.setInterpolator(new LinearInterpolator());
            mImageView.startAnimation(rotate);
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onClick(boolean expand);
    }
}
