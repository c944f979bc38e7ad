/*
 * Runs the clock requests against the school service for the current student's device, applying
 * RxScheduler's transformer before handing results to the caller's observer.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class ClockModel extends BaseModel implements ClockApi {

    @Override
    public void getClockList(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> observer) {
        // Requires student data and its student to be set, since the device id is read from them
        // directly.
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        // The clock list is fetched through the school card status request, so the observer
        // receives a SchoolCardStatusBean.
        ApiCreator.getInstance().getSchoolService()
                .getSchoolCardStatus(deviceId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void saveClock(String clockStr, BaseObserver<UnionAppResponse<String>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // The serialized clock value is sent as the one "clock" parameter.
        params.put("clock", clockStr);
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService()
                .saveClock(deviceId, params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
