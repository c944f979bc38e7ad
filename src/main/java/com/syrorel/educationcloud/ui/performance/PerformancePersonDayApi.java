/*
 * Contract for loading a student's per-subject day report; the caller passes only the observer,
 * and PerformancePersonDayModel picks the student and the date itself.
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PersonDayBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface PerformancePersonDayApi {
    void getPersonDayReport(BaseObserver<UnionAppResponse<List<PersonDayBean>>> observable);
}
