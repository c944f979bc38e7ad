package cn.com.velveno.core.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载，交给 Glide。
 * <p>
 * host 为发起加载的 Context、Activity、Fragment 或 View，决定 Glide 请求跟随的生命周期；model 为 Glide
 * 可加载的任意来源（String 地址或路径、GlideUrl、drawable 资源 id、File 等）。
 */
public class GlideImageLoader {

    /**
     * A new, unlocked RequestOptions each call, so callers may add placeholder(), error() and
     * transform() to it in place.
     */
    public static RequestOptions defaultRequestOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * Options for images behind a token (GlideUrl with headers): kept in no cache, since the same
     * address may serve another image once the token changes.
     */
    public static RequestOptions SweepCodeRequestOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    /**
     * Options that neither read nor write any cache, e.g. for a captcha image that changes on every
     * request to the same address.
     */
    public static RequestOptions NoneCacheRequestOptions() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    public static void load(Object host, Object model, ImageView imageView) {
        load(host, model, imageView, null, defaultRequestOptions());
    }

    /**
     * @param placeholder drawable shown while loading and when loading fails
     */
    public static void load(Object host, Object model, ImageView imageView, int placeholder) {
        load(host, model, imageView, null, defaultRequestOptions().placeholder(placeholder).error(placeholder));
    }

    public static void load(Object host, Object model, ImageView imageView, RequestOptions options) {
        load(host, model, imageView, null, options);
    }

    public static void load(Object host, Object model, ImageView imageView, RequestListener<Drawable> listener) {
        load(host, model, imageView, listener, defaultRequestOptions());
    }

    public static void load(Object host, Object model, ImageView imageView, RequestListener<Drawable> listener, RequestOptions options) {
        RequestBuilder<Drawable> builder = with(host).load(model).apply(options);
        if (listener != null) {
            builder = builder.listener(listener);
        }
        builder.into(imageView);
    }

    private static RequestManager with(Object host) {
        if (host instanceof Fragment) {
            return Glide.with((Fragment) host);
        } else if (host instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) host);
        } else if (host instanceof Activity) {
            return Glide.with((Activity) host);
        } else if (host instanceof View) {
            return Glide.with((View) host);
        }
        return Glide.with((Context) host);
    }
}
