/*
 * Requests one day's location points for the student held by AccountHelper from the school
 * service. The day string is sent as both start and end date, so the query covers that day alone.
 * The Rx chain is scheduled through RxScheduler.compose, and the caller's observer receives the
 * response.
 */
package com.syrorel.educationcloud.ui.location;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

public class LocationTrajectoryModel extends BaseModel implements LocationTrajectoryApi {

    @Override
    public void getTrajectoryList(String params, BaseObserver<UnionAppResponse<List<LocationBean>>> observer) {
        // Read from AccountHelper on every call, so a change of student data applies to the next
        // request.
        String schoolCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, String> data = new WeakHashMap<>();
        data.put("studentCode", schoolCode);
        // The same value for beginDate and endDate narrows the query to the single day the
        // presenter passes.
        data.put("beginDate", params);
        data.put("endDate", params);
        ApiCreator.getInstance().getSchoolService().getTrajectoryList(data)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
