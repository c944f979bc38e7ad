/*
 * Shows a user manual page in a WebView under a default title bar. onBindView picks one of three
 * fixed URLs from the routed "item_data" extra and the stored student data, sets up the WebView,
 * then loads that URL. The WebViewClient, attached right after the first load call, keeps later
 * link navigation inside the same view. Its page start and page finish callbacks share
 * mProgressHUD to show a loading HUD and disable the view while a page loads. No presenter is
 * created for this screen.
 */
package com.syrorel.educationcloud.ui.mine.about;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ProgressHUD;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * Reached by this route path; the caller passes the "item_data" extra, which decides which manual
 * page is opened.
 */
@Route(path = InstructionsActivity.path)
public class InstructionsActivity extends BaseMvpActivity<BasePresenter> {
    public static final String path = "/AboutUs/InstructionsActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.web_about_us)
    WebView mWebAboutUs;
    @Autowired(name = "item_data")
    String schoolCardVersion;
    private String url;
    private ProgressHUD mProgressHUD;

    @Override
    public int getLayout() {
        return R.layout.activity_instructions;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_user_manual));
        try {
            // Only the exact string "1" selects the v2 page; null or any other value gets the
            // first page.
            if ("1".equals(schoolCardVersion)) {
                url = "https://www.cardvendor.example/scard/product-description-v2/index-v2.html";
            } else {
                url = "https://www.cardvendor.example/scard/product-description/index.html";
            }
                /* 未绑定 */
            if (AccountHelper.getInstance().getStudentData() == null
                    || AccountHelper.getInstance().getStudentData().getImei() == null) {
                // A missing student record, or one with no IMEI, replaces either manual choice
                // with the binding help page; for example, version "1" with a null IMEI still
                // opens the binding page.
                url = "https://help.cardvendor.example/scard/bind-description/index.html";
            }
        } catch (Exception e) {
            // Any exception thrown while choosing falls back to the v2 manual page, replacing
            // whatever URL had been set before the throw.
            url = "https://www.cardvendor.example/scard/product-description-v2/index-v2.html";
        }
        WebSettings webSettings = mWebAboutUs.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        mWebAboutUs.setWebChromeClient(new WebChromeClient());
        mWebAboutUs.loadUrl(url);
        mWebAboutUs.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start shows a fresh HUD and disables the view; onPageFinished
                // dismisses it and re-enables the view.
                if (mProgressHUD != null) {
                    // Closes a HUD still open from an earlier load, such as when a link starts a
                    // new page before the last one finished, so only one HUD is shown at a time.
                    mProgressHUD.dismiss();
                }
                mProgressHUD = new ProgressHUD(InstructionsActivity.this, R.style.ProgressHUD);
                ProgressHUD.show(InstructionsActivity.this, "加载中...", false, false, mProgressHUD);
                view.setEnabled(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // same WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Relies on onPageStarted having already created mProgressHUD for this load.
                mProgressHUD.dismiss();
                view.setEnabled(true);
            }

        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is returned, because all of this screen's work happens in onBindView.
        return null;
    }

}
