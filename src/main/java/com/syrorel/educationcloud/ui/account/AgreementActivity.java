/*
 * Shows the agreement page in a WebView. After the views are bound, it sets the title and WebView
 * settings. lazyLoad then asks the presenter for the agreement list, and onSuccess loads the link
 * of the first entry whose type id is 10. It implements the splash screen's view interface because
 * its presenter reuses the splash model and view types.
 */
package com.syrorel.educationcloud.ui.account;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.ui.splash.SplashView;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = AgreementActivity.path)
public class AgreementActivity extends BaseMvpActivity<AgreementPresenter> implements SplashView {
    public static final String path = "/AccountManager/AgreementActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.web_agreement)
    WebView mWebAgreement;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_account_agreement));

        WebSettings webSettings = mWebAgreement.getSettings();

        // JavaScript is enabled for the loaded page while local file access stays off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
    }

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Passes the saved state, which may be null, to the permissions dialog helper.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }


    @Override
    public void lazyLoad() {
        mPresenter.getAgreementUrl();
    }

    @Override
    public void onSuccess(List<AgreementBean> agreementBeans) {
        // Stops at the first match; if no entry has type id 10, nothing is loaded.
        for (int i = 0; i < agreementBeans.size(); i++) {
            if (agreementBeans.get(i).getTypeId() == 10) {
                mWebAgreement.loadUrl(agreementBeans.get(i).getAgreementLink());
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
