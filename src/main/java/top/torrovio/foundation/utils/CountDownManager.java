/*
 * Runs at most one countdown per process from a lazily created singleton. It delivers each
 * remaining second and the finish to a single Callback on the main thread. isCountdowning tells
 * whether a countdown subscription is still live, so a screen can check it when shown again.
 */
package top.torrovio.foundation.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 全局倒计时（如获取验证码），离开页面后再回来仍能知道是否在倒计时
 */
public class CountDownManager {

    private static volatile CountDownManager instance;

    private Disposable mDisposable;
    private Callback mCallback;

    private CountDownManager() {
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that read it outside.
     */
    public static CountDownManager getInstance() {
        if (instance == null) {
            synchronized (CountDownManager.class) {
                if (instance == null) {
                    instance = new CountDownManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始倒计时，每秒回调一次剩余秒数（从 seconds 到 0），结束时回调 onComplete
     */
    public CountDownManager startCountDown(int seconds) {
        // This also clears the callback, so setCallback must come after startCountDown, not
        // before.
        destory();
        // interval fires at once and then every second; for seconds 3, take(4) and seconds - i
        // give 3, 2, 1, 0, then completion.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(i -> seconds - i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remain -> {
                    if (mCallback != null) {
                        mCallback.onNext(remain);
                    }
                }, throwable -> mDisposable = null, () -> {
                    mDisposable = null;
                    if (mCallback != null) {
                        mCallback.onComplete();
                    }
                });
        return this;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public boolean isCountdowning() {
        // False once the countdown has completed, failed or been stopped, since each of those
        // paths sets mDisposable to null.
        return mDisposable != null && !mDisposable.isDisposed();
    }

    /**
     * 停止倒计时并移除回调
     */
    public void destory() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        mCallback = null;
    }

    public interface Callback {
        void onNext(Long second);

        void onComplete();
    }
}
