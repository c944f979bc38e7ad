/*
 * Builds the request parameters for the export list and export address and sends them through the
 * school service, subscribing the caller's observer after RxScheduler.compose(). Both methods read
 * the stored parent and student from AccountHelper, so they require a logged-in user with a
 * student chosen; the list request picks one of two endpoints according to JmsqHelper.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ExportListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.JmsqHelper;

import java.util.WeakHashMap;

/**
 * Every request carries the logged-in parent code and the current student code.
 */
public class ExportModel extends BaseModel implements ExportApi {
    @Override
    public void getExportList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ExportListBean>>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // getUserData() and getStudentData() are dereferenced directly, so calling this with no
        // stored user or student throws NullPointerException.
        map.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        // Same parameters, different endpoint: users for whom isJmsqUser() is true get the list
        // from getJmsqExportList.
        if (JmsqHelper.getInstance().isJmsqUser()) {
            ApiCreator.getInstance().getSchoolService().getJmsqExportList(map)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        } else {
            ApiCreator.getInstance().getSchoolService().getExportList(map)
                    .compose(RxScheduler.compose())
                    .subscribe(observer);
        }
    }

    @Override
    public void getExportUrl(String ids, BaseObserver<UnionAppResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("ids", ids);
        map.put("userCode", AccountHelper.getInstance().getUserData().getParentCode());
        map.put("childCode", AccountHelper.getInstance().getStudentData().getStudentCode());
        // The export address has no Jmsq branch; every user goes through getExportUrl.
        ApiCreator.getInstance().getSchoolService().getExportUrl(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
