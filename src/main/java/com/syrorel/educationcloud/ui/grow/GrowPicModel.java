/*
 * Implements the delete by sending fileIds as the single "fileIds" parameter of the school
 * service's delGrowPic call. The call is composed with RxScheduler.compose() before the caller's
 * observer subscribes.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.WeakHashMap;

public class GrowPicModel extends BaseModel implements GrowPicApi {

    @Override
    public void delGrowPic(String fileIds, BaseObserver<UnionAppResponse<String>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("fileIds",fileIds);
        // The request starts on subscribe, and all handling of the result is left to the observer.
        ApiCreator.getInstance().getSchoolService().delGrowPic(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

}
