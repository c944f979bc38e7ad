package com.syrorel.educationcloud.ui.dailyperformance;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.DailyPerformanceBean;

/**
 * 日常表现接口类
 */
public interface DailyPerformanceApi {
    /**
     * 获取某天日常表现获得/扣分
     *
     * @param date     日期
     * @param observer 回调
     */
    void getDailyPerformance(String date, BaseObserver<BaseResponse<DailyPerformanceBean>> observer);
}
