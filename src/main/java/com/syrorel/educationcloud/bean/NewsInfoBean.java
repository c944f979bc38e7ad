/*
 * Pairs a menu code String with an int type; type defaults to 0 until setType is called.
 */
package com.syrorel.educationcloud.bean;

public class NewsInfoBean {
    private String menuCode;
    private int type;

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
