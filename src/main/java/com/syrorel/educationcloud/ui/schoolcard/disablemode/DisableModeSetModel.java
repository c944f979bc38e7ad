/*
 * Sends the save, update and delete requests for a student's disable mode. Each call reads the
 * current student from AccountHelper and puts the request fields in a map. It then subscribes the
 * caller's observer to the school service call after RxScheduler.compose(), so results arrive only
 * through that observer.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class DisableModeSetModel extends BaseModel implements DisableModeSetApi {


    @Override
    public void saveDisabelMode(String beginTime, String endTime, String weekData, BaseObserver<UnionAppResponse<String>> observer) {
        // Save takes grades and studentName from the logged-in student's data, not from the
        // screen.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        String gradeCode  = AccountHelper.getInstance().getStudentData().getStudent().getGradeCode();
        String studentName = AccountHelper.getInstance().getStudentData().getStudent().getStudentName();
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("dayBegTime", beginTime);
        param.put("dayEndTime", endTime);
        param.put("weeks", weekData);
        param.put("studentCode", studentCode);
        param.put("grades", gradeCode);
        param.put("studentName", studentName);
        // Save and update send their map as a JSON request body; delete instead passes the mode id
        // and a map holding only studentCode.
        RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(param);
        ApiCreator.getInstance().getSchoolService().saveDisabelMode(body)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void deleteDisabelMode(String studentDisableModeId, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, String> param = new WeakHashMap<>();
        param.put("studentCode", studentCode);
        ApiCreator.getInstance().getSchoolService().deleteDisabelMode(studentDisableModeId, param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void updataDisabelMode(String studentDisableModeId, String beginTime, String endTime, String weekData, String disableModeName, String disableModeGrades, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("dayBegTime", beginTime);
        param.put("dayEndTime", endTime);
        param.put("weeks", weekData);
        param.put("studentCode", studentCode);
        // Update sends the name and grades its caller passes, which the activity takes from the
        // mode being edited.
        param.put("name", disableModeName);
        param.put("grades", disableModeGrades);
        RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(param);
        // The mode id goes to the service as its own argument, apart from the JSON body.
        ApiCreator.getInstance().getSchoolService().updataDisabelMode(studentDisableModeId,body)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
