/*
 * Requests the agreement list from the platform service for the splash screen.
 */
package com.syrorel.educationcloud.ui.splash;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;

public class SplashModel extends BaseModel {
    /**
     * 获取协议链接
     *
     * @param observer 请求回调
     */
    public void getAgreementUrl(Observer<UnionAppResponse<List<AgreementBean>>> observer) {
        // RxScheduler.compose is applied before subscribing, and the caller's observer then
        // receives the response or the error.
        ApiCreator.getInstance().getPlatformService().getAgreementUrl()
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
