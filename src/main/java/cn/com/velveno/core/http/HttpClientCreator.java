package cn.com.velveno.core.http;

import cn.com.velveno.core.app.AppConfig;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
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
            // Runs and tests only: with -Dhttp.redirect=https://gw.portal-a.example=http://127.0.0.1:PORT,...
            // requests for a listed origin go to the given scheme/host/port instead (the school
            // server stand-in); unset, the built-in hosts stay as they are.
            String redirect = System.getProperty("http.redirect");
            if (redirect != null && !redirect.trim().isEmpty()) {
                final Map<String, HttpUrl> targets = new HashMap<>();
                for (String pair : redirect.split(",")) {
                    String[] kv = pair.trim().split("=", 2);
                    targets.put(HttpUrl.get(kv[0]).resolve("/").toString(), HttpUrl.get(kv[1]));
                }
                builder.addInterceptor(chain -> {
                    HttpUrl url = chain.request().url();
                    HttpUrl to = targets.get(url.resolve("/").toString());
                    return chain.proceed(to == null ? chain.request() : chain.request().newBuilder()
                            .url(url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build());
                });
            }
            sHttpClient = builder.build();
        }
        return sHttpClient;
    }
}
