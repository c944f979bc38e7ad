/*
 * Declares the account network calls. Each one delivers its result to the given RxJava Observer as
 * a UnionAppResponse, holding LoginDataBean for registration and String for every other call.
 */
package com.syrorel.educationcloud.ui.account;

import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

/**
 * resetPassword and resetPasswordNew take no mobile, unlike resetForgetPassword and the
 * verify-code requests.
 */
public interface AccountManagerApi {
    // 注册账号
    void registerAccount(String mobile, String verifyCode, String pwd, String rePwd, Observer<UnionAppResponse<LoginDataBean>> observer);

    // 获取忘记密码的验证码
    void getForgetPasswordVerifyCode(String mobile, Observer<UnionAppResponse<String>> observer);

    // 重置忘记的密码
    void resetForgetPassword(String mobile, String verifyCode, String pwd, Observer<UnionAppResponse<String>> observer);

    //获取注册的验证码
    void getRegisterVerifyCode(String mobile, Observer<UnionAppResponse<String>> observer);

    //获取重置密码的验证码
    void getResetVerifyCode(String mobile, Observer<UnionAppResponse<String>> observer);

    // 重置密码
    void resetPassword(String verifyCode, String pwd, String rePwd, Observer<UnionAppResponse<String>> observer);

    // 重置密码新接口
    void resetPasswordNew(String pwd, String rePwd, Observer<UnionAppResponse<String>> observer);
}
