/*
 * Callbacks the daily presenter drives: show the initial list, redraw after data arrives, and
 * check permissions before homework navigation.
 */
package com.syrorel.educationcloud.ui.daily;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public interface StudentDailyView extends BaseView {

    void showDaily(List<OptionItemBean> list);

    void notifyData();

    /**
     * 检测权限
     */
    void checkPermissions();
}
