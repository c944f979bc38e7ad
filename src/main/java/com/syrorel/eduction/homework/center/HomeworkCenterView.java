/*
 * MVP view contract for the homework center screen: it shows job lists, requests loads, and
 * controls the date range and the visibility of the month navigation controls.
 */
package com.syrorel.eduction.homework.center;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.JobListBean;

import java.util.List;

public interface HomeworkCenterView extends BaseView {
    void showincompleteList(List<JobListBean> jobListBeans);

    void showHomeworkList(List<JobListBean> jobListBeans);

    void loadHomeworkList(String loadMore);

    void setRange(int from_year, int from_month, int from_day, int endYear, int endMonth, int endDay);

    void setPreMonthVisibility(int visibility);

    void setNextMonthVisibility(int visibility);
}
