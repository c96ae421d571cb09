/*
 * When a horizontal RecyclerView driven by a LinearLayoutManager settles, findSnapView picks the
 * item to align and calculateDistanceToFinalSnap returns how far to scroll so that item's
 * decorated start meets the list's start padding. Both methods use one cached horizontal
 * OrientationHelper. Other layout managers and vertical lists fall back to LinearSnapHelper's own
 * choice of view, which snaps to the centre.
 */
package top.torrovio.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表停止滚动时，让最靠近起始边的条目与列表起始边对齐
 */
public class PixScrollSnapHelper extends LinearSnapHelper {

    private OrientationHelper mHorizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // Example: an item whose start sits 40 px before the padding edge gives -40, scrolling
            // back to reveal it. Vertical layouts leave both values 0.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            // Nothing is visible yet, for example with an empty adapter, so there is nothing to
            // snap.
            return null;
        }
        // 已滚到最后一个条目时不再对齐，避免末尾来回弹动
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        OrientationHelper helper = getHorizontalHelper(layoutManager);
        View firstView = layoutManager.findViewByPosition(first);
        // 第一个条目露出一半以上就对齐它，否则对齐下一个
        if (helper.getDecoratedEnd(firstView) - helper.getStartAfterPadding() >= helper.getDecoratedMeasurement(firstView) / 2) {
            return firstView;
        }
        return layoutManager.findViewByPosition(first + 1);
    }

    /**
     * Rebuilt only when no helper exists or a different layout manager is passed in, so the helper
     * always measures the manager it was asked about.
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
