/*
 * Contract for loading a date range of lessons as ScheduleBean lists, with results returned
 * through the given observer.
 */
package com.syrorel.educationcloud.ui.mine.schedule;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ScheduleBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * 日课表
 */
public interface ScheduleApi {
    void getClassScheduleData(String userCode, String tchClCode, String bDate, String eDate, BaseObserver<UnionAppResponse<List<ScheduleBean>>> observer);

    void getClassScheduleDataNew(String userCode, String bDate, String eDate, BaseObserver<UnionAppResponse<List<ScheduleBean>>> observer);
}
