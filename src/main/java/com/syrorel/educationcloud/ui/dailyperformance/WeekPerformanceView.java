package com.syrorel.educationcloud.ui.dailyperformance;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.DailyPerformanceBean;
import com.syrorel.educationcloud.bean.DailyPerformanceDetailBean;

import java.util.List;

/**
 * @Name 每周表现数据展示
 */
public interface WeekPerformanceView extends BaseView {
    /**
     * 显示数据列表
     * @param data
     */
    void showWeekList(List<DailyPerformanceBean> data);

    /**
     * 显示弹框
     * @param title
     * @param data
     */
    void showPopWindow(String title, List<DailyPerformanceDetailBean> data);
}
