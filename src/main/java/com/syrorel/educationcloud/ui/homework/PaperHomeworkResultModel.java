/*
 * Fetches one homework job's result for the current student from the school service and delivers
 * it to the caller's observer.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.PaperHomeworkResultBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

public class PaperHomeworkResultModel extends BaseModel implements PaperHomeworkResultApi {
    @Override
    public void getHomeworkDetail(String jobId, BaseObserver<UnionAppResponse<PaperHomeworkResultBean>> observer) {
        // The student code comes from the current account, so student data must be loaded before
        // this is called.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        ApiCreator.getInstance()
                .getSchoolService()
                .getHomeworkDetail(studentCode, jobId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
