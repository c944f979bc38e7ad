/*
 * Opens a URL handed over by the router in a WebView under the policy page title. PolicyActivity
 * sends here each link tapped in its policy page, so documents linked from the policy open on
 * their own screen.
 */
package com.syrorel.educationcloud.ui.account;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * description: 隐私政策页的文件跳转
 */
@Route(path = ThirdActivity.path)
public class ThirdActivity extends BaseMvpActivity<BasePresenter> {

    public static final String path = "/AccountManager/ThirdActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.web_agreement)
    WebView mWebAgreement;

    /**
     * Filled from the "item_data" extra that PolicyActivity puts on its postcard.
     */
    @Autowired(name = "item_data")
    public String thridUrl;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_account_policy));
        WebSettings settings = mWebAgreement.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);//禁止访问文件
        // No WebViewClient is set here, unlike in PolicyActivity, so links in this page are not
        // rerouted to another screen.
        mWebAgreement.loadUrl(thridUrl);


    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; this page loads nothing beyond the given URL.
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_agreement;
    }

}
