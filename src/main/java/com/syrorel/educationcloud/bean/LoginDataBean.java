/*
 * Bundles two token Strings, a tls String, a UserBean and two lists of BindsBean and AuditBean,
 * each stored and returned exactly as given.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class LoginDataBean {
    /**
     * The two tokens are independent fields, so replacing one through its setter leaves the other
     * as it was.
     */
    private String accessToken;
    private String refreshToken;
    private String tls;
    private UserBean user;
    /**
     * Both list getters return the stored references, so callers that edit those lists change this
     * bean's contents.
     */
    private List<BindsBean> binds;
    private List<AuditBean> auditStudentList;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTls() {
        return tls;
    }

    public void setTls(String tls) {
        this.tls = tls;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<BindsBean> getBinds() {
        return binds;
    }

    public void setBinds(List<BindsBean> binds) {
        this.binds = binds;
    }

    public List<AuditBean> getAuditStudentList() {
        return auditStudentList;
    }

    public void setAuditStudentList(List<AuditBean> auditStudentList) {
        this.auditStudentList = auditStudentList;
    }
}
