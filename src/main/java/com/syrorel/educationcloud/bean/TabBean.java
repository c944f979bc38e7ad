/*
 * Supplies a tab title to the FlycoTabLayout library through its CustomTabEntity interface.
 */
package com.syrorel.educationcloud.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A titled tab of a CommonTabLayout.
 */
public class TabBean implements CustomTabEntity {
    private String tabTitle;

    public TabBean(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public String getTabTitle() {
        // Returns the constructor's value until setTabTitle replaces it.
        return tabTitle;
    }
}
