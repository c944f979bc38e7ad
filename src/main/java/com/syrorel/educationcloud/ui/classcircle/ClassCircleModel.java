/*
 * Fetches a page of class-circle posts for the current student's class. It passes the class code,
 * page number and page size to the school service, schedules the call with RxScheduler.compose()
 * and delivers the result to the caller's observer.
 */
package com.syrorel.educationcloud.ui.classcircle;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.ClassCircleBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

public class ClassCircleModel extends BaseModel implements ClassCircleApi {

    @Override
    public void getClassCircleList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<ClassCircleBean>>> observer) {
        // The class code is read from the current student record on each call. The page number is
        // one-based, since the presenter starts at 1.
        String classCode = AccountHelper.getInstance().getStudentData().getStudent().getClassCode();
        ApiCreator.getInstance().getSchoolService()
                .getClassCircleList(classCode, pageIndex, pageSize)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
