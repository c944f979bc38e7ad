package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Submits a student's leave request; the result, true on success, arrives only through the
 * observer.
 */
public interface LeaveApi {


    /**
     * 提交请假信息
     *
     * @param leaveType    请假类型
     * @param beginTime(必填) 开始时间
     * @param endTime(必填)   结束时间
     * @param content(必填)   请假原因
     * @param observer     回调
     */
    void addStudentLeaveForeign(int leaveType, String beginTime, String endTime, String content,
                                BaseObserver<UnionAppResponse<Boolean>> observer);
}
