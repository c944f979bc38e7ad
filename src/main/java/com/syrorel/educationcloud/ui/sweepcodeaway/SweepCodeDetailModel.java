/*
 * Network side of the detail screen. Each method reads the current student's code from
 * AccountHelper, calls the school service with it and the item id, applies RxScheduler.compose()
 * and subscribes the caller's observer. Results and errors reach the presenter only through that
 * observer.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BlackboardListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class SweepCodeDetailModel extends BaseModel implements SweepCodeDetailApi {
    @Override
    public void delBlackboardList(String blackboardId, BaseObserver<UnionAppResponse<String>> observer) {

        // The student code is looked up on every call, so a student record must already be loaded.
        // A null anywhere in this chain throws before any request is sent.
        String student_code = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService().
                delBlackboardList( student_code,blackboardId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void editBlackboardLabel(String blackboardId, String labelName, BaseObserver<UnionAppResponse<BlackboardListBean>> observer) {

        String student_code = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        // The keys are string literals, which stay strongly reachable, so the WeakHashMap does not
        // drop these entries.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The new label goes in the request map under the key "lableName", alongside the student
        // code and item id.
        params.put("lableName",labelName);
        ApiCreator.getInstance().getSchoolService().
                editBlackboardLabel( student_code,blackboardId,params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getBlackboardLabel(String blackboardId, BaseObserver<UnionAppResponse<BlackboardListBean>> observer) {

        String student_code = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService().
                getBlackboardLabel( student_code,blackboardId)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
