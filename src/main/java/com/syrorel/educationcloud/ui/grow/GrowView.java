/*
 * Receives a red count to display; it adds only this method to the base view.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

public interface GrowView extends BaseView{
    void showRedCount(int redCount);
}
