/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.CustomTabEntity): one tab of a
 * CommonTabLayout; the layout shows its title.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
