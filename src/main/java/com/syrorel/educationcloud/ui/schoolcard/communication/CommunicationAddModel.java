/*
 * Turns save, edit and delete calls into school-service requests, applying RxScheduler.compose()
 * and subscribing the caller's observer. Save and edit put the entered fields into a string
 * parameter map. Save adds the current student's id to that map, while edit sends the record id as
 * a separate argument next to it. Delete sends only the id.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class CommunicationAddModel extends BaseModel implements CommunicationAddApi {

    @Override
    public void saveCommunication(String telName, String tel, String emergencyContactFlag, BaseObserver<UnionAppResponse<String>> observer) {
        // Requires AccountHelper to hold student data; the new contact is attached to this student
        // id.
        String studentId = AccountHelper.getInstance().getStudentData().getStudentId();
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("studentId", studentId);
        params.put("telName", telName);
        params.put("tel", tel);
        params.put("emergencyContactFlag", emergencyContactFlag);
        ApiCreator.getInstance().getSchoolService().saveCommunication(params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void editCommunication(String id, String telName, String tel, String emergencyContactFlag, BaseObserver<UnionAppResponse<String>> observer) {
        // No studentId is sent here; the record is addressed by the id argument instead.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("telName", telName);
        params.put("tel", tel);
        params.put("emergencyContactFlag", emergencyContactFlag);
        ApiCreator.getInstance().getSchoolService().editCommunication(id,params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void deleteCommunication(String id, BaseObserver<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getSchoolService().deleteCommunication(id).compose(RxScheduler.compose()).subscribe(observer);
    }
}
