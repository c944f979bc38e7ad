/*
 * Callback through which the presenter hands the loaded day report rows to the screen.
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.PersonDayBean;

import java.util.List;

public interface PerformancePersonDayView extends BaseView {
    void showPersonDayList(List<PersonDayBean> list);
}
