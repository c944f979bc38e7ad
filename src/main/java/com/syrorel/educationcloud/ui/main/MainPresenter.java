/*
 * Drives the main screen: it builds the four bottom tabs, copies per-menu news flags into
 * AccountHelper, and runs the startup chain of a version check followed by an agreement check.
 * checkAppVersion stores the server VersionInfoBean in a field that download later reads to fetch
 * and install the APK, and download progress reaches the view through a Handler.
 * silenceGetUserInfo refreshes account and bound-student data in the background and counts its own
 * calls so that timer requests stop after a bounded number of attempts. Results reach the view
 * through MainView callbacks and, for news and review changes, through sticky EventBus events.
 */
package com.syrorel.educationcloud.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;
import cn.com.velveno.core.provider.FileProviderUtil;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.FileUtil;
import cn.com.velveno.im.IMManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.bean.MainTabBean;
import com.syrorel.educationcloud.bean.MenuNewsBean;
import com.syrorel.educationcloud.bean.VersionInfoBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.bean.event.ReviewResultEvent;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.receiver.ThirdPushTokenMgr;
import com.syrorel.educationcloud.ui.grow.GrowFragment;
import com.syrorel.educationcloud.ui.home.HomeFragment;
import com.syrorel.educationcloud.ui.mine.MineFragment;
import com.syrorel.educationcloud.ui.schoolcard.SchoolCardFragment;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.DownloadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter<MainModel, MainView> {

    /**
     * Rebuilt from scratch by initMainTabData, and this same list instance is handed to the view.
     */
    private List<MainTabBean> mMainTabBeans = new ArrayList<>();
    /**
     * Set only by checkAppVersion when the response carries data; download reads it, so download
     * needs an earlier successful version check.
     */
    private VersionInfoBean data;
    /**
     * Counts silenceGetUserInfo calls since the last reset; it goes back to 0 when binds change,
     * when the attempt limit is reached, or on a request error.
     */
    private int getUserInfoNum = 0;
    MainPresenter(Context context) {
        super(context);
    }

    @Override
    public MainModel bindModel() {
        return new MainModel();
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates the presenter, so
     * progress posted from download callbacks reaches the view on that thread; msg.what carries
     * the percentage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mView.setDialogProgress(msg.what);
        }
    };

    /**
     * 初始化主页面导航
     */
    public void initMainTabData() {
        // Cleared first so that repeated calls don't duplicate tabs; the order of the adds is the
        // order passed to the view.
        mMainTabBeans.clear();

        // Each tab pairs a fragment class with a label, an icon and a numeric id that is passed
        // through unchanged.
        mMainTabBeans.add(new MainTabBean(HomeFragment.class, mContext.getString(R.string.txt_main_home),
                R.drawable.ic_tab_home_selector, 124));
        mMainTabBeans.add(new MainTabBean(SchoolCardFragment.class, mContext.getString(R.string.txt_home_school_card),
                R.drawable.ic_tab_school_card, 123));
        mMainTabBeans.add(new MainTabBean(GrowFragment.class, mContext.getString(R.string.txt_main_grow), R.drawable.ic_tab_grow, 132));
        mMainTabBeans.add(new MainTabBean(MineFragment.class, mContext.getString(R.string.txt_main_mine),
                R.drawable.ic_tab_mine_selector, 126));
        mView.showMainTab(mMainTabBeans);
    }


    /**
     * Reads the flag that getNewsInfo stored under the decimal string of the id; for example,
     * isHasNews(129) reads key "129".
     */
    public int isHasNews(int newsId) {
        return AccountHelper.getInstance().getNewsInfoValue(String.valueOf(newsId));
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The mobile number is read before AccountHelper.logout() runs and is forwarded as
        // login_mobile; it stays empty when there is no user data.
        String loginMobile = "";
        if (AccountHelper.getInstance().getUserData() != null){
            loginMobile = AccountHelper.getInstance().getUserData().getMobile();
        }
        AccountHelper.getInstance().logout();
        // NEW_TASK together with CLEAR_TASK discards the current task, so the login screen starts
        // as the root of a fresh task.
        Postcard postcard = mView.getPostcard("/Login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK).withString("login_mobile",loginMobile);
        mView.toActivity(postcard, true);
    }

    public void login() {
        try {
            // IM login and third-party push registration run only when the parent code is not
            // already logged in, so repeated calls don't log in twice.
            String phoneImId = AccountHelper.getInstance().getStudentData().getParentCode();
            if(!IMManager.isLogin(phoneImId)){
                //登录im
                IMManager.loginAccount(phoneImId, AccountHelper.getInstance().getTls());
                //注册第三方推送
                ThirdPushTokenMgr.getInstance().registerThirdPush(mContext);
            }
        } catch (Exception e) {
            // Any exception, including one from missing student data, is printed and swallowed, so
            // login never fails loudly.
            e.printStackTrace();
        }
    }

    public void getNewsInfo() {
        mModel.getNewsInfo(new BaseObserver<UnionAppResponse<List<MenuNewsBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<List<MenuNewsBean>> response) {
                int menuNews = 0;
                int growNews = 0;
                // Key 133 is reset before the loop, so it stays 0 unless menu "5" is present; the
                // other per-menu keys keep their old values when their menu is absent.
                AccountHelper.getInstance().setNewsInfo(String.valueOf(133), 0);
                for (MenuNewsBean menuNewsBean : response.getData()) {
                    if ("1".equals(menuNewsBean.getMenuId())) {
                        // isShow arrives as a string and is parsed with Integer.valueOf before it
                        // is stored or compared.
                        AccountHelper.getInstance().setNewsInfo(String.valueOf(127), Integer.valueOf(menuNewsBean.getIsShow()));
                        if (Integer.valueOf(menuNewsBean.getIsShow()) == 1) {
                            menuNews = 1;
                        }
                    } else if ("2".equals(menuNewsBean.getMenuId())) {
                        AccountHelper.getInstance().setNewsInfo(String.valueOf(115), Integer.valueOf(menuNewsBean.getIsShow()));
                    } else if ("3".equals(menuNewsBean.getMenuId())) {
                        AccountHelper.getInstance().setNewsInfo(String.valueOf(129), Integer.valueOf(menuNewsBean.getIsShow()));
                        if (Integer.valueOf(menuNewsBean.getIsShow()) == 1) {
                            growNews = 1;
                        }
                    } else if ("4".equals(menuNewsBean.getMenuId())) {
                        AccountHelper.getInstance().setNewsInfo(String.valueOf(130), Integer.valueOf(menuNewsBean.getIsShow()));
                        if (Integer.valueOf(menuNewsBean.getIsShow()) == 1) {
                            growNews = 1;
                        }
                    } else if ("5".equals(menuNewsBean.getMenuId())) {
                        AccountHelper.getInstance().setNewsInfo(String.valueOf(133), Integer.valueOf(menuNewsBean.getIsShow()));
                        if (Integer.valueOf(menuNewsBean.getIsShow()) == 1) {
                            growNews = 1;
                        }
                    } else if ("6".equals(menuNewsBean.getMenuId())) {
                        AccountHelper.getInstance().setNewsInfo(String.valueOf(135), Integer.valueOf(menuNewsBean.getIsShow()));
                        if (Integer.valueOf(menuNewsBean.getIsShow()) == 1) {
                            menuNews = 1;
                        }
                    } else if ("7".equals(menuNewsBean.getMenuId())) {
                        AccountHelper.getInstance().setNewsInfo(String.valueOf(136), Integer.valueOf(menuNewsBean.getIsShow()));
                        if (Integer.valueOf(menuNewsBean.getIsShow()) == 1) {
                            menuNews = 1;
                        }
                    }
                }
                // Two summary flags are built from the loop. Key 134 becomes 1 if any of menus 1,
                // 6 or 7 showed 1, and key 118 becomes 1 if any of menus 3, 4 or 5 did. For
                // example, menu 1 with isShow 0 and menu 3 with isShow 1 give 134=0 and 118=1.
                // Menu 2 feeds neither flag.
                AccountHelper.getInstance().setNewsInfo(String.valueOf(134), menuNews);
                AccountHelper.getInstance().setNewsInfo(String.valueOf(118), growNews);
                // Sticky, so subscribers that register after this post still receive the refresh.
                EventBus.getDefault().postSticky(new RefreshPageEvent("refreshNews"));
            }
        });
    }

    public void checkAppVersion(){
        mModel.checkVersion(new BaseObserver<UnionAppResponse<VersionInfoBean>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<VersionInfoBean> response) {
                // With no data, neither the update window nor the agreement check is triggered.
                if (response.getData() != null) {
                    data = response.getData();
                    // A stored version code of 0 skips the update prompt. Otherwise an update is
                    // offered when the server num is higher, for example local 5 against num 6.
                    // The window is shown only if reminders are enabled or forceUpgrade is 1;
                    // every other path falls through to the agreement check.
                    if (AccountHelper.getInstance().getAppVersionCode() != 0 && (AccountHelper.getInstance().getAppVersionCode() < data.getNum())) {
                        if (AccountHelper.getInstance().getVersionUpgradeRemind() || data.getForceUpgrade() == 1) {
                            mView.showVersionWindow(data);
                        } else {
                            getAgreementUrl();
                        }
                    } else{
                        getAgreementUrl();
                    }
                }
            }
        });
    }

    public void getAgreementUrl(){
        mModel.getAgreementUrl(new BaseObserver<UnionAppResponse<List<AgreementBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<List<AgreementBean>> response) {
                if (mView != null && response.getData() != null){
                    int privateAgreementType = 0;
                    int userAgreementType = 0;
                    boolean isPrivateAgreement = false;
                    boolean isUserAgreement = false;

                    // Local versions default to 0 when a type is missing, so any server version
                    // above 0 for typeId 10 or 11 counts as newer.
                    List<AgreementBean> toBeUpdatedAgreements = AccountHelper.getInstance().getAgreementData();
                    for (int i = 0;i<toBeUpdatedAgreements.size();i++){
                        if (toBeUpdatedAgreements.get(i).getTypeId() == 10){
                            privateAgreementType = toBeUpdatedAgreements.get(i).getAgreementVersion();
                        } else if (toBeUpdatedAgreements.get(i).getTypeId() == 11){
                            userAgreementType = toBeUpdatedAgreements.get(i).getAgreementVersion();
                        }
                    }

                    List<AgreementBean> updatedAgreements = response.getData();
                    for (int n = 0;n<updatedAgreements.size();n++){
                        // Only typeIds 10 and 11 are compared. For example, local 10 at version 3
                        // and server 10 at version 4, with 11 unchanged, set only the first flag.
                        if (updatedAgreements.get(n).getTypeId() == 10 && updatedAgreements.get(n).getAgreementVersion()>privateAgreementType){
                            isPrivateAgreement = true;
                        } else if (updatedAgreements.get(n).getTypeId() == 11 && updatedAgreements.get(n).getAgreementVersion()>userAgreementType){
                            isUserAgreement = true;
                        }
                    }
                    // Mode 1 means both typeIds are newer, 2 means only typeId 10, and 3 means
                    // only typeId 11; nothing is shown when neither is newer.
                    if (isPrivateAgreement && isUserAgreement){
                        mView.showAgreementUpdata(1,updatedAgreements);
                    } else if (isPrivateAgreement){
                        mView.showAgreementUpdata(2,updatedAgreements);
                    } else if (isUserAgreement) {
                        mView.showAgreementUpdata(3,updatedAgreements);
                    }
                }
            }
        });
    }




    public void download(){
        // The name joins the app name, version num, the current time and ".apk"; passing it
        // through File.getName() keeps only the last path segment.
        String fileName = new File(data.getName() + data.getNum() + DateUtil.getTime() + ".apk").getName();
        DownloadHelper.downloadFile(data.getUrl(), FileUtil.APK, fileName, new FileDownloadObserver<File>() {

            @Override
            public void onDownloadSuccess(File file) {
                // On Android 8.0 and later the installer opens only if the app may request package
                // installs. Otherwise the unknown-sources settings screen opens with request code
                // 10086, which needs mContext to be an Activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if(mContext.getPackageManager().canRequestPackageInstalls()) {
                        Intent intent = FileUtil.getFileIntent(file.getAbsolutePath(), FileProviderUtil.FILE_PROVIDER);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        ((Activity)mContext).startActivityForResult(intent, 10086);
                    }
                } else {
                    Intent intent = FileUtil.getFileIntent(file.getAbsolutePath(), FileProviderUtil.FILE_PROVIDER);
                    mContext.startActivity(intent);
                }
                // The dialog is dismissed whether the installer or the settings screen was opened.
                mView.dismissProgressDialog();
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                mView.showPromptMessage("下载失败，请稍后再试。");
                mView.dismissProgressDialog();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Integer percentage from 0 to 100; for example, 512 of 2048 bytes gives
                // 51200/2048 = 25.
                long progress = (currentSize*100)/totalSize;
                handler.sendEmptyMessage((int) progress);
            }
        });
    }

    public void silenceGetUserInfo(){
        // Incremented before the request, so the first call already counts as 1.
        getUserInfoNum++;
        mModel.getUserInfo(new BaseObserver<UnionAppResponse<LoginDataBean>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<LoginDataBean> response) {
                AccountHelper accountHelper = AccountHelper.getInstance();
                // A response without data skips every account update, but the SIM status check
                // below still runs.
                if (response.getData()!=null){
                    accountHelper.setAuditStudentList(response.getData().getAuditStudentList());
                    // First case: both the server and the stored bind lists exist. A change in
                    // their size counts as a change in binds, and it replaces the user, tls and
                    // binds and resets the counter.
                    if (response.getData().getBinds()!=null && accountHelper.getBindsData()!=null){
                        if(response.getData().getBinds().size()!=accountHelper.getBindsData().size()){
                            accountHelper.setUserData(response.getData().getUser());
                            accountHelper.setTls(response.getData().getTls());
                            List<BindsBean> bindsStudents = response.getData().getBinds();
                            if (bindsStudents != null){
                                accountHelper.setBindsData(response.getData().getBinds());
                                if(accountHelper.getStudentData() == null){
                                    // When no student is selected yet, the first bound student
                                    // becomes current and the school service is rebuilt from its
                                    // school URL.
                                    accountHelper.setStudentData(bindsStudents.get(0));
                                    ApiCreator.getInstance().buildSchoolService(bindsStudents.get(0).getSchoolUrl());
                                }
                            }
                            getUserInfoNum = 0;
                        } else {
                            // While the count is 1 to 10 another 30000 timer is requested; on the
                            // 11th call the count resets to 0 and no timer starts.
                            if(getUserInfoNum<11) {
                                mView.startTimer(30000);
                            } else {
                                getUserInfoNum = 0;
                            }
                        }
                    }

                    // Second case: nothing is stored locally. A non-empty server list is adopted
                    // the same way and also announced; an empty or missing list falls back to the
                    // same timer limit.
                    if (accountHelper.getBindsData() == null){
                        if (response.getData().getBinds() != null && response.getData().getBinds().size()>0){
                            accountHelper.setUserData(response.getData().getUser());
                            accountHelper.setTls(response.getData().getTls());
                            List<BindsBean> bindsStudents = response.getData().getBinds();
                            accountHelper.setBindsData(response.getData().getBinds());
                            if(accountHelper.getStudentData() == null){
                                accountHelper.setStudentData(bindsStudents.get(0));
                                ApiCreator.getInstance().buildSchoolService(bindsStudents.get(0).getSchoolUrl());
                            }
                            getUserInfoNum = 0;
                            // Sticky, so a ReviewResultEvent subscriber that registers later still
                            // sees that binds arrived.
                            EventBus.getDefault().postSticky(new ReviewResultEvent());
                        } else {
                            if(getUserInfoNum<11) {
                                mView.startTimer(30000);
                            } else {
                                getUserInfoNum = 0;
                            }
                        }

                    }
                }
                // Runs after every successful response, whatever the bind comparison decided.
                ArrearsHelper.getInstance().getAllSimStatus();
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed request ends the current run of attempts, so the next call starts
                // counting from 1.
                getUserInfoNum = 0;

            }
        });
    }
}
