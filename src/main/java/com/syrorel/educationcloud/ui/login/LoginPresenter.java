/*
 * Logs a user in by sending the account and a hashed password through the model, then on success
 * stores the returned tokens, user, TLS data, audit list and bound-student list in the
 * AccountHelper singleton. The number of bound students decides what happens next: with several,
 * the first is selected without leaving the screen and the view shows a chooser; with one or none,
 * bindStudent navigates straight to the main screen. bindStudent selects the student, rebuilds the
 * school service for that student's URL and, when navigating, starts the IM login and push alias
 * setup. onActivityResult also opens the main screen on an OK result for request code 1.
 */
package com.syrorel.educationcloud.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.MD5Util;
import cn.com.velveno.im.IMManager;

import com.tencent.imsdk.TIMCallBack;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.receiver.ThirdPushTokenMgr;
import com.syrorel.educationcloud.receiver.jiguang.TagAliasOperatorHelper;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {

    LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public LoginModel bindModel() {
        return new LoginModel();
    }

    public void login(String account, String password, String isCloudPlatform, String isSsoLogin) {
        // The model never sees the plain password, only the uppercased MD5 digest of the trimmed
        // password.
        String encrypt = MD5Util.md5(password.trim()).toUpperCase();
        mModel.login(account, encrypt, isCloudPlatform, isSsoLogin, new BaseObserver<UnionAppResponse<LoginDataBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<LoginDataBean> response) {
                // The response can arrive after the view has detached, so every callback checks
                // mView first.
                if (mView == null)
                    return;
                AccountHelper accountHelper = AccountHelper.getInstance();
                if (response.getData() != null) {
                    accountHelper.setAccessToken(response.getData().getAccessToken());
                    accountHelper.setRefreshToken(response.getData().getRefreshToken());
                    accountHelper.setUserData(response.getData().getUser());
                    accountHelper.setTls(response.getData().getTls());
                    accountHelper.setAuditStudentList(response.getData().getAuditStudentList());

                    // When the data carries a null bindings list, no student is bound and no
                    // navigation happens.
                    List<BindsBean> bindsBeans = response.getData().getBinds();
                    if (bindsBeans != null) {
                        accountHelper.setBindsData(response.getData().getBinds());
                        // With two or more bindings, the first is bound provisionally with
                        // isToMainActivity false, which sets the student data and school service
                        // without IM login or navigation, and the chooser dialog lets the user
                        // pick.
                        if (bindsBeans.size() > 1) {
                            bindStudent(bindsBeans.get(0), false);
                            mView.showStudentChooseDialog(bindsBeans);
                        } else if (bindsBeans.size() > 0) {
                            bindStudent(bindsBeans.get(0), true);
                        } else {
                            // An empty list still reaches the main screen, but bindStudent skips
                            // student setup and IM login because the bean is null.
                            bindStudent(null, true);
                        }
                    }
                } else {
                    mView.showPromptMessage(response.getMessage());
                }
            }

            @Override
            protected void onError(int errCode, String exceptionMessage) {
                if (null == mView)
                    return;
                // These three codes get a dedicated error dialog; every other code goes through
                // BaseObserver's default handling and then the view's getCode.
                if (4741 == errCode || 4742 == errCode || 4743 == errCode) {
                    mView.showErrorDialog(errCode, exceptionMessage);
                } else {
                    super.onError(errCode, exceptionMessage);
                    mView.getCode();
                }
            }

        });
    }

    /**
     * Selects a bound student and, if isToMainActivity is true, continues to the main screen; a
     * null bean skips the student setup but still allows navigation.
     */
    public void bindStudent(BindsBean bean, boolean isToMainActivity) {
        if (bean != null) {
            AccountHelper.getInstance().setStudentData(bean);
            ApiCreator.getInstance().buildSchoolService(bean.getSchoolUrl());
        }
        if (isToMainActivity) {
            if (bean != null) {
                AccountHelper accountHelper = AccountHelper.getInstance();
                // Logs into IM with the parent code as the account and the TLS value stored during
                // login; third-party push is registered only after IM succeeds, and IM errors are
                // ignored.
                IMManager.loginAccount(bean.getParentCode(), accountHelper.getTls(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess() {
                        ThirdPushTokenMgr.getInstance().registerThirdPush(mContext);
                    }
                });
                // The alias is set right away, without waiting for the IM login callback.
                TagAliasOperatorHelper.getInstance().setAlias();
            }
            mView.toActivity("/Main/MainActivity", true);
        }
    }

    /**
     * 处理回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK leads on to the main screen; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mView.toActivity("/Main/MainActivity", true);
        }
    }
}
