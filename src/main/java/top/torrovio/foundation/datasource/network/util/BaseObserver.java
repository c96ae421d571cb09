/*
 * Base subscriber for Observables of ResponseBean. It shows an optional loading dialog on
 * subscribe, dismisses it on the next value or an error, then routes to onSuccess or onFailure. A
 * server reply with isSuccess false becomes onFailure with a Throwable carrying the bean's
 * message. Transport errors become onFailure with a new bean holding a local code from 6001 to
 * 6005. An HTTP 401 additionally logs the user out and opens the login route.
 */
package top.torrovio.foundation.datasource.network.util;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

import top.torrovio.foundation.R;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.LoadingDialog;

public abstract class BaseObserver<T> implements Observer<ResponseBean<T>> {

    /**
     * Null when built without a context, in which case the start and end hooks do nothing.
     */
    LoadingDialog loadingDialog;

    protected BaseObserver() { }

    protected BaseObserver(Context context) {
        if (context != null) {
            loadingDialog = new LoadingDialog(context);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        onRequestStart(d);
    }

    @Override
    public void onNext(ResponseBean<T> responseBean) {
        // The dialog is dismissed before dispatching, so the callbacks run with it already closed.
        onRequestEnd();
        if (responseBean.isSuccess()) {
            onSuccess(responseBean);
        } else {
            // onFailure receives the server's own bean with its code and message.
            onFailure(new Throwable(responseBean.getMsg()), responseBean);
        }
    }

    @Override
    public void onError(Throwable e) {
        onRequestEnd();
        ResponseBean<T> bean = new ResponseBean<>();
        // The 401 handling runs in addition to the classification below; an HttpException matches
        // none of the listed types, so it also ends with code 6005.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            ToastUtil.show(ResourceUtil.getString(R.string.foundation_login_invalid));
            ServiceFactory.getInstance().getAccountService().logout();
            Bundle extra = new Bundle();
            // Tells the login route that the main screen is not present.
            extra.putBoolean("main_exist", false);
            ARouterNavigator.navigationToLogin(extra);
        }
        if (e instanceof ConnectException) {
            bean.setCode(6001);
            bean.setMsg("连接错误");
        } else if (e instanceof TimeoutException) {
            bean.setCode(6002);
            bean.setMsg("连接超时");
        } else if (e instanceof NetworkErrorException) {
            bean.setCode(6003);
            bean.setMsg("网络错误");
        } else if (e instanceof UnknownHostException) {
            bean.setCode(6004);
            bean.setMsg("未知的名称或服务");
        } else {
            bean.setCode(6005);
            bean.setMsg("未知错误");
        }
        // The original throwable is passed along with the synthesized bean, so subclasses can
        // inspect either one.
        onFailure(e, bean);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(ResponseBean<T> responseBean);

    protected abstract void onFailure(Throwable e, ResponseBean<T> bean);

    /**
     * Subclasses that override these hooks must call super to keep showing and dismissing the
     * dialog.
     */
    protected void onRequestStart(Disposable d) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    protected void onRequestEnd() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
