/*
 * Callbacks the presenter uses to hand homework-center results to the screen. They cover fresh,
 * appended and incomplete lists, the no-data state, whether more pages remain, and a status change
 * for one homework item.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.JobListBean;

import java.util.List;

public interface HomeworkCenterView extends BaseView {
    void canLoadMore(boolean hasMore);

    void doError();

    /**
     * id and status come from the detail screen's result intent; status is 0 when that intent
     * carried none.
     */
    void changeStatus(String id, int status);

    /**
     * 处理未完成作业列表
     */
    void dealIncompleteList(List<JobListBean> beans);

    /**
     * 处理作业中心数据
     */
    void dealHomeworkData(List<JobListBean> beans);

    /**
     * 处理拼接数据
     */
    void dealAppendHomeworkData(List<JobListBean> beans);

}
