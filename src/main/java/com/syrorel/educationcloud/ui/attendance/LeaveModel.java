/*
 * Builds the leave request body from the signed-in student's school, student, grade and class
 * codes plus the user's choices. It sends the body through the school service and delivers the
 * result to the caller's observer. The RxScheduler transformer is applied before subscribing, so
 * threading is decided there rather than by the caller.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class LeaveModel extends BaseModel implements LeaveApi {

    @Override
    public void addStudentLeaveForeign(int leaveType, String beginTime, String endTime, String content,
                                       BaseObserver<UnionAppResponse<Boolean>> observer) {
        // Each lookup walks the account's student data, so this relies on a signed-in student
        // whose data is already loaded.
        String schoolCode = AccountHelper.getInstance().getStudentData().getSchoolCode();
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        String grade = AccountHelper.getInstance().getStudentData().getStudent().getGradeCode();
        String classCode = AccountHelper.getInstance().getStudentData().getStudent().getClassCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("schoolCode", schoolCode);
        params.put("studentCode", studentCode);
        params.put("grade", grade);
        params.put("classCode", classCode);
        params.put("leaveType", leaveType);
        // Seconds are appended, so a picked time ending in 08:30 is sent ending in 08:30:00.
        // Callers must pass values without seconds.
        params.put("beginTime", beginTime + ":00");
        params.put("endTime", endTime + ":00");
        params.put("content", content);
        RequestBody requestBody = RequestBodyHelper.convertMap2RequestBodyJson(params);
        ApiCreator.getInstance().getSchoolService().addStudentLeaveForeign(requestBody).compose(RxScheduler.compose()).subscribe(observer);
    }
}
