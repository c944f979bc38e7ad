/*
 * Loads the agreement link list through the splash model and passes the returned data to the
 * view's onSuccess; it shares the SplashModel and SplashView types with the splash screen.
 */
package com.syrorel.educationcloud.ui.account;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.ui.splash.SplashModel;
import com.syrorel.educationcloud.ui.splash.SplashView;

import java.util.List;

public class AgreementPresenter extends BasePresenter<SplashModel, SplashView> {
    AgreementPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public SplashModel bindModel() {
        return new SplashModel();
    }

    public void getAgreementUrl() {
        // Only success is overridden; the list is handed over unchanged, and the view check skips
        // delivery once the view is gone.
        mModel.getAgreementUrl(new BaseObserver<UnionAppResponse<List<AgreementBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<List<AgreementBean>> listUnionAppResponse) {
                if (mView != null) {
                    mView.onSuccess(listUnionAppResponse.getData());
                }
            }
        });
    }
}
