/*
 * Fetches one page of notices for the signed-in student's school and passes the response to the
 * caller's observer.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ProclamationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

/**
 * 公告列表
 */
public class ProclamationModel extends BaseModel {

    public void getProclamationList(int pageNum, int pageSize,
                                    BaseObserver<UnionAppResponse<BasePageDataBean<ProclamationBean>>> subscriber) {
        // Both codes come from the current account's student data, so that data must be loaded
        // before this call.
        String schoolCode = AccountHelper.getInstance().getStudentData().getSchoolCode();
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // Every value is sent as a string; for page 2 with size 10, the map holds pageNum "2" and
        // pageSize "10".
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("schoolCode", schoolCode);
        params.put("studentCode", studentCode);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // The request starts on subscribe, after the RxScheduler transformer is applied; its
        // result or error reaches the caller only through subscriber.
        ApiCreator.getInstance().getSchoolService().getProclamationList(params)
                .compose(RxScheduler.<UnionAppResponse<BasePageDataBean<ProclamationBean>>>compose())
                .subscribe(subscriber);
    }
}
