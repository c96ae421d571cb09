/*
 * Shows user avatars as fixed-size square ImageViews that wrap onto new lines. mData holds the
 * items, and initView, reset, add and reduce each change it and then call refresh. refresh
 * rebuilds every child view and asks the supplied LoadImage to fill each one. onMeasure and
 * onLayout walk the children in the same order, with mSpace as both the horizontal and the
 * vertical gap. initView must run before the other mutators, since refresh calls mLoadImage for
 * every item and only initView sets it.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 点赞人头像的流式布局，一行放不下时换行
 */
public class PriseFlowLayoutWrapper extends ViewGroup {
    /**
     * Display order of the avatars; index 0 is laid out first, at the top-left.
     */
    private final List<DataWrapper> mData = new LinkedList<>();
    private LoadImage mLoadImage;
    private int mAvatarSize;
    private int mSpace;

    public PriseFlowLayoutWrapper(Context context) {
        super(context);
        init();
    }

    public PriseFlowLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Avatar side of 28dp and gap of 8dp, converted to pixels once.
        mAvatarSize = DisplayUtil.dpToPx(28);
        mSpace = DisplayUtil.dpToPx(8);
    }

    /**
     * @param data      点赞的人
     * @param loadImage 加载头像
     */
    public void initView(List<? extends DataWrapper> data, LoadImage loadImage) {
        mLoadImage = loadImage;
        reset(data);
    }

    /**
     * 重新设置点赞的人
     */
    public void reset(List<? extends DataWrapper> data) {
        mData.clear();
        mData.addAll(data);
        refresh();
    }

    /**
     * 点赞：加到最前面
     */
    public void add(DataWrapper item) {
        // New likes go to index 0, so they appear first.
        mData.add(0, item);
        refresh();
    }

    /**
     * 取消点赞：去掉该用户的头像
     */
    public void reduce(DataWrapper item) {
        Iterator<DataWrapper> iterator = mData.iterator();
        while (iterator.hasNext()) {
            // Matches by user id rather than by object, and removes every entry with that id, so
            // duplicates go too.
            if (iterator.next().getUserId() == item.getUserId()) {
                iterator.remove();
            }
        }
        refresh();
    }

    private void refresh() {
        // Every change discards and recreates all avatar views, so each refresh reloads every
        // image.
        removeAllViews();
        for (DataWrapper item : mData) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(avatar, new LayoutParams(mAvatarSize, mAvatarSize));
            mLoadImage.load(item.getAvatar(), avatar);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available for content; a line wraps when the next child plus one gap would go past
        // it.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The first child opens the first line and sets the starting height with no gap in
            // front.
            if (i == 0) {
                height = child.getMeasuredHeight();
            } else if (lineWidth + mSpace + childWidth > maxWidth) {
                // 换行
                width = Math.max(width, lineWidth);
                // A new line adds its child's height plus one vertical gap. With 100px available,
                // 28px avatars and 8px gaps, three fit (28+8+28+8+28 = 100) and the fourth wraps.
                height += mSpace + child.getMeasuredHeight();
                lineWidth = 0;
            } else {
                lineWidth += mSpace;
            }
            lineWidth += childWidth;
        }
        // Counts the last line, which the loop never closes.
        width = Math.max(width, lineWidth);
        // resolveSize lets an exact or at-most spec from the parent override the computed size.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same wrapping rule as onMeasure, in absolute coordinates. The left > padding check
            // keeps a child that is first on its line from wrapping, so a child wider than the
            // space still gets a line to itself.
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                // The wrapping child's height sets the line step; refresh gives every child the
                // same size, so lines stay even.
                top += childHeight + mSpace;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth + mSpace;
        }
    }

    /**
     * 点赞的人：头像和用户 id
     */
    public interface DataWrapper {
        String getAvatar();

        /**
         * reduce compares this with ==, so two items count as the same user when their ids are
         * equal.
         */
        int getUserId();
    }

    public interface LoadImage {
        void load(String url, ImageView imageView);
    }
}
