/*
 * Data holder for the current identity, linking a parent code and the parent's relation label to a
 * student code, all stored as text.
 */
package com.syrorel.educationcloud.bean;

/**
 * 描述:当前身份；
 **/

public class CurrentIdentityBean {

    /**
     * parentCode : 908
     * parentIdentity : 父亲
     * studentCode : 2101122
     */

    private String parentCode;
    /**
     * parentIdentity is free text, as in the sample, not a code value.
     */
    private String parentIdentity;
    private String studentCode;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getParentIdentity() {
        return parentIdentity;
    }

    public void setParentIdentity(String parentIdentity) {
        this.parentIdentity = parentIdentity;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }
}
