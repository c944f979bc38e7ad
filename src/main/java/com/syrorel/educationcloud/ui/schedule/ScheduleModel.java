/*
 * Requests class schedule lists from the school service and subscribes the caller's observer, so
 * results and errors reach that observer. Each method builds the request, applies
 * RxScheduler.compose() and subscribes.
 */
package com.syrorel.educationcloud.ui.schedule;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ScheduleBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class ScheduleModel extends BaseModel implements ScheduleApi {
    @Override
    public void getClassScheduleData(String studentId, String date, String schoolId, String classId, BaseObserver<UnionAppResponse<List<ScheduleBean>>> observer) {
        // Asks for one date, narrowed by school and class as well as student.
        ApiCreator.getInstance().getSchoolService().getClassSchedule(studentId, date, schoolId, classId).compose(RxScheduler.<UnionAppResponse<List<ScheduleBean>>>compose()).subscribe(observer);
    }

    @Override
    public void getClassScheduleDataNew(String studentId, String dateStart, String dateEnd, BaseObserver<UnionAppResponse<List<ScheduleBean>>> observer) {
        // Asks for a date range for one student. SchedulePresenter uses this method.
        ApiCreator.getInstance().getSchoolService().getClassScheduleNew(studentId, dateStart, dateEnd).compose(RxScheduler.<UnionAppResponse<List<ScheduleBean>>>compose()).subscribe(observer);
    }
}
