/*
 * Builds Retrofit instances on the shared HttpClientCreator client, with a caller-chosen converter
 * and the RxJava2 call adapter, and creates API service proxies from them.
 */
package cn.com.velveno.core.http;

import androidx.annotation.NonNull;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit client的构造类
 * 把所有属于retrofit的都放在这里
 */
public class RetrofitCreator {

    public static Retrofit getRetrofit(String baseUrl, @NonNull Converter.Factory factory) {
        return new Retrofit.Builder()
                .client(HttpClientCreator.getHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(factory)
                // RxJava2 必须添加这个工厂
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> T getApiService(Class<T> apiService, String baseUrl, @NonNull Converter.Factory factory) {
        // A new Retrofit is built on each call, and nothing is cached here.
        return getRetrofit(baseUrl, factory).create(apiService);
    }
}
