/*
 * Contract for a shared ticker: list holders register as observers, startCountdown begins the
 * ticks, and containHolder lets callers avoid registering a holder twice.
 */
package top.torrovio.mall.countdown;

import java.util.Observer;

/**
 * 列表倒计时中心：列表项作为观察者，每个周期收到一次刷新通知
 */
public interface ICountDownCenter {

    void addObserver(Observer observer);

    /**
     * 开始计时，已在计时则不重复开始
     */
    void startCountdown();

    boolean containHolder(Observer observer);
}
