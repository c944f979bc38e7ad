/*
 * Carries out the contact settings calls against the school service. Each method builds its
 * request, applies RxScheduler.compose() for threading, and subscribes the caller's observer to
 * receive the response. The card phone and contact list calls take the student code from the
 * current account, while delete and edit identify the contact by its telId alone.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

public class CommunicationSetModel extends BaseModel implements CommunicationSetApi {

    @Override
    public void getSchoolcardPhone(BaseObserver<UnionAppResponse<SchoolCardPhoneBean>> observer) {
        // The current account's student code selects whose card phone is read.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService()
                .getSchoolcardPhone(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void AddSchoolcardPhone(String phone, BaseObserver<UnionAppResponse<String>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // The request body holds two fields: the student's code and the new mobile number.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("studentCode", studentCode);
        map.put("mobile", phone);
        ApiCreator.getInstance().getSchoolService()
                .AddSchoolcardPhone(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getCommunicationList(BaseObserver<UnionAppResponse<List<CommunicationBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance().getSchoolService()
                .getCommunicationList(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void deleteCommunication(String telIds, BaseObserver<UnionAppResponse<String>> observer) {
        // Only the ID is sent, and no student code is added.
        ApiCreator.getInstance().getSchoolService()
                .deleteCommunication(telIds)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void editCommunication(String telId, String name, String phone, String emergencyFlag, BaseObserver<UnionAppResponse<String>> observer) {
        // The name, phone and flag travel in the map, while telId is passed separately to pick the
        // contact.
        WeakHashMap<String,String> params = new WeakHashMap<>();
        params.put("telName",name);
        params.put("tel",phone);
        params.put("emergencyContactFlag",emergencyFlag);
        ApiCreator.getInstance().getSchoolService()
                .editCommunication(telId,params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
