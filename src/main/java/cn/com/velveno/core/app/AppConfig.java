/*
 * Keeps app-wide settings in one static instance. init stores the application context,
 * withInterceptor collects OkHttp interceptors, and configure publishes a frozen copy that
 * getInterceptors returns. Until configure runs, getInterceptors returns an empty list.
 * Interceptors added after configure stay pending until it is called again.
 */
package cn.com.velveno.core.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 全局配置：AppConfig.init(application).withInterceptor(...).configure()
 * 拦截器由 HttpClientCreator 加入 OkHttpClient
 */
public final class AppConfig {

    private static final long DEFAULT_LOADER_DELAYED = 1000L;

    private static final AppConfig INSTANCE = new AppConfig();

    private final Map<ConfigKeys, Object> mConfigs = new EnumMap<>(ConfigKeys.class);
    private final List<Interceptor> mPendingInterceptors = new ArrayList<>();
    private List<Interceptor> mInterceptors = Collections.emptyList();
    private Context mApplicationContext;

    private AppConfig() {
        // LOADER_DELAYED starts at 1000 ms, and this class offers no setter for it.
        mConfigs.put(ConfigKeys.LOADER_DELAYED, DEFAULT_LOADER_DELAYED);
    }

    public static AppConfig init(Context context) {
        // Only the application context is kept, so an Activity passed here is not held.
        INSTANCE.mApplicationContext = context.getApplicationContext();
        return INSTANCE;
    }

    /**
     * 添加网络请求拦截器，按添加顺序执行
     */
    public AppConfig withInterceptor(Interceptor interceptor) {
        // Added interceptors are not visible to getInterceptors until configure runs.
        mPendingInterceptors.add(interceptor);
        return this;
    }

    /**
     * 结束配置：此后创建的 OkHttpClient 使用已添加的拦截器
     */
    public void configure() {
        // A copy is published, so later additions do not change a list that has already been
        // handed out.
        mInterceptors = Collections.unmodifiableList(new ArrayList<>(mPendingInterceptors));
    }

    public static Context getApplicationContext() {
        return INSTANCE.mApplicationContext;
    }

    public static Object getConfiguration(ConfigKeys key) {
        return INSTANCE.mConfigs.get(key);
    }

    /**
     * configure() 提交的拦截器
     */
    public static List<Interceptor> getInterceptors() {
        return INSTANCE.mInterceptors;
    }
}
