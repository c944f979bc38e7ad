/*
 * Bridges WebView navigation callbacks to the app. Each URL the page tries to open is handed to
 * the Router along with the owning WebFragment. Page start and finish events go to an optional
 * PageLoadListener set after construction. That listener is null until setPageLoadListener is
 * called, so events arriving before then are dropped.
 */
package cn.com.velveno.core.base.fragments.web.client;

import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.velveno.core.app.AppConfig;
import cn.com.velveno.core.app.ConfigKeys;
import cn.com.velveno.core.base.fragments.web.PageLoadListener;
import cn.com.velveno.core.base.fragments.web.WebFragment;
import cn.com.velveno.core.base.fragments.web.route.Router;
import cn.com.velveno.core.utils.LoggerUtil;

/**
 * WebViewClient控制器, 使用继承于WebViewClient的子类来管理
 */
public class WebViewClientImpl extends WebViewClient {
    private final WebFragment mFragment;
    private PageLoadListener mIPageLoadListener = null;

    public WebViewClientImpl(WebFragment customFragment) {
        this.mFragment = customFragment;
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.mIPageLoadListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LoggerUtil.d("shouldOverrideUrlLoading", url);
        // Returning true tells the WebView the Router has taken the URL, and false lets the
        // WebView load it itself.
        return Router.getInstance().handleWebUrl(mFragment, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadStart();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        syncCookie();
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadEnd();
        }
        final long delayed = (Long) AppConfig.getConfiguration(ConfigKeys.LOADER_DELAYED);
    }

    private void syncCookie() {
        final CookieManager cookieManager = CookieManager.getInstance();
    }
}
