/*
 * Shows the privacy policy in a WebView: lazyLoad asks the AgreementPresenter for agreement links,
 * the presenter reports back through the SplashView callbacks, and onSuccess loads the matching
 * link. Any link tapped inside the loaded page is not followed here but handed to ThirdActivity
 * through the router.
 */
package com.syrorel.educationcloud.ui.account;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.ui.splash.SplashView;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * description: 隐私政策页
 */
@Route(path = PolicyActivity.path)
public class PolicyActivity extends BaseMvpActivity<AgreementPresenter> implements SplashView {

    public static final String path = "/AccountManager/PolicyActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.web_agreement)
    WebView mWebAgreement;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_account_policy));
        WebSettings settings = mWebAgreement.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);//禁止访问文件
        // Returning true stops this WebView from navigating; the URL travels under the "item_data"
        // key, which ThirdActivity's autowired field reads, so the two keys must stay the same.
        mWebAgreement.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Postcard postcard = getPostcard(ThirdActivity.path);
                postcard.withString("item_data",url);

                toActivity( postcard,false);
                return true;
            }
        });
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    public void lazyLoad() {
        // Results arrive later in onSuccess or onFail, so the WebView stays empty until the
        // presenter answers.
        mPresenter.getAgreementUrl();
    }

    @Override
    public void onSuccess(List<AgreementBean> data) {
        // Only the first entry whose type id is 11 is loaded; an empty list or one with no such
        // entry leaves the page blank, and a null list would throw.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTypeId() == 11) {
                mWebAgreement.loadUrl(data.get(i).getAgreementLink());
                break;
            }
        }

    }

    @Override
    public void onFail() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_agreement;
    }
}
