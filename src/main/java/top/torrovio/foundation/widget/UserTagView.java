/*
 * Shows a small horizontal tag: either a bordered manager label or an 11dp certification icon.
 * init builds both hidden, each with a 6dp left margin, and setManager makes exactly one of them
 * visible, so neither appears until setManager is called.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.DisplayUtil;

public class UserTagView extends LinearLayout
{

    TextView mManager;
    ImageView mLevel;

    public UserTagView(Context context)
    {
        super(context);
        init();
    }

    public UserTagView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        int margin = DisplayUtil.dpToPx(6);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mManager = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, 0, 0, 0);
        mManager.setLayoutParams(layoutParams);
        mManager.setText(R.string.foundation_manager);
        mManager.setTextColor(getResources().getColor(R.color.mainColor));
        mManager.setTextSize(11);

        // Gives the label 3dp horizontal and 1dp vertical padding inside its border.
        int score = DisplayUtil.dpToPx(3);
        int intense = DisplayUtil.dpToPx(1);
        mManager.setPadding(score, intense, score, intense);

        mManager.setBackgroundResource(R.drawable.foundation_green_border);
        mManager.setVisibility(GONE);
        addView(mManager);

        mLevel = new ImageView(getContext());
        mLevel.setVisibility(GONE);

        int radius = DisplayUtil.dpToPx(11);
        LayoutParams layoutParams1 = new LayoutParams(radius, radius);
        layoutParams1.setMargins(margin, 0, 0, 0);
        mLevel.setLayoutParams(layoutParams1);
        mLevel.setBackgroundResource(R.drawable.foundation_certification);
        addView(mLevel);
    }

    /**
     * false shows the icon and hides the label; true does the reverse, so the two never show
     * together.
     */
    public void setManager(boolean isManager)
    {
        if (!isManager)
        {
            mManager.setVisibility(GONE);
            mLevel.setVisibility(VISIBLE);
        }
        else
        {
            mManager.setVisibility(VISIBLE);
            mLevel.setVisibility(GONE);
        }
    }
}
