/*
 * Declares the two daily requests, each keyed by a date string, whose outcome is delivered to the
 * given observer instead of being returned.
 */
package com.syrorel.educationcloud.ui.daily;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.StudentDailyBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface StudentDailyApi {

    void getStudentDailyReport(String currTime, BaseObserver<UnionAppResponse<StudentDailyBean>> observer);

    void getAttendanceList(String currTime, BaseObserver<UnionAppResponse<List<AttendanceBean>>> observer);

}
