/*
 * Single callback fired when a user cancels a loading dialog.
 */
package cn.com.velveno.core.listener;

/**
 * 加载框被用户取消时的回调
 */
public interface OnProgressCancelListener {
    void onCancelProgress();
}
