/*
 * Declares the asynchronous calls for paged activity lists and single activity details, in one
 * pair for all activities and one pair for joined activities. Each call returns nothing and
 * delivers its result to the given observer, wrapped in UnionAppResponse. The list calls take a
 * page number and a page size.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ActivityBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ActivityApi {
    void getActivityALLList(int pageNo, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ActivityBean>>> observer);

    void getActivityAllDetail(String activityId, BaseObserver<UnionAppResponse<ActivityBean>> observer);

    void getActivityJoinList(int pageNo, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ActivityBean>>> observer);

    void getActivityJoinDetail(String activityId, BaseObserver<UnionAppResponse<ActivityBean>> observer);
}
