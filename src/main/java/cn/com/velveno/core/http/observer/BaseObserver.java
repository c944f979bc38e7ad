/*
 * RxJava observer base for network calls that turns every outcome into onSuccess(T) or
 * onError(code, message). onSubscribe keeps the Disposable and, when a loading dialog was
 * requested, shows it through a handler message. onNext, onError and onComplete each send a
 * dismiss message first. A BaseResponse whose code is not success goes to onError with its own
 * code and message, and thrown errors are mapped by type to HttpResponseCode values.
 */
package cn.com.velveno.core.http.observer;

import android.content.Context;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.handler.ProgressDialogHandler;
import cn.com.velveno.core.http.HttpResponseCode;
import cn.com.velveno.core.listener.OnProgressCancelListener;
import cn.com.velveno.core.utils.ToastUtil;

import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 网络请求的 Observer 基类
 *      1、请求期间显示加载框（可取消，取消即中断请求），new BaseObserver(context, false) 不显示
 *      2、成功的返回交给 onSuccess(T)
 *      3、网络/HTTP/解析错误，以及外层 code 不为 0 的返回，交给 onError(code, message)，默认提示用户
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Null when no loading dialog was requested or no context was given; every show and dismiss
     * checks it.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * Set in onSubscribe; the dialog's cancel listener disposes it to drop the request.
     */
    private Disposable mDisposable;

    public BaseObserver(Context context) {
        this(context, true);
    }

    public BaseObserver(Context context, boolean showLoading) {
        // A null context disables the dialog even when showLoading is true.
        if (showLoading && context != null) {
            mProgressDialogHandler = new ProgressDialogHandler(context, new OnProgressCancelListener() {
                @Override
                public void onCancelProgress() {
                    // Cancelling the dialog abandons the request; no callback follows.
                    if (mDisposable != null && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                    }
                }
            }, true);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    @Override
    public void onNext(T t) {
        dismissProgressDialog();
        // Values that are not a BaseResponse skip the code check and go straight to onSuccess.
        if (t instanceof BaseResponse && !((BaseResponse) t).isSucceed()) {
            BaseResponse response = (BaseResponse) t;
            onError(response.getCode(), response.getMessage());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // Order matters: ConnectException, UnknownHostException and SSLException are all
        // IOException subclasses, so they must be tested before the general IOException branch.
        if (e instanceof HttpException) {
            // The HTTP status is passed on as the code (401, 404, 500 ...).
            onError(((HttpException) e).code(), HttpResponseCode.INTERFACE_EXCEPTION);
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            onError(HttpResponseCode.NETWORK_ERROR, HttpResponseCode.NET_NOT_AVAILABLE);
        } else if (e instanceof SSLException) {
            onError(HttpResponseCode.SSL_ERROR, HttpResponseCode.CONNECTION_EXCEPTION);
        } else if (e instanceof IOException) {
            // Timeouts and broken connections.
            onError(HttpResponseCode.NETWORK_ERROR, HttpResponseCode.CONNECTION_EXCEPTION);
        } else if (e instanceof JSONException) {
            onError(HttpResponseCode.PARSE_ERROR, HttpResponseCode.INTERFACE_EXCEPTION);
        } else {
            // Anything unmatched is reported as UNKNOWN_ERROR with the interface-exception
            // message.
            onError(HttpResponseCode.UNKNOWN_ERROR, HttpResponseCode.INTERFACE_EXCEPTION);
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
        }
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T t);

    /**
     * 请求失败；默认以 Toast 提示 message
     */
    protected void onError(int errorCode, String message) {
        // Subclasses override this to react to failures; calling super keeps the toast.
        ToastUtil.show(message);
    }
}
