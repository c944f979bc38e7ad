/*
 * Sends the attendance requests to the school service and fills in student or school identifiers
 * from the current account. Each method builds its parameters, applies RxScheduler.compose() and
 * subscribes the caller's observer, so the call starts the request and the result reaches that
 * observer.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

public class AttendanceModel extends BaseModel implements AttendanceApi {

    @Override
    public void getMonthAttendanceStatus(String month, BaseObserver<UnionAppResponse<List<String>>> observer) {
        // The month query reads the student code from the nested student record, while both
        // day-record calls read it directly from the student data.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        // month is expected in yyyy-MM form, as the activity formats it.
        params.put("month", month);
        ApiCreator.getInstance().getSchoolService()
                .getMonthAttendanceStatus(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getAttendanceNew(String date, BaseObserver<UnionAppResponse<List<AttendanceBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService()
                .getAttendanceListNew(studentCode, date)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getAttendance(String date, BaseObserver<UnionAppResponse<List<AttendanceBean>>> observer) {
        // Same as getAttendanceNew, except that it calls getAttendanceList.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService()
                .getAttendanceList(studentCode, date)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getLeavePermission(BaseObserver<UnionAppResponse<Boolean>> observer) {
        // Leave permission is requested for the current student's school, grade and class codes.
        String schoolCode = AccountHelper.getInstance().getStudentData().getSchoolCode();
        String grade = AccountHelper.getInstance().getStudentData().getStudent().getGradeCode();
        String classCode = AccountHelper.getInstance().getStudentData().getStudent().getClassCode();
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("schoolCode", schoolCode);
        map.put("grade", grade);
        map.put("classCode", classCode);
        ApiCreator.getInstance().getSchoolService()
                .getLeavePermission(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
