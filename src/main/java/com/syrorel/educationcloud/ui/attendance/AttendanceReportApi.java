/*
 * Contract for loading a report detail by match_id, with the String payload delivered to the given
 * observer.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * @Description 考勤上报相关api
 */

public interface AttendanceReportApi {
    void getAttendanceReportDetail(String match_id, BaseObserver<UnionAppResponse<String>> observer);

}
