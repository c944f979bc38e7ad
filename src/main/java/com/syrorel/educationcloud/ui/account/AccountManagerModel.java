/*
 * Sends the account requests for sign-up, verification codes and password changes. Each method
 * takes the singleton ApiCreator's platform service, builds the matching request and applies the
 * shared RxScheduler transformer. It then subscribes the caller's observer, so results and errors
 * arrive only through that observer and nothing is returned. The class keeps no state; input
 * checks and password hashing happen in the presenter before these calls.
 */
package com.syrorel.educationcloud.ui.account;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

public class AccountManagerModel extends BaseModel implements AccountManagerApi {

    /**
     * The three verification-code requests differ only in the service endpoint; the phone number
     * is passed through unchanged.
     */
    @Override
    public void getForgetPasswordVerifyCode(String phone, Observer<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getPlatformService()
                .getForgetPasswordVerifyCode(phone)
                .compose(RxScheduler.<UnionAppResponse<String>>compose())
                .subscribe(observer);
    }

    @Override
    public void getRegisterVerifyCode(String phone, Observer<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getPlatformService()
                .getRegisterVerifyCode(phone)
                .compose(RxScheduler.<UnionAppResponse<String>>compose())
                .subscribe(observer);
    }

    @Override
    public void getResetVerifyCode(String phone, Observer<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getPlatformService()
                .getResetVerifyCode(phone)
                .compose(RxScheduler.<UnionAppResponse<String>>compose())
                .subscribe(observer);
    }

    /**
     * Sends the new password together with its confirmation; the shown presenter calls the
     * two-argument resetPasswordNew instead.
     */
    @Override
    public void resetPassword(String oldPassword, String password, String confirmPassword, Observer<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getPlatformService()
                .resetPassword(oldPassword, password, confirmPassword)
                .compose(RxScheduler.<UnionAppResponse<String>>compose())
                .subscribe(observer);
    }

    @Override
    public void resetPasswordNew(String oldPassword, String password, Observer<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getPlatformService()
                .resetPasswordNew(oldPassword, password)
                .compose(RxScheduler.<UnionAppResponse<String>>compose())
                .subscribe(observer);
    }

    /**
     * The password arrives already hashed, because the presenter passes an upper-case MD5 of the
     * trimmed text.
     */
    @Override
    public void resetForgetPassword(String phone, String verifyCode, String password, Observer<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getPlatformService()
                .resetForgetPassword(phone, verifyCode, password)
                .compose(RxScheduler.<UnionAppResponse<String>>compose())
                .subscribe(observer);
    }

    /**
     * Uses the registerAccountNew endpoint with phone, code and password, and yields a
     * LoginDataBean from which the presenter stores user data and tokens.
     */
    @Override
    public void registerAccount(String phone, String verifyCode, String password, String relationship, Observer<UnionAppResponse<LoginDataBean>> observer) {
        ApiCreator.getInstance().getPlatformService()
                .registerAccountNew(phone, verifyCode, password)
                .compose(RxScheduler.<UnionAppResponse<LoginDataBean>>compose())
                .subscribe(observer);
    }
}
