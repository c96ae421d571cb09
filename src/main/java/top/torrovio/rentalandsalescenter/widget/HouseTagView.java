/*
 * Lays out a single horizontal row of small tag labels, one TextView per string. Each call to
 * init(list) throws away the old labels and builds new ones.
 */
package top.torrovio.rentalandsalescenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.rentalandsalescenter.R;

public class HouseTagView extends LinearLayout {

    /**
     * These sizes are converted from dp when the view is constructed: 4 dp of side padding, 2 dp
     * of top and bottom padding, and a 6 dp gap after each tag.
     */
    private int lr = DisplayUtil.dpToPx(4);
    private int tb = DisplayUtil.dpToPx(2);
    private int marginRight = DisplayUtil.dpToPx(6);

    public HouseTagView(Context context) {
        super(context);
        init();
    }

    public HouseTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Old tags are removed before the empty check, so a null or empty list leaves the row empty
     * instead of keeping the old tags.
     */
    public void init(List<String> data) {
        removeAllViews();
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        for (String tag : data) {
            addView(createTextView(tag));
        }
    }

    /**
     * Each tag wraps its content at 11 sp in the main colour on the tag background; the right
     * margin supplies the gap, which also follows the last tag.
     */
    private TextView createTextView(String name) {
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, marginRight, 0);
        TextView textView = new TextView(getContext());
        textView.setTextSize(11);
        textView.setText(name);
        textView.setBackgroundResource(R.drawable.rentalandsalescenter_tag);
        textView.setTextColor(ResourceUtil.getColor(R.color.mainColor));
        textView.setPadding(lr,tb,lr,tb);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
