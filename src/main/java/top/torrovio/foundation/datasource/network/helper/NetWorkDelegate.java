/*
 * Wraps RxJava requests made by a screen. Each request is subscribed on the io scheduler and its
 * results are delivered on the Android main thread. Its subscription is recorded in one
 * CompositeDisposable that the host also receives through INetWork, and its lifecycle events go to
 * a callback the caller supplies. One enqueue passes raw values to a CustomEnqueueCall and runs an
 * optional LoadingDialog itself; the other wraps ResponseBean streams in a BaseObserver subclass.
 * The host calls onDestroy to dispose every recorded subscription.
 */
package top.torrovio.foundation.datasource.network.helper;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.BaseObserver;
import top.torrovio.foundation.widget.LoadingDialog;

/**
 * 页面发起请求的代理：线程切换、加载框、订阅管理与统一的失败处理（见 {@link BaseObserver}）
 */
public class NetWorkDelegate {

    private final INetWork mNetWork;
    /**
     * A single container holds every subscription this delegate starts; the constructor hands it
     * to the host and onDestroy clears it.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public NetWorkDelegate(INetWork netWork) {
        mNetWork = netWork;
        // The host receives the same container this delegate fills, so both work on one set of
        // subscriptions.
        mNetWork.setCompositeDisposable(mCompositeDisposable);
    }

    public <T> T getApi(Class<T> apiService) {
        // Delegates to the NetWorkManager singleton; this class keeps no API instances of its own.
        return NetWorkManager.getInstance().getApiService(apiService);
    }

    public <T> void enqueue(Observable<T> observable, final CustomEnqueueCall<T> enqueueCall, boolean showLoading) {
        // Built up front from the host's current context and captured by the observer; with
        // showLoading false it stays null and every dialog step is skipped.
        final LoadingDialog loadingDialog = showLoading ? new LoadingDialog(mNetWork.getCurrentContext()) : null;
        // 带加载框的是一次性请求：收到结果即结束
        (showLoading ? observable.take(1) : observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Recorded before any callback runs, so onDestroy can dispose the request
                        // while it is still in flight.
                        mCompositeDisposable.add(d);
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        // The callback receives the Disposable, so it can cancel this one request
                        // by itself.
                        enqueueCall.onRequestStart(d);
                    }

                    @Override
                    public void onNext(T t) {
                        // Without a loading dialog there is no take(1), so a stream that emits
                        // several items calls onSuccess once per item.
                        enqueueCall.onSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        end(e);
                    }

                    @Override
                    public void onComplete() {
                        end(null);
                    }

                    // Shared ending for error and completion: the dialog closes first, then
                    // onRequestEnd gets the error, or null after normal completion.
                    private void end(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        enqueueCall.onRequestEnd(e);
                    }
                });
    }

    public <T> void enqueue(Observable<ResponseBean<T>> observable, final BaseSuccessCall<T> successCall, boolean showLoading) {
        // The BaseObserver gets a context only when showLoading is true; otherwise it receives
        // null.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>(showLoading ? mNetWork.getCurrentContext() : null) {
                    @Override
                    protected void onRequestStart(Disposable d) {
                        mCompositeDisposable.add(d);
                        super.onRequestStart(d);
                        // Only EnqueueCall implementations get start and end events;
                        // BaseEnqueueCall and CollectionEnqueueCallback callers only see success
                        // and failure.
                        if (successCall instanceof EnqueueCall) {
                            ((EnqueueCall<T>) successCall).onRequestStart(d);
                        }
                    }

                    @Override
                    protected void onRequestEnd() {
                        super.onRequestEnd();
                        if (successCall instanceof EnqueueCall) {
                            ((EnqueueCall<T>) successCall).onRequestEnd();
                        }
                    }

                    @Override
                    protected void onSuccess(ResponseBean<T> responseBean) {
                        successCall.onSuccess(responseBean);
                    }

                    @Override
                    protected void onFailure(Throwable e, ResponseBean<T> bean) {
                        successCall.onFailure(e, bean);
                    }
                });
    }

    public void onDestroy() {
        // clear disposes every recorded subscription but leaves the container usable, so new
        // requests can still be added afterwards.
        mCompositeDisposable.clear();
    }

    public interface INetWork {
        Context getCurrentContext();

        void setCompositeDisposable(CompositeDisposable compositeDisposable);
    }

    public interface BaseSuccessCall<T> {
        void onSuccess(ResponseBean<T> response);

        default void onFailure(Throwable t, ResponseBean<T> response) {
        }
    }

    public interface BaseEnqueueCall<T> extends BaseSuccessCall<T> {
    }

    public interface EnqueueCall<T> extends BaseSuccessCall<T> {
        void onRequestStart(Disposable d);

        void onRequestEnd();
    }

    /**
     * Success callback whose response data is a list of T.
     */
    public interface CollectionEnqueueCallback<T> extends BaseSuccessCall<List<T>> {
    }

    public interface CustomEnqueueCall<T> {
        void onRequestStart(Disposable d);

        /**
         * e is null when the stream completed and non-null when it failed.
         */
        void onRequestEnd(Throwable e);

        void onSuccess(T t);
    }
}
