// Stand-in for ConvenientBanner (com.bigkoo:convenientbanner, not served), written from the project's callers.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播 banner：横向分页的 RecyclerView（一次滑一页）+ 底部翻页圆点。
 * 可循环时把数据重复很多遍、从中间开始显示，左右都能一直滑；
 * startTurning 之后每隔固定时间在主线程翻到下一页，手指按住时暂停，stopTurning 停止。
 */
public class ConvenientBanner<T> extends FrameLayout {

    /**
     * The library's PageIndicatorAlign also has ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT. This
     * enum has only CENTER_HORIZONTAL, which setPageIndicatorAlign maps to the bottom-center
     * gravity that the constructor already gives the dots.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    // 可循环时数据重复的遍数
    private static final int LOOP_TIMES = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final LinearLayout mPointLayout;
    private final List<ImageView> mPointViews = new ArrayList<>();
    private final PageAdapter mAdapter = new PageAdapter();

    private CBViewHolderCreator mHolderCreator;
    private List<T> mData = new ArrayList<>();
    private int[] mIndicatorIds;
    private OnItemClickListener mOnItemClickListener;
    private boolean mCanLoop = true;
    private boolean mTurning;
    private long mTurningTime;
    // 当前页在 adapter 里的位置
    private int mCurrentItem;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) {
                return;
            }
            int count = mAdapter.getItemCount();
            if (count > 1) {
                int next = mCurrentItem + 1;
                if (next >= count) {
                    // 不循环时到最后一页后回到第一页
                    setCurrentItem(0);
                } else {
                    mPager.smoothScrollToPosition(next);
                }
            }
            mHandler.postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mPager.setAdapter(mAdapter);
        mPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mSnapHelper.attachToRecyclerView(mPager);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = mSnapHelper.findSnapView(mLayoutManager);
                    if (snapView != null) {
                        mCurrentItem = mLayoutManager.getPosition(snapView);
                        updatePoints();
                    }
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPointLayout = new LinearLayout(context);
        mPointLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(10);
        addView(mPointLayout, pointParams);
    }

    /**
     * 设置页面：holderCreator 提供每页的布局和 Holder，data 为每页的数据
     */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> data) {
        mHolderCreator = holderCreator;
        mData = data;
        mAdapter.notifyDataSetChanged();
        setCurrentItem(startPosition(0));
        if (mIndicatorIds != null) {
            setPageIndicator(mIndicatorIds);
        }
        return this;
    }

    /**
     * 翻页圆点：ids[0] 为未选中图片，ids[1] 为选中图片
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        mIndicatorIds = ids;
        mPointLayout.removeAllViews();
        mPointViews.clear();
        for (int i = 0; i < mData.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(dp(5), 0, dp(5), 0);
            mPointViews.add(point);
            mPointLayout.addView(point);
        }
        updatePoints();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mPointLayout.getLayoutParams();
        if (align == PageIndicatorAlign.CENTER_HORIZONTAL) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        mPointLayout.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * 开始自动翻页，每 autoTurningTime 毫秒翻一页
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        mHandler.removeCallbacks(mTurnTask);
        mTurning = true;
        mTurningTime = autoTurningTime;
        mHandler.postDelayed(mTurnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurnTask);
    }

    public boolean isTurning() {
        return mTurning;
    }

    public void setCanLoop(boolean canLoop) {
        int realPosition = realPosition(mCurrentItem);
        mCanLoop = canLoop;
        mAdapter.notifyDataSetChanged();
        setCurrentItem(startPosition(realPosition));
    }

    // 按住时暂停翻页，松手后重新计时
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTurning) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mTurnTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mTurnTask);
                mHandler.postDelayed(mTurnTask, mTurningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            mHandler.removeCallbacks(mTurnTask);
            mHandler.postDelayed(mTurnTask, mTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开窗口时不再翻页（mTurning 保留，重新显示时继续）
        mHandler.removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    private void setCurrentItem(int position) {
        mCurrentItem = position;
        mLayoutManager.scrollToPositionWithOffset(position, 0);
        updatePoints();
    }

    // 可循环时从中间一段的 realPosition 开始，两边都留足可滑的页数
    private int startPosition(int realPosition) {
        int size = mData.size();
        if (size == 0) {
            return 0;
        }
        realPosition = Math.min(realPosition, size - 1);
        return mCanLoop ? size * (LOOP_TIMES / 2) + realPosition : realPosition;
    }

    private int realPosition(int position) {
        return mData.isEmpty() ? 0 : position % mData.size();
    }

    private void updatePoints() {
        if (mIndicatorIds == null) {
            return;
        }
        int current = realPosition(mCurrentItem);
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == current ? mIndicatorIds[1] : mIndicatorIds[0]);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder<T>> {

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(mHolderCreator.getLayoutId(), parent, false);
            // 每页占满整个 banner
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
            return (Holder<T>) mHolderCreator.createHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
            int realPosition = realPosition(position);
            holder.updateUI(mData.get(realPosition));
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(realPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (mData.isEmpty()) {
                return 0;
            }
            return mCanLoop ? mData.size() * LOOP_TIMES : mData.size();
        }
    }
}
