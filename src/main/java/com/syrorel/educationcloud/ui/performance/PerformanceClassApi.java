/*
 * Asynchronous calls for the class performance list and for one student's score-change details;
 * each delivers its result to the given observer.
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PerformanceClassBean;
import com.syrorel.educationcloud.bean.PerformanceClassDetailBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * 班级绩效
 */
public interface PerformanceClassApi {

    void getPerformanceClassList(BaseObserver<UnionAppResponse<List<PerformanceClassBean>>> subscriber);

    /**
     * studentCode selects the student; it is the same code PerformanceClassAdapter reports on a
     * details tap.
     */
    void getPerformanceClassDetail(BaseObserver<UnionAppResponse<List<PerformanceClassDetailBean>>> subscriber, String studentCode);
}
