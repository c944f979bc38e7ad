/*
 * Callbacks that HomeworkPresenter uses to push the homework list, the paging state and download
 * results to the screen.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.JobBean;

import java.util.List;

/**
 * 作业 页面
 */

public interface HomeworkView extends BaseView {

    /**
     * 显示作业列表
     * @param list
     */
    void showHomeworkList(List<JobBean> list);

    /**
     * 追加作业列表
     * @param list
     */
    void appendHomeworkList(List<JobBean> list);

    /**
     * 设置是否可以加载更多
     * @param canLoadMore
     */
    void setCanLoadMore(boolean canLoadMore);

    /**
     * Receives the absolute path of the saved attachment.
     */
    void showDownloadSuccessDialog(String filePath);

    void notifyList(int position);
}
