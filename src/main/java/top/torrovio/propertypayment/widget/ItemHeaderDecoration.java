/*
 * Draws a sticky section title over the top of a RecyclerView whose rows are SectionEntity items
 * with a header string. onDrawOver finds the first visible row and works out which header belongs
 * to it. When the next row starts a different section and the current row is almost scrolled off,
 * it shifts the canvas up so the incoming section pushes the old title out. setTopTitle then
 * inflates, measures, lays out and draws the title view. It also records the drawn title in the
 * static currentTag, which every instance shares.
 */
package top.torrovio.propertypayment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

import top.torrovio.propertypayment.R;

public class ItemHeaderDecoration<T extends SectionEntity> extends RecyclerView.ItemDecoration {

    /**
     * Static, so every instance and any caller of setCurrentTag share one value; setTopTitle
     * overwrites it with each title it draws.
     */
    public static String currentTag = "0";
    private Context mContext;
    private List<T> mList;
    /**
     * Holds the title height in pixels after the constructor converts 50dp; at density 3.0 that is
     * 150px.
     */
    private int mTitleHight = 50;
    private LayoutInflater mLayoutInflater;

    public ItemHeaderDecoration(Context context, List<T> listHeaderData) {
        mContext = context;
        mList = listHeaderData;
        mTitleHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public static void setCurrentTag(String currentTag) {
        ItemHeaderDecoration.currentTag = currentTag;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adds no offsets, so the pinned title is drawn over the rows rather than in reserved
        // space.
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Exceptions are caught and printed. Examples are a ClassCastException for a non-linear
        // layout manager, an index error when findFirstVisibleItemPosition returns -1 on an empty
        // list, or a null view holder.
        try {
            int mPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            String tag = mList.get(mPos).header;
            View mView = parent.findViewHolderForLayoutPosition(mPos).itemView;
            boolean flag = false;
            // A row with no header takes the nearest earlier non-empty header. That title is drawn
            // without the push-up shift.
            if (TextUtils.isEmpty(tag)) {
                // Reads before decrementing, and the mPos >= 0 check stops the walk before index
                // -1 is read.
                while (TextUtils.isEmpty(tag) && mPos >= 0) {
                    tag = mList.get(mPos).header;
                    mPos--;
                }
                setTopTitle(c, parent, tag, flag);
                return;
            }
            if (mPos + 1 < mList.size()) {
                String nextTag = mList.get(mPos + 1).header;
                while (TextUtils.isEmpty(nextTag) && mPos < mList.size()) {
                    nextTag = mList.get(mPos).header;
                    mPos++;
                }
                // The shift applies only when the section changes and the bottom of the first row
                // (top + height) is above the title height. Example: title 150, row height 120,
                // top -40 gives bottom 80 < 150, so the canvas moves up by 70.
                if (tag != null && !tag.equals(nextTag)) {
                    if (mView.getHeight() + mView.getTop() < mTitleHight) {
                        // This save must be matched by the restore in setTopTitle, which runs only
                        // when flag is true.
                        c.save();//保存画布当前的状态
                        flag = true;
                        c.translate(0, mView.getHeight() + mView.getTop() - mTitleHight);//负数代表向上
                    }
                }
            }
            setTopTitle(c, parent, tag, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTopTitle(Canvas c, RecyclerView parent, String tag, boolean flag) {
        try {
            // Inflates a new title view on every frame, detached from parent so it is only drawn
            // and never added to the hierarchy.
            View layout = mLayoutInflater.inflate(R.layout.propertypayment_bill_title_item, parent, false);
            TextView billTitle = layout.findViewById(R.id.bill_title);
            billTitle.setText(tag);
            // Hides bill_title_view inside the pinned title.
            layout.findViewById(R.id.bill_title_view).setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = layout.getLayoutParams();
            // A detached inflation can lack layout params, so this defaults them to full width and
            // wrap height, which the measure branches below need.
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layout.setLayoutParams(lp);
            }
            layout.setLayoutParams(lp);
            int widthSpec, heightSpec;

            // Widths are measured against the parent's inner width, that is its width minus left
            // and right padding. Match-parent uses EXACTLY and wrap-content uses AT_MOST.
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
            } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
            }

            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
            } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
            } else {
                // A fixed layout height is replaced by mTitleHight, so the drawn title matches the
                // height used for the push-up check.
                heightSpec = View.MeasureSpec.makeMeasureSpec(mTitleHight, View.MeasureSpec.EXACTLY);
            }
            layout.measure(widthSpec, heightSpec);
            // Positions the title at the parent's top-left padding corner; any push-up comes from
            // the earlier canvas translate.
            layout.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + layout.getMeasuredWidth(), parent.getPaddingTop() + layout.getMeasuredHeight());
            layout.draw(c);
            if (flag) {
                // Undoes the translate from onDrawOver so that later drawing on this canvas is not
                // shifted.
                c.restore();//恢复画布到之前保存的状态
            }
            if (!TextUtils.equals(tag, currentTag)) {
                currentTag = tag;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
