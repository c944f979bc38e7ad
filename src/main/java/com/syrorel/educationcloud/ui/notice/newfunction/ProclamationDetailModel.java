/*
 * Fetches one proclamation's detail from the school service through ApiCreator. The shared
 * RxScheduler transformer is applied, then subscribe starts the request and delivers the response
 * or error to the caller's observer.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ProclamationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class ProclamationDetailModel extends BaseModel implements ProclamationDetailApi {
    @Override
    public void getProclamationDetail(String proclamationId, BaseObserver<UnionAppResponse<ProclamationBean>> observer) {
        ApiCreator.getInstance().getSchoolService()
                .getProclamationDetail(proclamationId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
