/*
 * Requests the logged-in student's performance records between two dates from the school service
 * and delivers the response to the caller's observer. The request runs through the thread setup
 * given by RxScheduler.compose().
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.PersonWeekBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

public class PerformancePersonWeekModel extends BaseModel implements PerformancePersonWeekApi {
    @Override
    public void getPersonWeekReport(String beginData, String endData, BaseObserver<UnionAppResponse<List<PersonWeekBean>>> observer) {
        // The student code comes from the current account, so student data must be present in
        // AccountHelper before this call.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, String> param = new WeakHashMap<>();
        param.put("studentCode", studentCode);
        param.put("assesBeginDate", beginData);
        param.put("assesEndDate", endData);
        ApiCreator.getInstance().getSchoolService().getPersonWeekReport(param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
