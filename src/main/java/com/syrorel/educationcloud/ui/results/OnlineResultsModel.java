/*
 * Sends the two network requests the results screen needs, both keyed by the logged-in student's
 * code from AccountHelper: a paged list of online results for one subject, and the list of
 * subjects. Each request builds a parameter map, calls the school service, applies
 * RxScheduler.compose() and subscribes the caller's observer, so results reach the caller only
 * through that observer.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.eduction.homework.bean.OnlineResultsBean;

import io.reactivex.Observer;

import java.util.WeakHashMap;

public class OnlineResultsModel extends BaseModel implements OnlineResultsApi {


    @Override
    public void getOnlineAnalysis(String subjectId, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<OnlineResultsBean>>> observer) {
        // Needs a logged-in student, because getStudentData() is dereferenced without a check.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // The keys are string literals, which stay strongly reachable, so the weak map keeps all
        // four entries. pageNum and pageSize are boxed to Integer.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("studentCode", studentCode);
        map.put("subjectId", subjectId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        ApiCreator.getInstance().getSchoolService().getOnlineAnalysis(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getOnlineResultSubject(Observer<BaseResponse<Object>> observer) {
        // Only the student code is sent; this request has no paging.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("studentCode", studentCode);
        ApiCreator.getInstance().getSchoolService().getOnlineResultSubject(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }


}
