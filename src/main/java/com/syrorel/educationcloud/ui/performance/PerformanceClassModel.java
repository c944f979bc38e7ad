/*
 * Fetches today's class performance list and a single class's detail from the school service and
 * passes each result to the observer the caller supplies. Both requests use DateUtil.getCurrDay as
 * the date and go through RxScheduler.compose before subscribing, so that transformer decides
 * their threading.
 */
package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.PerformanceClassBean;
import com.syrorel.educationcloud.bean.PerformanceClassDetailBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class PerformanceClassModel extends BaseModel implements PerformanceClassApi {

    @Override
    public void getPerformanceClassList(BaseObserver<UnionAppResponse<List<PerformanceClassBean>>> observer) {
        // The class code comes from the stored student account; every step of this chain is
        // dereferenced without a check, so student data must already be loaded.
        String classCode = AccountHelper.getInstance().getStudentData().getStudent().getClassCode();
        String currDay = DateUtil.getCurrDay();
        ApiCreator.getInstance().getSchoolService().getPerformanceClassList(classCode, currDay)
                .compose(RxScheduler.<UnionAppResponse<List<PerformanceClassBean>>>compose())
                .subscribe(observer);
    }

    @Override
    public void getPerformanceClassDetail(BaseObserver<UnionAppResponse<List<PerformanceClassDetailBean>>> observer, String classCode) {
        // The detail request uses the class code passed in from the tapped row, not the account's,
        // with the same current day as the list.
        String currDay = DateUtil.getCurrDay();
        ApiCreator.getInstance().getSchoolService().getPerformanceClassDetail(classCode, currDay)
                .compose(RxScheduler.<UnionAppResponse<List<PerformanceClassDetailBean>>>compose())
                .subscribe(observer);
    }
}
