/*
 * Declares the clock network calls: fetching the school card status that carries the clock list,
 * and saving clocks as one string.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ClockApi {
    void getClockList(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> observer);

    void saveClock(String clockStr, BaseObserver<UnionAppResponse<String>> observer);
}
