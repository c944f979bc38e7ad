/*
 * Implements ScheduleApi by calling the school service from ApiCreator. Each method applies the
 * RxScheduler.compose() transformer and then subscribes the caller's observer. The methods return
 * nothing, so results and errors reach callers only through that observer.
 */
package com.syrorel.educationcloud.ui.mine.schedule;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ScheduleBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * 日课表
 */
public class ScheduleModel extends BaseModel implements ScheduleApi {
    @Override
    public void getClassScheduleData(String userCode, String tchClCode, String bDate, String eDate, BaseObserver<UnionAppResponse<List<ScheduleBean>>> observer) {
        // Also passes tchClCode through to the request, unlike the variant below.
        ApiCreator.getInstance().getSchoolService().getClassSchedule(userCode, tchClCode, bDate, eDate)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getClassScheduleDataNew(String userCode, String bDate, String eDate, BaseObserver<UnionAppResponse<List<ScheduleBean>>> observer) {
        ApiCreator.getInstance().getSchoolService().getClassScheduleNew(userCode, bDate, eDate)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
