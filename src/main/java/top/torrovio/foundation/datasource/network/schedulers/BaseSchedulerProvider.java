/*
 * Declares schedulers for computation, I/O and UI work, plus a transformer that applies them to an
 * Observable.
 */
package top.torrovio.foundation.datasource.network.schedulers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

/**
 * 用于切换线程的抽象类接口.
 */
public interface BaseSchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    <T> ObservableTransformer<T, T> applySchedulers();
}
