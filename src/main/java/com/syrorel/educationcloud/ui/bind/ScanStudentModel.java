/*
 * Fetches a student's details from the platform service, either by school code plus student code
 * or by student number, and delivers each response to the caller's observer. Both calls apply
 * RxScheduler.compose() before subscribing, so thread switching stays inside this class and
 * callers only supply the observer.
 */
package com.syrorel.educationcloud.ui.bind;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.JmsqStudentBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

public class ScanStudentModel extends BaseModel implements ScanStudentApi {

    @Override
    public void getStudentInfo(String platCode, String studentCode, Observer<UnionAppResponse<StudentBean>> observer) {
        // The request starts here, when the observer subscribes; nothing is cached between calls.
        ApiCreator.getInstance()
                .getPlatformService()
                .getStudentInfo(platCode, studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getJmsqStudentInfo(String studentNo, Observer<UnionAppResponse<JmsqStudentBean>> observer) {
        ApiCreator.getInstance()
                .getPlatformService()
                .getJmsqStudentInfo(studentNo)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
