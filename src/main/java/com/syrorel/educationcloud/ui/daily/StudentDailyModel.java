/*
 * Runs the daily report and attendance requests for the logged-in student. Each method reads the
 * student code from AccountHelper and calls the school service with it and the given date. It then
 * applies RxScheduler's threading and subscribes the caller's observer, which receives the
 * response or error.
 */
package com.syrorel.educationcloud.ui.daily;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.StudentDailyBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class StudentDailyModel extends BaseModel implements StudentDailyApi {

    @Override
    public void getStudentDailyReport(String currTime, BaseObserver<UnionAppResponse<StudentDailyBean>> observer) {
        // Assumes a student is logged in; the code is read on every call, so switching student
        // affects the next request.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getStudentDailyReport(studentCode, currTime)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getAttendanceList(String currTime, BaseObserver<UnionAppResponse<List<AttendanceBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getAttendanceList(studentCode, currTime)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
