/*
 * Defines the login call: phone, password, captcha answer and userTag go in, and the response
 * arrives through the caller's RxJava Observer.
 */
package com.syrorel.educationcloud.ui.login;

import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

public interface LoginApi {
    void login(String username, String password, String dynamicCode, String userTag, Observer<UnionAppResponse<LoginDataBean>> observer);
}
