/*
 * Reads and writes a student's trajectory schedule on the school service, keyed by the device id
 * of the student held by AccountHelper. Each result goes to the caller's observer after the
 * RxScheduler transform, and the model keeps no state between calls.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

/**
 * <p>描述：学生轨迹</p>
 */
public class TrajectoryModel extends BaseModel implements TrajectoryApi {

    @Override
    public void getTrajectoryList(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> observer) {
        // The caller reads gisTimeSwitch from this status, a comma-joined list of schedule
        // entries.
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        ApiCreator.getInstance().getSchoolService().getSchoolCardStatus(deviceId).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void saveTrajectory(String gisTimeSwitch, BaseObserver<UnionAppResponse<String>> observer) {
        String deviceId = AccountHelper.getInstance().getStudentData().getStudent().getDeviceId();
        // The whole schedule travels as one string under the key data, for example
        // 0-08:00-16:00-30,2-09:00-11:00-30.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("data", gisTimeSwitch);
        ApiCreator.getInstance().getSchoolService().saveTrajectory(deviceId, params).compose(RxScheduler.compose()).subscribe(observer);
    }
}
