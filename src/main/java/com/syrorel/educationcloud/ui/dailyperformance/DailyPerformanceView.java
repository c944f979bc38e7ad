/*
 * Callbacks through which the presenter delivers one day's totals and its list of score entries to
 * the screen.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.DailyPerformanceBean;
import com.syrorel.educationcloud.bean.DailyPerformanceDetailBean;

import java.util.List;

public interface DailyPerformanceView extends BaseView {
    void setScore(DailyPerformanceBean data);

    void showDetail(List<DailyPerformanceDetailBean> data);
}
