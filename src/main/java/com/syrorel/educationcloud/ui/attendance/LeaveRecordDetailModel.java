/*
 * Runs the detail screen's two network calls through the school service. It fetches a record by
 * leave id plus the current student's code, and it revokes a record by sending a JSON body with
 * status 0. Both calls pass through RxScheduler.compose() and then report to the caller's
 * observer.
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.RequestBodyHelper;

import java.util.WeakHashMap;

import okhttp3.RequestBody;

public class LeaveRecordDetailModel extends BaseModel implements LeaveRecordDetailApi {
    @Override
    public void getLeaveRecordDetail(String leaveId, BaseObserver<UnionAppResponse<LeaveRecordBean>> observer) {
        // Needs account data that holds a student. A null anywhere in this chain throws before any
        // request is made.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudent().getStudentCode();
        ApiCreator.getInstance().getSchoolService().getLeaveRecordDetail(leaveId, studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void LeaveRevoke(String leaveId, BaseObserver<UnionAppResponse<LeaveRecordBean>> observer) {
        // The body carries only status; the record itself is identified by leaveId in the call.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("status", 0);//0撤回
        RequestBody body = RequestBodyHelper.convertMap2RequestBodyJson(params);
        ApiCreator.getInstance().getSchoolService().LeaveRevoke(leaveId, body)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
