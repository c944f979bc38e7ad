/*
 * Receives the ordered tab list used to build the class performance tabs.
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.MainTabBean;

import java.util.List;

/**
 * 班级绩效
 */
public interface ClassPerformanceView extends BaseView {

    void showTab(List<MainTabBean> tabBeans);
}
