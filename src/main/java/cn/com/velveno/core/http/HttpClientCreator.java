package cn.com.velveno.core.http;

import cn.com.velveno.core.app.AppConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * OkHttpClient 的构造类：带上 AppConfig 配置的拦截器，全局共用一个
 */
public class HttpClientCreator {

    private static OkHttpClient sHttpClient;

    /**
     * Built on the first call, so AppConfig...configure() must have run before the first
     * Retrofit service is created.
     */
    public static synchronized OkHttpClient getHttpClient() {
        if (sHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor interceptor : AppConfig.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            sHttpClient = builder.build();
        }
        return sHttpClient;
    }
}
