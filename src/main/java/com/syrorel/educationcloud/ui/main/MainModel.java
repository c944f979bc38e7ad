/*
 * Implements MainApi by calling the platform service obtained from ApiCreator for each request.
 * Every request passes through the shared RxScheduler transformer before the caller's observer is
 * subscribed, so results arrive only through that observer's callbacks. None of the methods
 * returns a value or keeps state between calls.
 */
package com.syrorel.educationcloud.ui.main;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.bean.MenuNewsBean;
import com.syrorel.educationcloud.bean.VersionInfoBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import io.reactivex.Observer;

import java.util.List;

/**
 * MainActivity Model 层
 */
public class MainModel extends BaseModel implements MainApi {

    /**
     * 获取消息通知
     */
    @Override
    public void getNewsInfo(BaseObserver<UnionAppResponse<List<MenuNewsBean>>> observer) {
        // A student must already be stored in AccountHelper, as LoginPresenter.bindStudent does,
        // because the student code is read from it before the request is made.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // The request is not sent until subscribe is called at the end of the chain.
        ApiCreator.getInstance().getPlatformService().getNewsInfo(studentCode)
                .compose(RxScheduler.<UnionAppResponse<List<MenuNewsBean>>>compose())
                .subscribe(observer);
    }

    @Override
    public void checkVersion(BaseObserver<UnionAppResponse<VersionInfoBean>> observer) {
        // The version check always sends the fixed argument "0" and takes no input from the
        // caller.
        ApiCreator.getInstance().getPlatformService().checkVersion("0")
                .compose(RxScheduler.<UnionAppResponse<VersionInfoBean>>compose())
                .subscribe(observer);
    }

    @Override
    public void getUserInfo(BaseObserver<UnionAppResponse<LoginDataBean>> observer) {
        // User info is requested with no arguments from the caller.
        ApiCreator.getInstance().getPlatformService().getUserInfo()
                .compose(RxScheduler.<UnionAppResponse<LoginDataBean>>compose())
                .subscribe(observer);
    }

    @Override
    public void getAgreementUrl(Observer<UnionAppResponse<List<AgreementBean>>> observer) {
        // Because this overload accepts any RxJava Observer, a caller here does not get
        // BaseObserver's shared handling unless it passes one.
        ApiCreator.getInstance().getPlatformService().getAgreementUrl()
                .compose(RxScheduler.<UnionAppResponse<List<AgreementBean>>>compose())
                .subscribe(observer);
    }
}
