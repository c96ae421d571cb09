/*
 * Snaps a RecyclerView laid out by PagerGridLayoutManager to whole pages. When scrolling settles,
 * SnapHelper asks findSnapView which view to align and calculateDistanceToFinalSnap how far to
 * move, and the layout manager answers both. On a fling, findTargetSnapPosition picks the adjacent
 * page from the sign of the velocity on the scrolling axis. With any other layout manager each
 * hook returns a no-snap answer: a zero offset, a null view, NO_POSITION or a null scroller.
 * createScroller reads the stored RecyclerView, so attachToRecyclerView must have run first.
 */
package top.torrovio.base.gridlayoutmanager;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * 配合 {@link PagerGridLayoutManager} 使用：滚动停止时对齐到整页，快速滑动时翻到相邻的一页
 */
public class PagerGridSnapHelper extends SnapHelper {

    private RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Stored after super, so if super throws because the view already has a fling listener,
        // the field keeps its old value; createScroller takes its context from here.
        mRecyclerView = recyclerView;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return new int[2];
        }
        return ((PagerGridLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        return ((PagerGridLayoutManager) layoutManager).findSnapView();
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        // Only the axis the manager scrolls on counts: a velocity of 1200 passes true to
        // findTargetPagePosition, while -800 or 0 passes false.
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        return ((PagerGridLayoutManager) layoutManager).findTargetPagePosition(velocity > 0);
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        return new LinearSmoothScroller(mRecyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                int[] snapDistances = calculateDistanceToFinalSnap(layoutManager, targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The deceleration time computed in onTargetFound is derived from this rate; at
                // 480 dpi it comes to 0.125 ms per pixel.
                return 60f / displayMetrics.densityDpi;
            }
        };
    }
}
