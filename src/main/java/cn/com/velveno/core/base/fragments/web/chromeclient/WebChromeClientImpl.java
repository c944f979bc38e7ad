package cn.com.velveno.core.base.fragments.web.chromeclient;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.com.velveno.core.base.fragments.web.PageLoadListener;

/**
 * WebChromeClient控制器, 使用继承于WebChromeClient的子类来管理
 * <p>
 * Manages settings and loading of a {@link WebView}.<br>
 * {@link android.webkit.WebViewClient} is intended to help you with
 * processing events,
 * {@link android.webkit.WebChromeClient} with UI-related items, such as
 * handling JavaScript Dialogs, favicons, titles, and the progress.
 */
public class WebChromeClientImpl extends WebChromeClient {
    private PageLoadListener mPageLoadListener = null;

    /**
     * The listener may be null; progress is then ignored.
     */
    public WebChromeClientImpl(PageLoadListener listener) {
        this.mPageLoadListener = listener;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
            JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress 100 is reported only as onLoadEnd, so the listener's onProgressChanged sees
        // values below 100 and never 100 itself.
        if (newProgress == 100) {
            // The listener may be null, so every call checks it first.
            if (mPageLoadListener != null) {
                mPageLoadListener.onLoadEnd();
            }
        } else {
            if (mPageLoadListener != null) {
                mPageLoadListener.onProgressChanged(newProgress);
            }
        }
    }
}
