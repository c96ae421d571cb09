/*
 * A horizontal row of equal-width tabs, each inflated from an item layout with an icon and a
 * label. addItems rebuilds every tab. If it is given an unselected-icon array of matching length,
 * the tabs show a selected or unselected look, and changeItemStatus swaps icons and label colours
 * between the old and new tab and reports only real changes. Otherwise every tab shows its select
 * icon and every tap is reported. mCurrentPosition survives later addItems calls while it is still
 * in range.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 底部导航栏
 */
public class BottomNavigation extends LinearLayout {


    private String[] mNames;
    /**
     * Index of the selected tab. It is also used as a child index, so the children must be exactly
     * the tabs that addItems added.
     */
    private int mCurrentPosition = 0;
    private int[] mSelect;
    private int[] mUnSelect;
    /**
     * Colour strings are parsed each time they are applied, so the setters take effect on the next
     * tab change or addItems call.
     */
    private String mSelectColor = "#1E1E1E";
    private String mUnSelectColor = "#8F8F8F";
    private BottomNavigationClickListener mBottomNavigationClickListener;

    public BottomNavigation(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
    }

    public void addItems(String[] names, int[] select) {
        addItems(names, select, null);
    }

    public void addItems(String[] names, int[] select, int[] unSelect) {
        // Views are removed before the length check, so mismatched arrays leave the bar empty
        // while the earlier arrays stay stored.
        removeAllViews();
        if (names.length != select.length) {
            return;
        }
        // Keeps an earlier selection unless it is out of range. For example, a selection of 4
        // followed by a call with 3 names resets it to 0.
        if (mCurrentPosition >= names.length) {
            mCurrentPosition = 0;
        }
        this.mNames = names;
        this.mSelect = select;
        this.mUnSelect = unSelect;
        for (int i = 0; i < names.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_bottom_navigation_item, null);
            // The item is inflated without a parent, so its params are replaced: zero width with
            // weight 1 gives every tab an equal share.
            view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            ImageView imageView = view.findViewById(R.id.foundation_bottom_navigation_item_img);
            TextView textView = view.findViewById(R.id.foundation_bottom_navigation_item_name);
            // A per-iteration copy is needed because the click listener captures a local value.
            int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeItemStatus(position);
                }
            });
            if (null != unSelect && select.length == unSelect.length) {
                // 有未选中图标时区分选中状态
                if (i == mCurrentPosition) {
                    imageView.setImageResource(select[i]);
                    textView.setTextColor(Color.parseColor(mSelectColor));
                } else {
                    imageView.setImageResource(unSelect[i]);
                    textView.setTextColor(Color.parseColor(mUnSelectColor));
                }
                // The label's params are cast to LinearLayout params, so the item layout must
                // place the label inside a LinearLayout.
                LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
                layoutParams.topMargin = DisplayUtil.dpToPx(2);
                view.setBackgroundResource(0);
            } else {
                imageView.setImageResource(select[i]);
                textView.setTextColor(0xff080808);
                LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
                layoutParams.topMargin = DisplayUtil.dpToPx(10);
                // Without a selected state, each tab gets a press-effect background and a larger
                // gap above its label instead.
                view.setBackgroundResource(R.drawable.foundation_rect_click_effect);
            }
            textView.setText(names[i]);

            addView(view);
        }

    }

    public void changeItemStatus(int position) {
        // Selection is tracked only in this mode. A tap on the tab that is already selected does
        // nothing and is not reported.
        if (mUnSelect != null && mUnSelect.length != 0 && mUnSelect.length == mSelect.length) {
            if (position != mCurrentPosition) {
                View cont = getChildAt(position);
                View lastCont = getChildAt(mCurrentPosition);
                ImageView imageView = cont.findViewById(R.id.foundation_bottom_navigation_item_img);
                TextView textView = cont.findViewById(R.id.foundation_bottom_navigation_item_name);
                imageView.setImageResource(mSelect[position]);
                textView.setTextColor(Color.parseColor(mSelectColor));

                ImageView lastImageView = lastCont.findViewById(R.id.foundation_bottom_navigation_item_img);
                TextView lastTextView = lastCont.findViewById(R.id.foundation_bottom_navigation_item_name);
                // The old tab is restyled by the previous index, which is why mCurrentPosition is
                // updated only afterwards.
                lastImageView.setImageResource(mUnSelect[mCurrentPosition]);
                lastTextView.setTextColor(Color.parseColor(mUnSelectColor));
                mCurrentPosition = position;
                if (null != mBottomNavigationClickListener) {
                    mBottomNavigationClickListener.onBottomNavigation(position);
                }
            }
        } else {
            // No state is kept in this mode, so every tap is reported, including repeats on the
            // same tab.
            if (null != mBottomNavigationClickListener) {
                mBottomNavigationClickListener.onBottomNavigation(position);
            }
        }
    }

    public String getmSelectColor() {
        return mSelectColor;
    }

    public void setmSelectColor(String mSelectColor) {
        this.mSelectColor = mSelectColor;
    }

    public String getmUnSelectColor() {
        return mUnSelectColor;
    }

    public void setmUnSelectColor(String mUnSelectColor) {
        this.mUnSelectColor = mUnSelectColor;
    }

    public BottomNavigationClickListener getmBottomNavigationClickListener() {
        return mBottomNavigationClickListener;
    }

    public void setmBottomNavigationClickListener(BottomNavigationClickListener mBottomNavigationClickListener) {
        this.mBottomNavigationClickListener = mBottomNavigationClickListener;
    }

    public interface BottomNavigationClickListener {
        void onBottomNavigation(int position);
    }
}
