/*
 * Fetches the report detail from the school service, applies RxScheduler's composition and
 * subscribes the presenter's observer. The result therefore arrives through that observer, not as
 * a return value.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * @Description 考勤上报相关model
 */

public class AttendanceReportModel extends BaseModel implements AttendanceReportApi {


    @Override
    public void getAttendanceReportDetail(String match_id, BaseObserver<UnionAppResponse<String>> observer) {
        ApiCreator.getInstance().getSchoolService().getAttendanceReportDetail(match_id)
                .compose(RxScheduler.<UnionAppResponse<String>>compose())
                .subscribe(observer);
    }
}
