/*
 * Declares what the step screen must be able to show: data, the step count from a StepBean, a bar
 * chart built from chart entries, and a switch.
 */
package com.syrorel.educationcloud.ui.step;

import cn.com.velveno.core.base.mvp.BaseView;

import com.github.mikephil.charting.data.BarEntry;
import com.syrorel.educationcloud.bean.StepBean;

import java.util.List;

public interface StepView extends BaseView {

    /**
     * 显示数据
     */
    void setData();

    /**
     * 显示步数文字
     *
     * @param stepBean
     */
    void setStepNum(StepBean stepBean);

    /**
     * 设置柱状图
     */
    void setBarChart(List<BarEntry> data);

    void setSwitch();

}
