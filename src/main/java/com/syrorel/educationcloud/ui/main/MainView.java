/*
 * Declares the callbacks that MainPresenter drives: tab setup, the version window, the download
 * progress dialog, a retry timer and agreement prompts.
 */
package com.syrorel.educationcloud.ui.main;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.bean.MainTabBean;
import com.syrorel.educationcloud.bean.VersionInfoBean;

import java.util.List;

public interface MainView extends BaseView {
    /**
     * 显示主页面导航
     *
     * @param mainTabs
     */
    void showMainTab(List<MainTabBean> mainTabs);

    /**
     * 显示版本更新窗口
     */
    void showVersionWindow(VersionInfoBean versionBean);

    /**
     * Receives the download percentage, 0 to 100, relayed through the presenter's Handler.
     */
    void setDialogProgress(int progress);

    void dismissProgressDialog();

    /**
     * The presenter passes 30000 here while it keeps retrying the user-info refresh.
     */
    void startTimer(long time);

    /**
     * type is 1 when typeIds 10 and 11 are both newer, 2 when only 10 is, and 3 when only 11 is.
     */
    void showAgreementUpdata(int type, List<AgreementBean> agreements);
}
