/*
 * Declares the main screen's four data requests for notifications, version check, user info and
 * agreement links. Each delivers its result asynchronously to a supplied observer instead of
 * returning it. getAgreementUrl takes a plain RxJava Observer, while the other three take
 * BaseObserver.
 */
package com.syrorel.educationcloud.ui.main;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.bean.MenuNewsBean;
import com.syrorel.educationcloud.bean.VersionInfoBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;

public interface MainApi {
    /**
     * 获取消息通知
     */
    void getNewsInfo(BaseObserver<UnionAppResponse<List<MenuNewsBean>>> observer);

    /**
     * 版本检查
     */
    void checkVersion(BaseObserver<UnionAppResponse<VersionInfoBean>> observer);

    /**
     * 获取用户信息
     */
    void getUserInfo(BaseObserver<UnionAppResponse<LoginDataBean>> observer);

    /**
     * 获取协议链接
     */
    void getAgreementUrl(Observer<UnionAppResponse<List<AgreementBean>>> observer);
}
