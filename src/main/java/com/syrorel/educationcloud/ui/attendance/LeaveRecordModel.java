/*
 * Requests one page of the current student's leave records from the school service. It sends the
 * page number, page size, student code and school code as a parameter map, and subscribes the
 * caller's observer after RxScheduler.compose().
 */
package com.syrorel.educationcloud.ui.attendance;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

public class LeaveRecordModel extends BaseModel implements LeaveRecordApi {
    @Override
    public void getLeaveRecordList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<LeaveRecordBean>>> observer) {
        // Unlike the detail model, both codes are read directly from getStudentData(); a null
        // there throws before the request is made.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        String schoolCode = AccountHelper.getInstance().getStudentData().getSchoolCode();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("studentCode", studentCode);
        params.put("schoolCode", schoolCode);
        ApiCreator.getInstance().getSchoolService().getLeaveRecordList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
