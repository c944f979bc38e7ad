/*
 * Sends the two weekly performance requests through the school service. Each call builds a fresh
 * parameter map with the current account's student code, plus a date range for the detail call. It
 * then applies the shared Rx scheduler transform and subscribes the caller's observer. Results
 * reach the caller only through that observer; the model keeps no state between calls.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.DailyPerformanceBean;
import com.syrorel.educationcloud.bean.DailyPerformanceDetailBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;
import java.util.WeakHashMap;

/**
 * @Name 每周表现数据
 */
public class WeekPerformanceModel extends BaseModel implements WeekPerformanceApi {

    /**
     * 获取每周表现列表
     *
     * @param observer
     */
    @Override
    public void getWeekPerformance(BaseObserver<BaseResponse<List<DailyPerformanceBean>>> observer) {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        // The student code is read from the account on every call, so it follows whichever student
        // is current. getStudentData() must return a non-null value here.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        param.put("studentCode", studentCode);
        ApiCreator.getInstance().getSchoolService().getWeekPerformance(param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 获取每周表现详情
     *
     * @param startDate
     * @param endDate
     * @param observer
     */
    @Override
    public void getWeekPerformanceDetail(String startDate, String endDate, BaseObserver<BaseResponse<List<DailyPerformanceDetailBean>>> observer) {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        param.put("studentCode", studentCode);
        // Start and end dates are forwarded unchanged; no format or order check happens here.
        param.put("startDate", startDate);
        param.put("endDate", endDate);
        // The scheduler transform is applied before subscribing, so the observer's callbacks run
        // under RxScheduler's threading.
        ApiCreator.getInstance().getSchoolService().getWeekPerformanceDetail( param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
