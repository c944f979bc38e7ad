package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ActivityBean;

import java.util.List;

/**
 * Callbacks the presenter uses to show or append list pages, toggle paging and open a detail.
 */
public interface ActivityView extends BaseView {
    /**
     * 展示活动列表
     *
     * @param list
     */
    void showActivityList(List<ActivityBean> list);

    /**
     * 展示是否能加载更多
     *
     * @param canLoadMore
     */
    void setCanLoadMore(boolean canLoadMore);

    /**
     * 追加活动列表
     *
     * @param list
     */
    void appendActivityList(List<ActivityBean> list);

    /**
     * 展示活动详情
     * @param item
     */
    void showDetail(ActivityBean item);
}
