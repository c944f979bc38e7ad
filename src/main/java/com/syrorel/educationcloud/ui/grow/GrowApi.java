package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * 成长页面的网络请求
 */
public interface GrowApi {
    /**
     * 班级圈未读消息数
     */
    void getRedCount(BaseObserver<UnionAppResponse<Integer>> observer);
}
