/*
 * Contract for fetching one page of to-do items; the result or error reaches the caller only
 * through the given observer.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PendBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface PendApi {

    // 待办列表
    void getPendList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<PendBean>>> observer);

}
