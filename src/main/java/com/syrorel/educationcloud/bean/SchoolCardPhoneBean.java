/*
 * Wraps a single mobile number string.
 */
package com.syrorel.educationcloud.bean;

public class SchoolCardPhoneBean {
    private String mobile;

    public SchoolCardPhoneBean() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
