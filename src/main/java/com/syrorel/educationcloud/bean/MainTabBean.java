/*
 * Serializable holder for one menu tab: a fragment class, a label, a drawable resource id and an
 * int code, all set once by the constructor but left public and mutable.
 */
package com.syrorel.educationcloud.bean;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * 描述	      ：菜单实体类.
 */

public class MainTabBean implements Serializable {

    public int tabImage;
    public String tabText;
    public int newsCode;
    public Class fragmentClass;

    public MainTabBean(Class fragmentClass, String tabText, @DrawableRes int tabImage, int newsCode) {
        this.fragmentClass = fragmentClass;
        this.tabText = tabText;
        this.tabImage = tabImage;
        this.newsCode = newsCode;
    }

}
