/*
 * Holds a parent's code, name and identity text together with an audit status, all four as Strings
 * passed through plain accessors.
 */
package com.syrorel.educationcloud.bean;

public class IdentityReviewBean {
    private String parentCode;
    private String parentName;
    private String parentIdentity;
    /**
     * FacePhotoBean and LeaveRecordBean keep auditStatus as an int, but this bean keeps it as a
     * String, so comparisons here must use String values.
     */
    private String auditStatus;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentIdentity() {
        return parentIdentity;
    }

    public void setParentIdentity(String parentIdentity) {
        this.parentIdentity = parentIdentity;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
