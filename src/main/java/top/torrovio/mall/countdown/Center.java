/*
 * Drives list countdowns on the main thread. startCountdown posts a repeating runnable that, every
 * mInterval ms, marks the observable changed and notifies each observer with the range of
 * positions to refresh. With onlyVisible set and a bound RecyclerView using a LinearLayoutManager,
 * the range is the visible rows; otherwise it spans all positions. mHolders mirrors the registered
 * observers for containHolder, and deleteObservers clears both and stops the ticks.
 */
package top.torrovio.mall.countdown;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * 每隔 interval 毫秒通知一次观察者，参数为当前需要刷新的列表位置区间 {@link PostionFL}
 */
public class Center extends Observable implements ICountDownCenter {

    private final long mInterval;

    /**
     * true 只刷新绑定列表中可见的位置，false 刷新全部位置
     */
    private final boolean mOnlyVisible;

    /**
     * Uses the main looper, so observers are notified on the UI thread and can update their views
     * directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Set<Observer> mHolders = new HashSet<>();

    private RecyclerView mRecyclerView;

    private boolean mRunning;

    /**
     * setChanged must come first, because java.util.Observable.notifyObservers does nothing unless
     * the changed flag is set. Reposting at the end keeps the chain going: with an interval of
     * 1000, ticks fall about 1000, 2000 and 3000 ms after start, plus the time each run takes.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            setChanged();
            notifyObservers(getPosition());
            mHandler.postDelayed(this, mInterval);
        }
    };

    public Center(long interval, boolean onlyVisible) {
        mInterval = interval;
        mOnlyVisible = onlyVisible;
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        super.addObserver(observer);
        // Observable already ignores a duplicate observer, and the HashSet does the same, so
        // adding one observer twice leaves one entry in each.
        mHolders.add(observer);
    }

    @Override
    public synchronized boolean containHolder(Observer observer) {
        return mHolders.contains(observer);
    }

    @Override
    public void startCountdown() {
        // mRunning stops a second call from posting another chain, which would make two ticks per
        // interval.
        if (!mRunning) {
            mRunning = true;
            mHandler.postDelayed(mTick, mInterval);
        }
    }

    /**
     * 移除全部观察者并停止计时
     */
    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        mHolders.clear();
        mRunning = false;
        // Removing the pending tick ends the chain, and clearing mRunning above lets a later
        // startCountdown start it again.
        mHandler.removeCallbacks(mTick);
    }

    private PostionFL getPosition() {
        PostionFL postionFL = new PostionFL();
        postionFL.frist = 0;
        // The default range [0, Integer.MAX_VALUE] contains every list position, so all observers
        // refresh.
        postionFL.last = Integer.MAX_VALUE;
        if (mOnlyVisible && mRecyclerView != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // On an empty list both calls return RecyclerView.NO_POSITION (-1), so the range is
            // [-1, -1].
            postionFL.frist = layoutManager.findFirstVisibleItemPosition();
            postionFL.last = layoutManager.findLastVisibleItemPosition();
        }
        return postionFL;
    }

    /**
     * 需要刷新的位置区间 [frist, last]
     */
    public static class PostionFL {
        public int frist;
        public int last;
    }
}
