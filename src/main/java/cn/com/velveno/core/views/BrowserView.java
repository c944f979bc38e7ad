/*
 * Configures a WebView at construction: scripts and DOM storage are turned on, and wide viewport
 * with overview mode makes pages scale to the view width.
 */
package cn.com.velveno.core.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 内嵌网页：开启 JavaScript 与 DOM 存储，页面内的链接在本视图中打开
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps navigation inside this view instead of passing links to
        // another app.
        setWebViewClient(new WebViewClient());
    }
}
