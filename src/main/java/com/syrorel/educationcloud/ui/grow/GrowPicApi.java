/*
 * Deletes one or more growth-circle pictures on the server by fileIds, and reports the response to
 * the given observer.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface GrowPicApi {

    /**
     * 删除成长圈照片（可多个）
     */
    void delGrowPic(String fileIds, BaseObserver<UnionAppResponse<String>> observer);

}
