/*
 * Contract for fetching one day's location points, with results delivered asynchronously to the
 * given observer rather than returned.
 */
package com.syrorel.educationcloud.ui.location;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface LocationTrajectoryApi {

    /**
     * 获取轨迹数据
     * @param params
     * @param observer
     */
    void getTrajectoryList(String params, BaseObserver<UnionAppResponse<List<LocationBean>>> observer);
}
