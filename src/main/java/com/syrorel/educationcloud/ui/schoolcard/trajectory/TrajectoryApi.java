/*
 * Network calls for the trajectory screen: one fetches the school card status bean and one saves
 * by a rid string, each reporting back through a BaseObserver.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * 学生卡-轨迹管理页面接口
 */
public interface TrajectoryApi {
    void getTrajectoryList(BaseObserver<UnionAppResponse<SchoolCardStatusBean>> listener);

    void saveTrajectory(String rid,BaseObserver<UnionAppResponse<String>> listener);
}
