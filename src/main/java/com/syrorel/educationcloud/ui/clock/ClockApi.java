package com.syrorel.educationcloud.ui.clock;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * 定时闹钟接口
 */
public interface ClockApi {
    /**
     * 获取定时闹钟数据
     * @param observer Observer
     */
    void getClockList(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> observer);

    /**
     * 保存定时闹钟数据
     * @param clockTimeSwitch 定时闹钟数据
     * @param observer Observer
     */
    void saveClock(String clockTimeSwitch, BaseObserver<UnionAppResponse<String>> observer);
}
