/*
 * Keeps account and app state for the whole process in a single instance built from the
 * application context. Values sit in four MySpHelper stores named news_info, apps_info, user_info
 * and save_info. Most getters return a cached field and fall back to the store while that field
 * still holds its unset value. The matching setters update both the field and the store. logout
 * clears the session fields and three of the stores, leaving save_info in place, and tells the
 * server in the background.
 */
package com.syrorel.educationcloud.util;

import android.content.Context;

import cn.com.velveno.core.app.BaseApplication;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.jpush.android.api.JPushInterface;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.bean.AuditBean;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.NewsInfoBean;
import com.syrorel.educationcloud.bean.UserBean;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class AccountHelper {
    private MySpHelper mNewsInfo;
    private MySpHelper mAppsInfo;
    private MySpHelper mSaveData;

    private int appVersionCode;
    private boolean isFirst;
    private boolean versionUpgradeRemind;
    private String appVersionName;
    private String accessToken;
    private String refreshToken;
    private String tls;
    private String registrationId;

    private UserBean user;
    private List<BindsBean> bindsBeanList;
    private List<AuditBean> auditStudentList;
    private BindsBean bindsData;
    private List<AgreementBean> agreementBeanList;

    private MySpHelper mUserData;

    /**
     * The holder class builds the instance when the class is first used, which the JVM does once,
     * so getInstance needs no locking.
     */
    public static class AccountHelperHolder {
        private static AccountHelper mInstance = new AccountHelper(BaseApplication.getInstance().getApplicationContext());
    }

    private AccountHelper(Context context) {
        // Each store gets the application context, not the caller's context.
        mNewsInfo = new MySpHelper(context.getApplicationContext(), "news_info");
        mAppsInfo = new MySpHelper(context.getApplicationContext(), "apps_info");
        mUserData = new MySpHelper(context.getApplicationContext(), "user_info");
        mSaveData = new MySpHelper(context.getApplicationContext(), "save_info");
    }

    public static AccountHelper getInstance() {
        return AccountHelperHolder.mInstance;
    }

    /**
     * Menu codes that were never set read as 0.
     */
    public int getNewsInfoValue(String menuCode) {
        return mNewsInfo.getInt(menuCode, 0);
    }

    public void setNewsInfo(String menuCode, int unReadCount) {
        mNewsInfo.putInt(menuCode, unReadCount);
    }

    /**
     * Writes each bean's type under its menu code, one list after another, so a menu code repeated
     * in a later list overwrites the earlier value. Each list must be non-null, since each is
     * iterated directly.
     */
    public void setNewsInfo(List<NewsInfoBean> newsInfoBeanList, List<NewsInfoBean> newsInfoBeanList1,
                            List<NewsInfoBean> newsInfoBeanList2) {
        for (NewsInfoBean bean : newsInfoBeanList) {
            mNewsInfo.putInt(bean.getMenuCode(), bean.getType());
        }
        for (NewsInfoBean bean : newsInfoBeanList1) {
            mNewsInfo.putInt(bean.getMenuCode(), bean.getType());
        }
        for (NewsInfoBean bean : newsInfoBeanList2) {
            mNewsInfo.putInt(bean.getMenuCode(), bean.getType());
        }
    }

    public int getAppVersionCode() {
        // 0 marks the value as not loaded yet. The store also defaults to 0, so a missing entry is
        // read again on each call.
        if (this.appVersionCode == 0) {
            this.appVersionCode = mAppsInfo.getInt("apps_version_code", 0);
        }
        return this.appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
        mAppsInfo.putInt("apps_version_code", appVersionCode);
    }

    public String getAppVersionName() {
        // null marks the name as not loaded yet, so a missing entry is looked up again on each
        // call.
        if (this.appVersionName == null) {
            this.appVersionName = mAppsInfo.getString("apps_version_name");
        }
        return this.appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
        mAppsInfo.putString("apps_version_name", appVersionName);
    }


    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
        mSaveData.putBoolean("apps_first_install", isFirst);
    }

    public boolean isFirst() {
        // Only a cached false triggers a read, and the store defaults to true. Before anything is
        // stored this returns true, and once true is cached the store is not read again. After
        // setFirst(false), every call reads the stored false.
        if (!this.isFirst) {
            this.isFirst = mSaveData.getBoolean("apps_first_install", true);
        }
        return this.isFirst;
    }

    public void setVersionUpgradeRemind(boolean versionUpgradeRemind) {
        this.versionUpgradeRemind = versionUpgradeRemind;
        mAppsInfo.putBoolean("apps_version_upgrade_remind", versionUpgradeRemind);
    }

    public boolean getVersionUpgradeRemind() {
        // Same pattern as isFirst: a missing entry reads as true, and only a cached false leads to
        // a store read.
        if (!this.versionUpgradeRemind) {
            this.versionUpgradeRemind = mAppsInfo.getBoolean("apps_version_upgrade_remind", true);
        }
        return this.versionUpgradeRemind;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        mAppsInfo.putString("apps_access_token", accessToken);
    }

    public String getAccessToken() {
        if (this.accessToken == null) {
            this.accessToken = mAppsInfo.getString("apps_access_token");
        }
        return this.accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        mAppsInfo.putString("apps_refresh_token", refreshToken);
    }

    public String getRefreshToken() {
        if (this.refreshToken == null) {
            this.refreshToken = mAppsInfo.getString("apps_refresh_token");
        }
        return this.refreshToken;
    }

    /**
     * Stored without a field cache, so getPushData reads user_info on every call.
     */
    public void setPushData(String json) {
        mUserData.putString("receiver_data", json);
    }

    public String getPushData() {
        return mUserData.getString("receiver_data");
    }

    public String getTls() {
        if (tls == null) {
            tls = mUserData.getString("tls");
        }
        return tls;
    }

    public void setTls(String tls) {
        this.tls = tls;
        mUserData.putString("tls", tls);
    }

    public String getRegistrationId() {
        if (registrationId == null) {
            registrationId = mUserData.getString("registrationId");
        }
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        mUserData.putString("registrationId", registrationId);
    }

    /**
     * The object goes into both the field and user_info; getUserData reads it back as a UserBean
     * only while the field is null.
     */
    public void setUserData(UserBean user) {
        this.user = user;
        mUserData.putObject("user_data", user);
    }

    public UserBean getUserData() {
        if (this.user == null) {
            this.user = mUserData.getObject("user_data", UserBean.class);
        }
        return this.user;
    }

    public void setBindsData(List<BindsBean> bindsBeanList) {
        this.bindsBeanList = bindsBeanList;
        mUserData.putObject("binds_data", bindsBeanList);
    }

    public List<BindsBean> getBindsData() {
        if (this.bindsBeanList == null) {
            // Read back as a list of BindsBean from the same key that setBindsData writes.
            this.bindsBeanList = mUserData.getObjectArray("binds_data", BindsBean.class);
        }
        return this.bindsBeanList;
    }

    public List<AuditBean> getAuditStudentList() {
        if (this.auditStudentList == null) {
            this.auditStudentList = mUserData.getObjectArray("audit_data", AuditBean.class);
        }
        return this.auditStudentList;
    }

    public void setAuditStudentList(List<AuditBean> auditStudentList) {
        this.auditStudentList = auditStudentList;
        mUserData.putObject("audit_data", auditStudentList);
    }

    /**
     * The selected student and the binds list are kept under separate keys, student_data and
     * binds_data.
     */
    public void setStudentData(BindsBean bindsData) {
        this.bindsData = bindsData;
        mUserData.putObject("student_data", bindsData);
    }

    public BindsBean getStudentData() {
        if (this.bindsData == null) {
            this.bindsData = mUserData.getObject("student_data", BindsBean.class);
        }
        return this.bindsData;
    }

    /**
     * SIM status lives in news_info, so logout clears it along with the unread counts.
     */
    public void setSimStatus(String simStatus) {
        mNewsInfo.putString("sim_status", simStatus);
    }

    public String getSimStatus() {
        return mNewsInfo.getString("sim_status");
    }

    /**
     * Agreement data is kept in save_info, which logout leaves untouched.
     */
    public void setAgreementData(List<AgreementBean> agreementBeanList) {
        this.agreementBeanList = agreementBeanList;
        mSaveData.putObject("agreement_data", agreementBeanList);
    }

    public List<AgreementBean> getAgreementData() {
        if (this.agreementBeanList == null) {
            this.agreementBeanList = mSaveData.getObjectArray("agreement_data", AgreementBean.class);
        }
        return this.agreementBeanList;
    }


    /**
     * Fields set to null here are loaded from the store again on their next access. Since those
     * stores are emptied here, they come back as whatever an empty store yields. authLogout runs
     * first on its own thread, so local state is cleared without waiting for the server request.
     */
    public void logout() {
        authLogout();
        accessToken = null;
        refreshToken = null;
        user = null;
        bindsData = null;
        bindsBeanList = null;
        auditStudentList = null;
        mUserData.removeAll();
        mNewsInfo.removeAll();
        mAppsInfo.removeAll();
        // Deletes the push alias, with sequence number 1.
        JPushInterface.deleteAlias(BaseApplication.getInstance().getApplicationContext(), 1);
    }

    /**
     * Sends the logout request synchronously on a new thread. The response is ignored, and an
     * IOException is only printed.
     */
    public void authLogout(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Call<BaseResponse<String>> call = ApiCreator.getInstance().getPlatformService().authLogout();
                try {
                    call.execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
