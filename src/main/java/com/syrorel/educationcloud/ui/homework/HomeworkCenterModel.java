/*
 * Implements HomeworkCenterApi by building request parameter maps and calling the school service
 * from ApiCreator. Every map includes the logged-in student's code from AccountHelper. Each
 * request passes through RxScheduler.compose() and is subscribed with the observer the presenter
 * supplies, so results and errors arrive in that observer's callbacks.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.eduction.homework.bean.JobListBean;

import java.util.List;
import java.util.WeakHashMap;

/**
 * 作业中心
 */
public class HomeworkCenterModel extends BaseModel implements HomeworkCenterApi {

    @Override
    public void getHomeworkData(int pageNumber, int pageSize, String date, BaseObserver<UnionAppResponse<BasePageDataBean<JobListBean>>> observer) {
        // Requires student data to be present in AccountHelper; with no student data this line
        // fails before any request is made.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The server-side keys are pageNum, pageSize and publishDate; date is sent as given, null
        // included.
        params.put("pageNum", pageNumber);
        params.put("pageSize", pageSize);
        params.put("publishDate", date);
        params.put("studentCode", studentCode);

        ApiCreator.getInstance().getSchoolService()
                .getJobList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getIncompleteList(BaseObserver<UnionAppResponse<List<JobListBean>>> observer) {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("studentCode", studentCode);

        // Only studentCode is sent, so the incomplete list is not filtered by date.
        ApiCreator.getInstance().getSchoolService()
                .getIncompleteList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
