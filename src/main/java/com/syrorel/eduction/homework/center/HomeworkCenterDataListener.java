/*
 * Callbacks through which the fragment asks its host to load pending, dated or further homework
 * lists, open a detail, and supply colors.
 */
package com.syrorel.eduction.homework.center;

import com.syrorel.eduction.homework.bean.JobListDetailBean;

public interface HomeworkCenterDataListener {
    // 加载未完成的作业列表
    void getIncompleteList(String date);

    // 加载作业列表
    void loadHomeworkList(String date);

    // 加载更多
    void loadMoreHomeworkList();

    // 处理作业详情的点击
    void toDetail(JobListDetailBean bean);

    //获得hint颜色
    int  getHintColor();

    //获得朗读颜色
    int getRecitationColor();
}
