/*
 * Implements DailyPerformanceApi by fetching one day's assessment for the signed-in student. The
 * request carries the student code from AccountHelper and the date supplied by the caller.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.DailyPerformanceBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class DailyPerformanceModel extends BaseModel implements DailyPerformanceApi {
    @Override
    public void getDailyPerformance(String date, BaseObserver<BaseResponse<DailyPerformanceBean>> observer) {
        // Requires student data to be present in AccountHelper before this is called.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);
        // The map keys are the request parameter names; the date string is passed on unchanged.
        params.put("assesDate", date);
        // The caller's observer receives the result or the error after the shared RxScheduler
        // transformer is applied.
        ApiCreator.getInstance().getSchoolService()
                .getDailyPerformance(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
