/*
 * Sends the login through the shared platform service and subscribes the caller's observer, with
 * RxScheduler.compose applied first to set up threading.
 */
package com.syrorel.educationcloud.ui.login;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

public class LoginModel extends BaseModel implements LoginApi {
    @Override
    public void login(String username, String password, String dynamicCode, String userTag, Observer<UnionAppResponse<LoginDataBean>> observer) {
        // Nothing is returned; results and errors reach the caller only through the observer.
        ApiCreator.getInstance().getPlatformService().login(username, password, dynamicCode, userTag).compose(RxScheduler.compose()).subscribe(observer);
    }
}
