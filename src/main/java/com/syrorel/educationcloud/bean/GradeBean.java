/*
 * Pairs an org code with an org name as two Strings, each returned and replaced as-is through its
 * accessor.
 */
package com.syrorel.educationcloud.bean;

public class GradeBean {
    private String orgCode;
    private String orgName;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
