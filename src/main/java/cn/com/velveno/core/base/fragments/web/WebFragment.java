/*
 * Web page fragment base whose whole view is a WebView created in setLayout(). The page address
 * comes from the ARG_URL argument, read in onCreate. Back presses step back through the page
 * history first, and the WebView is destroyed together with the fragment's view.
 */
package cn.com.velveno.core.base.fragments.web;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.base.fragments.BaseSupportFragment;

/**
 * 网页 Fragment 基类：视图就是一个 WebView，返回键先回退网页历史
 */
public abstract class WebFragment extends BaseSupportFragment {

    protected static final String ARG_URL = "web_url";

    private WebView mWebView;
    private String mUrl;
    private BaseSupportFragment mTopFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public Object setLayout() {
        // A new WebView is built on each view creation, since the previous one is destroyed in
        // onDestroyView.
        mWebView = new WebView(requireContext());
        return mWebView;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * 承载本网页的页面 Fragment
     */
    public void setTopFragment(BaseSupportFragment topFragment) {
        mTopFragment = topFragment;
    }

    /**
     * 承载本网页的页面 Fragment；未设置时为自己
     */
    public BaseSupportFragment getTopFragment() {
        // Falls back to this fragment, so callers always get a fragment even when none was set.
        return mTopFragment != null ? mTopFragment : this;
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            // Cleared so that getWebView() and back handling see null once the view is gone.
            mWebView = null;
        }
        super.onDestroyView();
    }
}
