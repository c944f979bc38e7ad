/*
 * Single callback fired when the empty-state hint is tapped to retry.
 */
package cn.com.velveno.core.listener;

/**
 * EmptyView 提示文字被点击时的重试回调
 */
public interface OnRetryListener {
    void onRetry();
}
