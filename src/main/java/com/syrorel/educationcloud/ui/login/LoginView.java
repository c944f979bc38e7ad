/*
 * View contract the login presenter calls to show error dialogs and the bound-student chooser, and
 * to call getCode after general failures.
 */
package com.syrorel.educationcloud.ui.login;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.BindsBean;

import java.util.List;

/**
 * 登录V层接口
 */
public interface LoginView extends BaseView {
    void getCode();

    void showErrorDialog(int errorCode, String errMessage);

    void showStudentChooseDialog(List<BindsBean> bindsBeans);
}
