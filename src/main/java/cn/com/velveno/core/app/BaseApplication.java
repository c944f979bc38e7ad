package cn.com.velveno.core.app;

import android.app.Application;

import cn.com.velveno.core.utils.LoggerUtil;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Application 基类：保存实例，初始化日志，再调用子类的 init()
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        LoggerUtil.init();
        init();
    }

    /**
     * 应用的初始化（路由、网络配置、第三方 SDK 等）
     */
    protected abstract void init();

    /**
     * 应用的日志代码，用作日志标记
     */
    protected abstract String getAppLogCode();

    /**
     * 网络请求日志拦截器，以应用日志代码为标记输出请求和响应
     */
    protected Interceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LoggerUtil.d(getAppLogCode(), message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
