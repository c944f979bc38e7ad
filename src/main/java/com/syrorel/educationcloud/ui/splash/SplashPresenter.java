/*
 * Fetches the service agreement list for the splash screen through SplashModel and passes the
 * outcome to SplashView. On success the view gets the response data, and on error it gets a bare
 * failure signal with no code or message.
 */
package com.syrorel.educationcloud.ui.splash;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * Describe: Splash Presenter
 */
public class SplashPresenter extends BasePresenter<SplashModel, SplashView> {

    SplashPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public SplashModel bindModel() {
        return new SplashModel();
    }

    /**
     * 获取服务条款地址
     */
    public void getAgreementUrl() {
        mModel.getAgreementUrl(new BaseObserver<UnionAppResponse<List<AgreementBean>>>(mContext, false){

            @Override
            public void onSuccess(UnionAppResponse<List<AgreementBean>> unionAppResponse) {
                // The view can be null by the time the response arrives, so each callback checks
                // mView before using it.
                if (mView != null) {
                    mView.onSuccess(unionAppResponse.getData());
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                // The base error handling runs first, and only then is the view told to fall back
                // through onFail.
                super.onError(errorCode, errorMsg);
                if (mView != null) {
                    mView.onFail();
                }
            }
        });
    }
}
