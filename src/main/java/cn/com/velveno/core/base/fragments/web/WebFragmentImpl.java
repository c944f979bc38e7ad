/*
 * Concrete web fragment that loads one address with JavaScript and DOM storage enabled. create()
 * stores the address in the arguments. onBindView wires the WebView and Chrome clients to the
 * listener set beforehand, then starts loading.
 */
package cn.com.velveno.core.base.fragments.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.velveno.core.base.fragments.web.chromeclient.WebChromeClientImpl;
import cn.com.velveno.core.base.fragments.web.client.WebViewClientImpl;

/**
 * 加载一个网址的网页 Fragment，加载进度交给 PageLoadListener
 */
public class WebFragmentImpl extends WebFragment {

    private PageLoadListener mPageLoadListener;

    public static WebFragmentImpl create(String url) {
        WebFragmentImpl fragment = new WebFragmentImpl();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 须在 Fragment 视图创建前设置
     */
    public void setPageLoadListener(PageLoadListener listener) {
        // Read only in onBindView, so a listener set after the view was created never reaches the
        // current clients.
        mPageLoadListener = listener;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        WebView webView = getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        WebViewClientImpl client = new WebViewClientImpl(this);
        client.setPageLoadListener(mPageLoadListener);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(new WebChromeClientImpl(mPageLoadListener));
        // A null or empty address leaves the WebView blank instead of loading anything.
        if (!TextUtils.isEmpty(getUrl())) {
            webView.loadUrl(getUrl());
        }
    }
}
