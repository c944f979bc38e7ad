/*
 * Declares the paged leave record query, whose result arrives through the observer as a page
 * wrapper of LeaveRecordBean items.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface LeaveRecordApi {


    /**
     * 分页查询请假记录
     *
     */
    void getLeaveRecordList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<LeaveRecordBean>>> observer);
}
