/*
 * Requests used by the attendance screen: month status dates, day records in two variants, and
 * leave permission. Each method passes its result to the given observer instead of returning it.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface AttendanceApi {
    void getMonthAttendanceStatus(String month, BaseObserver<UnionAppResponse<List<String>>> observer);

    void getAttendanceNew(String date,BaseObserver<UnionAppResponse<List<AttendanceBean>>> observer);

    void getAttendance(String date, BaseObserver<UnionAppResponse<List<AttendanceBean>>> observer);

    void getLeavePermission(BaseObserver<UnionAppResponse<Boolean>> observer);
}
