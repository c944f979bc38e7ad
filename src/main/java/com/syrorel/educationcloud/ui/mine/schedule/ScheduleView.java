/*
 * Callback the presenter uses to hand the row count and period-keyed lessons to the screen.
 */
package com.syrorel.educationcloud.ui.mine.schedule;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ScheduleBean;

import java.util.HashMap;
import java.util.List;

/**
 * 日课表
 */
public interface ScheduleView extends BaseView {
    void showClassSchedule(int maxSeq, HashMap<String, List<ScheduleBean>> data);
}
