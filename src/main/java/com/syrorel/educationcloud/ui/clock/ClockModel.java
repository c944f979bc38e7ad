/*
 * Sends the alarm calls for the current student's device. Both methods read the device id from
 * AccountHelper and build the school service request. They then apply the shared RxScheduler
 * transformer and subscribe the caller's observer, so results arrive in the presenter's callbacks.
 */
package com.syrorel.educationcloud.ui.clock;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

/**
 * 定时闹钟区域Model
 */
public class ClockModel extends BaseModel implements ClockApi {

    @Override
    public void getClockList(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> observer) {
        // Requires loaded student data. The whole alarm list comes back as one clockTimeSwitch
        // string inside SchoolCardStatusBean.
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService().getSchoolCardStatus(deviceId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void saveClock(String clockTimeSwitch, BaseObserver<UnionAppResponse<String>> observer) {
        WeakHashMap<String,String> params = new WeakHashMap<>();
        // The full comma-joined alarm list goes under the "clock" key. There is no call that sends
        // a single item.
        params.put("clock",clockTimeSwitch);
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService().saveClock(deviceId,params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
