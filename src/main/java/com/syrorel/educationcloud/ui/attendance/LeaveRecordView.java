package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.LeaveRecordBean;

import java.util.List;

/**
 * showRecordList replaces the list and gets null after a first-page error. appendRecordList
 * adds one later page.
 */
public interface LeaveRecordView extends BaseView {
    void showRecordList(List<LeaveRecordBean> data);

    void appendRecordList(List<LeaveRecordBean> data);

    void setCanLoadMore(boolean canLoadMore);
}
