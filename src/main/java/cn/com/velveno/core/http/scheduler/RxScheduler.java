/*
 * Gives a transformer for compose() that subscribes upstream on the RxJava io pool and delivers
 * emissions, errors and completion on the Android main thread.
 */
package cn.com.velveno.core.http.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程调度：请求在 io 线程执行，结果回到主线程
 */
public class RxScheduler {

    public static <T> ObservableTransformer<T, T> compose() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
