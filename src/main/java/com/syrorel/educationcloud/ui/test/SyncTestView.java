/*
 * Callbacks the presenter uses to push subjects and paper pages to the screen: showSyncTestList
 * replaces the list with page 1, appSyncTestList adds a later page, and setCanLoadMore turns
 * paging on or off.
 */
package com.syrorel.educationcloud.ui.test;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.bean.SyncTestBean;

import java.util.List;

/**
 * <p>描述：同步测试</p>
 */
public interface SyncTestView extends BaseView {
    //科目
    void showSubject(List<SubjectBean> result);


    void appSyncTestList(List<SyncTestBean> dataBean);

    void showSyncTestList(List<SyncTestBean> dataBean);

    void setCanLoadMore(boolean canLoadMore);
}
