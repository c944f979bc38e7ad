/*
 * Server calls for timetable data; each delivers a UnionAppResponse that wraps a list of
 * ScheduleBean to the observer it is given.
 */
package com.syrorel.educationcloud.ui.schedule;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ScheduleBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface ScheduleApi {

    /**
     * Requests courses between beginDate and endDate for the given organization and tenant codes.
     */
    void getClassScheduleData(
            String organizationCode,
            String srcTenantCode,
            String beginDate,
            String endDate,
            BaseObserver<UnionAppResponse<List<ScheduleBean>>> observer);

    /**
     * Variant that takes a single date value instead of a date range.
     */
    void getClassScheduleDataNew(
            String organizationCode,
            String srcTenantCode,
            String koccurTimeDate,
            BaseObserver<UnionAppResponse<List<ScheduleBean>>> observer);
}
