/*
 * Callbacks for one page load: a start, progress updates, then an end.
 */
package cn.com.velveno.core.base.fragments.web;

/**
 * 网页加载进度回调
 */
public interface PageLoadListener {

    void onLoadStart();

    /**
     * 加载进度 0-99；完成时调用 onLoadEnd()
     */
    void onProgressChanged(int newProgress);

    void onLoadEnd();
}
