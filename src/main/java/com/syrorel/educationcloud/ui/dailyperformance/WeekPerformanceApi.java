package com.syrorel.educationcloud.ui.dailyperformance;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.DailyPerformanceBean;
import com.syrorel.educationcloud.bean.DailyPerformanceDetailBean;

import java.util.List;

/**
 * 每周表现接口类
 */
public interface WeekPerformanceApi {
    /**
     * 获取每周表现评分情况
     */
    void getWeekPerformance(BaseObserver<BaseResponse<List<DailyPerformanceBean>>> observer);

    /**
     * 获取每个周表现的详情
     */
    void getWeekPerformanceDetail(String startDate, String endDate, BaseObserver<BaseResponse<List<DailyPerformanceDetailBean>>> observer);
}
