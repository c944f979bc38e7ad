/*
 * Callback through which the schedule presenter hands over the highest seq, never below 12, and
 * the entries grouped by seq string.
 */
package com.syrorel.educationcloud.ui.schedule;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ScheduleBean;

import java.util.HashMap;
import java.util.List;

public interface ScheduleView extends BaseView {
    void showClassSchedule(int maxSeq,HashMap<String, List<ScheduleBean>> scheduleBeans);
}
