/*
 * Contract for loading a student's week report; unlike the day API, the caller supplies the
 * student code and the week, and the rows arrive through the observer.
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PersonWeekBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface PerformancePersonWeekApi {
    void getPersonWeekReport(String studentCode, String week, BaseObserver<UnionAppResponse<List<PersonWeekBean>>> observable);
}
