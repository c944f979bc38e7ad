/*
 * Implements SchoolCardApi by calling the school service for the bound student's device. Each
 * method reads the device id from AccountHelper's current student data, so student data must be
 * set before any call. Each request goes through RxScheduler.compose(), and its result reaches the
 * caller's BaseObserver.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class SchoolCardModel extends BaseModel implements SchoolCardApi {
    @Override
    public void searchSchoolCard(BaseObserver<UnionAppResponse<String>> callback) {
        // The device id is read at call time, so switching to another student changes which device
        // later requests target.
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService().searchSchoolCard(deviceId)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }

    @Override
    public void shutdownSchoolCard(BaseObserver<UnionAppResponse<String>> callback) {
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService().shutdownSchoolCard(deviceId)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }

    @Override
    public void resetSchoolCard(BaseObserver<UnionAppResponse<String>> callback) {
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService().resetSchoolCard(deviceId)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }

    @Override
    public void getSchoolCardStatus(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> callback) {
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        // Unlike the other four calls, this one delivers a SchoolCardStatusBean instead of a
        // string.
        ApiCreator.getInstance().getSchoolService().getSchoolCardStatus(deviceId)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }

    @Override
    public void switchStep(String value, BaseObserver<UnionAppResponse<String>> callback) {
        // The body sent with the step switch holds a single entry, value, set to the string the
        // caller passes.
        WeakHashMap<String, String> param = new WeakHashMap<>();
        param.put("value", value);
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService().switchStep(deviceId, param)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }
}
