/*
 * Wraps a single code String with a getter and setter.
 */
package com.syrorel.educationcloud.bean;

public class MenuBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
