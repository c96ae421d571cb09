/*
 * Lays items out in pages of rows × columns equal cells that fill the padded area, with pages
 * stacked along the chosen orientation. Scrolling keeps a pixel offset, mOffsetX or mOffsetY, into
 * that strip of pages. Every layout and scroll goes through fill, which scraps all children and
 * re-adds only items whose cell intersects the visible window at the offset. Page count and the
 * page nearest the offset reach the PageListener only when they change. onScrollStateChanged
 * records the page where each drag starts, so clampOffset can limit a gesture to neighbouring
 * pages.
 */
package top.torrovio.base.gridlayoutmanager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页网格布局：每页 rows 行 columns 列，按页横向或纵向排列（仿 gcssloop pager-layoutmanager）
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /**
     * canScrollVertically is true only for VERTICAL, while fill and getItemFrame treat any value
     * other than HORIZONTAL as vertical.
     */
    private final int mOrientation;
    private final int mRows;
    private final int mColumns;
    /**
     * Items per page. rows and columns must be positive, because positions are divided by this
     * value and widths by mColumns.
     */
    private final int mOnePageSize;

    /**
     * Cell size is set in onLayoutChildren. fill and getItemFrame depend on it, so they rely on a
     * layout pass having run.
     */
    private int mItemWidth;
    private int mItemHeight;
    // 当前滚动偏移
    private int mOffsetX = 0;
    /**
     * Only the offset along the paging axis ever changes; getMaxScroll for the other axis is 0.
     */
    private int mOffsetY = 0;

    // 是否允许一次手势连续滚过多页
    private boolean mAllowContinuousScroll = true;
    // 手势开始时所在的页
    private int mScrollStartPage = 0;

    private PageListener mPageListener;
    /**
     * Starts at -1 so the first layout always reports count and index, even when both are 0.
     */
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;

    /**
     * @param rows        每页行数
     * @param columns     每页列数
     * @param orientation 翻页方向 {@link #VERTICAL} 或 {@link #HORIZONTAL}
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOrientation = orientation;
        mOnePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 横向翻页且高度不固定（wrap_content）时，高度取 行数 × 第一个条目的高度
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Default measuring is used for vertical paging, an exact height or an empty adapter.
        // Example: 360 px wide, no padding, 4 columns measures item 0 at 90 px wide. If it comes
        // out 100 px tall with 2 rows, the wanted height is 200 px.
        if (mOrientation != HORIZONTAL || View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY || getItemCount() == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        // Item 0 is the only template, so taller items on later positions do not affect the
        // height.
        View child = recycler.getViewForPosition(0);
        int itemWidth = (width - getPaddingLeft() - getPaddingRight()) / mColumns;
        child.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = child.getMeasuredHeight() * mRows + getPaddingTop() + getPaddingBottom();
        // Hands the measured view back so the layout pass can reuse it.
        recycler.recycleView(child);
        // chooseSize keeps the result within an AT_MOST limit from the parent.
        setMeasuredDimension(width, chooseSize(heightSpec, height, getMinimumHeight()));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With an empty adapter, all views are removed and the listener hears 0 pages and page 0.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            setPageCount(0);
            setPageIndex(0);
            return;
        }
        // Pre-layout for predictive animations is skipped; only the real pass places children.
        if (state.isPreLayout()) {
            return;
        }
        // Integer division can leave a remainder. Example: 362 px over 4 columns gives 90 px
        // cells, and the last 2 px of each row stay empty.
        mItemWidth = getUsableWidth() / mColumns;
        mItemHeight = getUsableHeight() / mRows;
        // 数据变少时偏移不能超出最后一页
        mOffsetX = Math.min(mOffsetX, getMaxScrollX());
        mOffsetY = Math.min(mOffsetY, getMaxScrollY());
        fill(recycler);
        setPageCount(getTotalPageCount());
        setPageIndex(getPageIndexByOffset());
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        // The window is in content coordinates, padding excluded, and spans exactly one page.
        Rect visible = new Rect(mOffsetX, mOffsetY, mOffsetX + getUsableWidth(), mOffsetY + getUsableHeight());
        int pageSize = mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
        int offset = mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
        // pageSize is 0 before the view has a size, so page 0 is used instead of dividing by zero.
        int startPage = pageSize > 0 ? offset / pageSize : 0;
        // Example: 8 items per page, usable width 400, offset 600 gives startPage 1, so positions
        // 8 to 23 are tested.
        int start = startPage * mOnePageSize;
        // 可见区域最多跨两页
        int end = Math.min(getItemCount(), start + mOnePageSize * 2);
        for (int i = start; i < end; i++) {
            Rect frame = getItemFrame(i);
            // Items outside the window are skipped and never bound.
            if (!Rect.intersects(visible, frame)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Passing usable size minus one cell as the used space leaves each child exactly one
            // cell to measure in.
            measureChildWithMargins(child, getUsableWidth() - mItemWidth, getUsableHeight() - mItemHeight);
            // Content frames become view coordinates by subtracting the offset and adding the
            // padding.
            layoutDecorated(child,
                    frame.left - mOffsetX + getPaddingLeft(),
                    frame.top - mOffsetY + getPaddingTop(),
                    frame.right - mOffsetX + getPaddingLeft(),
                    frame.bottom - mOffsetY + getPaddingTop());
        }
        // 回收不再显示的条目
        List<RecyclerView.ViewHolder> scrapList = new ArrayList<>(recycler.getScrapList());
        // The scrap list is copied because removeAndRecycleView changes it during iteration. Every
        // view scrapped above and not re-added is recycled here.
        for (RecyclerView.ViewHolder holder : scrapList) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    /**
     * 条目在整个内容中的位置（不含 padding）
     */
    private Rect getItemFrame(int position) {
        // Example: 2 rows × 3 columns (6 per page), 100×50 cells, horizontal, usable width 300.
        // Position 10 is on page 1 at index 4, row 1, column 1, giving left 100 + 300 = 400, top
        // 50 and frame (400,50,500,100).
        int page = position / mOnePageSize;
        int indexInPage = position % mOnePageSize;
        int row = indexInPage / mColumns;
        int column = indexInPage % mColumns;
        int left = column * mItemWidth;
        int top = row * mItemHeight;
        if (mOrientation == HORIZONTAL) {
            left += page * getUsableWidth();
        } else {
            top += page * getUsableHeight();
        }
        return new Rect(left, top, left + mItemWidth, top + mItemHeight);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newX = clampOffset(mOffsetX + dx, getUsableWidth(), getMaxScrollX());
        // Only the distance actually moved is returned, so at an edge RecyclerView learns the rest
        // was not consumed.
        int consumed = newX - mOffsetX;
        mOffsetX = newX;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newY = clampOffset(mOffsetY + dy, getUsableHeight(), getMaxScrollY());
        int consumed = newY - mOffsetY;
        mOffsetY = newY;
        fill(recycler);
        return consumed;
    }

    private int clampOffset(int offset, int pageSize, int maxScroll) {
        int min = 0;
        int max = maxScroll;
        if (!mAllowContinuousScroll) {
            // 一次手势最多翻到相邻的页
            min = Math.max(min, (mScrollStartPage - 1) * pageSize);
            max = Math.min(max, (mScrollStartPage + 1) * pageSize);
        }
        // Example with continuous scroll off: drag started on page 2, page width 300. The offset
        // is held within 300..900 and also within 0..getMaxScrollX.
        return Math.max(min, Math.min(max, offset));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            // The start page is the nearest page to the offset, so a drag that begins mid-page
            // counts from the closer one.
            mScrollStartPage = getPageIndexByOffset();
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // When scrolling stops, the settled page becomes the next drag's start and is reported
            // if it changed.
            mScrollStartPage = getPageIndexByOffset();
            setPageIndex(mScrollStartPage);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        int page = position / mOnePageSize;
        if (mOrientation == HORIZONTAL) {
            // Example: 6 per page, position 13 lands on page 2, so the offset becomes 2 × width,
            // capped at the last page. Views move only when requestLayout runs fill.
            mOffsetX = Math.min(page * getUsableWidth(), getMaxScrollX());
        } else {
            mOffsetY = Math.min(page * getUsableHeight(), getMaxScrollY());
        }
        mScrollStartPage = getPageIndexByOffset();
        requestLayout();
    }

    @Nullable
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] offset = getSnapOffset(targetPosition);
        // Only the sign gives the direction. The vector is (0,0) when already at that page's
        // start.
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    /**
     * 滚到 position 所在页的起点还需要的距离
     */
    int[] getSnapOffset(int position) {
        int page = position / mOnePageSize;
        int[] out = new int[2];
        if (mOrientation == HORIZONTAL) {
            // Example: width 300, offset 450, position 7 with 6 per page is page 1, so the result
            // is 300 - 450 = -150.
            out[0] = page * getUsableWidth() - mOffsetX;
        } else {
            out[1] = page * getUsableHeight() - mOffsetY;
        }
        return out;
    }

    /**
     * 离当前偏移最近的一页中正在显示的一个条目
     */
    View findSnapView() {
        int page = getPageIndexByOffset();
        // Returns the first attached child belonging to the nearest page, or null if none of its
        // items is attached.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) / mOnePageSize == page) {
                return child;
            }
        }
        return null;
    }

    /**
     * 按滑动方向求目标页的第一个条目
     *
     * @param forward 是否向后翻页
     */
    int findTargetPagePosition(boolean forward) {
        int pageSize = mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
        int offset = mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
        // Before the view has a size, there is no page to target.
        if (pageSize <= 0) {
            return RecyclerView.NO_POSITION;
        }
        // Example: width 300, offset 450, 6 per page. Backward gives page 1 (position 6), forward
        // rounds up to page 2 (position 12). Exactly on a boundary, forward stays on that page,
        // and the result is clamped to the last page.
        int page = offset / pageSize;
        if (forward && offset % pageSize != 0) {
            page++;
        }
        page = Math.max(0, Math.min(page, getTotalPageCount() - 1));
        return page * mOnePageSize;
    }

    private int getPageIndexByOffset() {
        int pageSize = mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
        int offset = mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
        if (pageSize <= 0) {
            return 0;
        }
        // Rounds to the nearest page. Example with width 300: offset 149 gives 0, and 150 gives 1.
        return (offset + pageSize / 2) / pageSize;
    }

    private int getTotalPageCount() {
        // Ceiling division. Example: 13 items at 6 per page make 3 pages, and 0 items make 0.
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    private int getMaxScrollX() {
        // The start of the last page. Example: 3 pages of width 300 give 600. Vertical paging
        // always gives 0 here.
        return mOrientation == HORIZONTAL ? Math.max(0, (getTotalPageCount() - 1) * getUsableWidth()) : 0;
    }

    private int getMaxScrollY() {
        return mOrientation == VERTICAL ? Math.max(0, (getTotalPageCount() - 1) * getUsableHeight()) : 0;
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * When false, one gesture moves at most one page away from the page where the drag started.
     */
    public void setAllowContinuousScroll(boolean allowContinuousScroll) {
        mAllowContinuousScroll = allowContinuousScroll;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    private void setPageCount(int pageCount) {
        // Repeated values are dropped, so the listener hears only changes.
        if (pageCount == mLastPageCount) {
            return;
        }
        mLastPageCount = pageCount;
        if (mPageListener != null) {
            mPageListener.onPageSizeChanged(pageCount);
        }
    }

    private void setPageIndex(int pageIndex) {
        if (pageIndex == mLastPageIndex) {
            return;
        }
        mLastPageIndex = pageIndex;
        if (mPageListener != null) {
            mPageListener.onPageSelect(pageIndex);
        }
    }

    /**
     * onPageSizeChanged receives the number of pages, not items per page. Both callbacks fire from
     * layout, and onPageSelect also fires when scrolling goes idle.
     */
    public interface PageListener {
        /**
         * 总页数变化
         */
        void onPageSizeChanged(int pageSize);

        /**
         * 选中的页变化
         */
        void onPageSelect(int pageIndex);
    }
}
