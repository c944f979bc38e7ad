/*
 * Callbacks that give the splash screen the agreement list, or a failure without details.
 */
package com.syrorel.educationcloud.ui.splash;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.AgreementBean;

import java.util.List;

/**
 * Describe: 闪屏ui操作
 */
public interface SplashView extends BaseView {
    void onSuccess(List<AgreementBean> data);
    void onFail();
}
