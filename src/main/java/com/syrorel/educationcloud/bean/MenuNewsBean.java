/*
 * Pairs a menu id with an isShow value; isShow is a String, not a boolean, so callers have to
 * compare it as text.
 */
package com.syrorel.educationcloud.bean;

public class MenuNewsBean {
    private String menuId;
    private String isShow;

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }
}
