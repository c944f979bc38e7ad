/*
 * Callbacks the presenter uses to hand the screen today's class list and, after a detail request,
 * the tapped class's detail rows.
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.PerformanceClassBean;
import com.syrorel.educationcloud.bean.PerformanceClassDetailBean;

import java.util.List;

public interface PerformanceClassView extends BaseView {
    void showPerformanceClassList(List<PerformanceClassBean> list);
    void showPerformanceClassDetail(List<PerformanceClassDetailBean> list);
}
